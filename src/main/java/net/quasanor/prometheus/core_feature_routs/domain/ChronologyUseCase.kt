/*
 * Loads an object's message history for a time span in one-day pages and builds a growing Track of
 * points, events and, optionally, per-day summaries, all sent to one observer stream. getDataPaged
 * fetches pages in order, appends each page's messages to the shared accumulatorData and queues a
 * CalcQueryMsg naming that page's index range. initCalculateFlow consumes those tasks in order,
 * derives events with HistoryHelper, then fetches addresses for the new events. Both stages push
 * the same mutable Track into publisher, so a subscriber sees it fill in step by step. After the
 * last page, a task with startPos -1 completes the calculation stream and then publisher, while a
 * new getDataPaged call disposes both pipelines and starts over.
 */
package net.quasanor.prometheus.core_feature_routs.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import net.quasanor.prometheus.core_feature_routs.domain.entity.HistoryEvent
import net.quasanor.prometheus.core_feature_routs.domain.entity.MessageShort
import net.quasanor.prometheus.core_feature_routs.domain.entity.Track
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackDay
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackEvent
import net.quasanor.prometheus.core_feature_routs.domain.gateways.ChronologyDataRepository
import net.quasanor.prometheus.core_feature_routs.domain.utils.HistoryHelper
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ChronologyUseCase(private val dataRepository: ChronologyDataRepository) {

    /**
     * One unit of calculation work: startPos and endPos are inclusive indices into
     * accumulatorData.points for one fetched page, and startTime and endTime are that page's
     * bounds in seconds. An empty page gives endPos = startPos - 1, e.g. 40 and 39, and all four
     * set to -1 marks the end of the stream.
     */
    data class CalcQueryMsg(val startPos: Int, val endPos: Int, val startTime: Long, val endTime: Long)

    /**
     * Replays the latest Track to late subscribers; it is replaced on each getDataPaged call after
     * the old one is completed, and both pipelines feed it.
     */
    @Volatile
    private var publisher = BehaviorSubject.create<Track>()

    /**
     * Starts as an already-disposed placeholder so the first getDataPaged can dispose it without a
     * null check; the same holds for calculateDisposable.
     */
    @Volatile
    private var updateDisposable: Disposable = Disposables.disposed()

    /**
     * Single mutable Track that both pipelines append to; every emission hands out this same
     * instance, not a snapshot.
     */
    @Volatile
    private var accumulatorData = Track()

    @Volatile
    private var calculateDisposable: Disposable = Disposables.disposed()

    /**
     * Queue of tasks between page loading and calculation; a PublishSubject drops items sent
     * before it has a subscriber, so initCalculateFlow must subscribe before pages arrive.
     */
    @Volatile
    private var calcPublisher = PublishSubject.create<CalcQueryMsg>()

    /**
     * Cuts the span, in seconds, into consecutive inclusive ranges of PAGE_SIZE seconds with no
     * gaps or overlaps, and the last range ends exactly at endTimestamp. Example with start 0 and
     * end 200000: (0, 86399), (86400, 172799), (172800, 200000). If start is not below end, the
     * list is empty.
     */
    private fun getList(startTimestamp: Long, endTimestamp: Long, splitByDays: Boolean): List<Pair<Long, Long>> {
        var startTimestamp = startTimestamp
        val calendar = Calendar.getInstance()
        val rangeList = ArrayList<Pair<Long, Long>>()
        /**
         * With splitByDays the first range starts at local midnight of the start day in the
         * default time zone, so ranges line up with calendar days and the first may begin before
         * the requested start.
         */
        if (splitByDays) {
            calendar.timeInMillis = startTimestamp * 1000
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            startTimestamp = calendar.timeInMillis / 1000
        }
        while (startTimestamp < endTimestamp) {
            var n = PAGE_SIZE + startTimestamp
            // Not the final range, so it ends one second before the next range starts.
            if (n < endTimestamp)
                n--
            else
                n = endTimestamp
            rangeList.add(Pair(startTimestamp, n))
            startTimestamp = n + 1
        }
        return rangeList
    }

    fun getDataPaged(
        objectId: Long,
        startTime: Long,
        endTime: Long,
        splitByDays: Boolean
    ): Observable<Track> {
        // Stops any previous query first; completing the old publisher ends the streams returned
        // by earlier calls.
        updateDisposable.dispose()
        calculateDisposable.dispose()
        publisher.onComplete()

        // Must run before pages are fetched, because tasks sent before calcPublisher is subscribed
        // would be lost.
        initCalculateFlow(splitByDays)

        publisher = BehaviorSubject.create()
        accumulatorData = Track()
        // concatMap fetches one range at a time, in order, so the indices recorded in each task
        // stay contiguous and ascending. Each page then emits the Track with raw points; events
        // arrive later from the calculation flow.
        updateDisposable = Observable.fromIterable(getList(startTime, endTime, splitByDays))
            .concatMap { range ->
                val startTimestamp = range.first
                val endTimestamp = range.second
                dataRepository.fetchMessages(objectId, startTimestamp, endTimestamp)
                    .doOnSuccess { msgs ->
                        val startPosition = accumulatorData.points.size
                        val endPosition = msgs.size + startPosition - 1
                        val calcTask = CalcQueryMsg(startPosition, endPosition, startTimestamp, endTimestamp)
                        accumulatorData.points.addAll(msgs)
                        addCalcTask(calcTask)
                    }
                    .toObservable()
            }
            .subscribe(
                { publisher.onNext(accumulatorData) },
                { e -> publisher.onError(e) },
                // a task with startPos == -1 ends the calculation stream
                { addCalcTask(CalcQueryMsg(-1, -1, -1, -1)) })

        return publisher
    }

    fun initCalculateFlow(splitByDays: Boolean) {

        // Tears down the previous calculation pipeline and completes its subject so it takes no
        // further tasks.
        calculateDisposable.dispose()
        calcPublisher.onComplete()

        calcPublisher = PublishSubject.create()
        // BUFFER keeps every queued task while a slow later step, such as address fetching, is
        // still running.
        calculateDisposable =
            Observable.fromPublisher(calcPublisher.toFlowable(BackpressureStrategy.BUFFER))
                .doOnNext { calcTask ->
                    logger.debug("!!!!!! doOnNext1 ")
                    // The sentinel itself still passes through map. Completing the subject then
                    // completes this stream, and its onComplete completes publisher.
                    if (calcTask.startPos == -1) {
                        calcPublisher.onComplete()
                        logger.debug("!!!!!! pub complete")
                    }
                }
                .map { calcTask ->
                    logger.debug("!!!!!! doOnNext2 ")
                    // Taken before this task adds events, so the next step resolves addresses only
                    // for events this task creates.
                    val lastDay = accumulatorData.daysList.lastOrNull()
                    val lastEventIdx = accumulatorData.eventsList.size

                    val pointMsgForCalculate =
                        accumulatorData.points.getOrNull(calcTask.startPos)
                    // Last point of the previous page, or null for the first page; HistoryHelper
                    // gets it as context for the first message.
                    val pointMsgForPrevDay =
                        accumulatorData.points.getOrNull(calcTask.startPos - 1)

                    // Null means an empty page or the sentinel. Returning the unchanged event
                    // count gives the next step no events, so no emission follows.
                    if (pointMsgForCalculate == null) {
                        // The end-of-stream task (startPos -1) is not a day.
                        if (splitByDays && calcTask.startPos >= 0)
                            // An empty page still gets its TrackDay entry.
                            accumulatorData.daysList.add(
                                TrackDay(
                                    calcTask.startTime * 2,
                                    calcTask.startTime,
                                    calcTask.endTime
                                )
                            )

                        return@map lastEventIdx
                    }

                    val currentDayData: List<MessageShort>
                    if (splitByDays) {
                        // Before the new day is added, the previous day's last event is stretched
                        // to that day's end using this day's first point.
                        recalculateDayEnd(lastDay, pointMsgForCalculate)

                        val currentDay = TrackDay(
                            calcTask.startTime * 2,
                            calcTask.startTime,
                            calcTask.endTime
                        )

                        // endPos + 1 because subList's end is exclusive while endPos is inclusive.
                        currentDayData =
                            accumulatorData.points.subList(calcTask.startPos, calcTask.endPos + 1)
                        accumulatorData.daysList.add(currentDay)
                        calculate(
                            currentDay,
                            currentDayData,
                            pointMsgForPrevDay,
                            calcTask.startPos
                        )

                    } else {
                        currentDayData =
                            accumulatorData.points.subList(calcTask.startPos, calcTask.endPos + 1)

                        // Without day splitting, pages form one continuous event list, and this
                        // overload merges events across page boundaries.
                        calculate(
                            currentDayData,
                            pointMsgForPrevDay,
                            calcTask.startPos,
                            calcTask.startTime
                        )
                    }

                    return@map lastEventIdx
                }
                .concatMap { firstEventIdx ->
                    val getEventsAddresses = ArrayList<Observable<String>>()
                    // Only events appended since firstEventIdx; each lookup uses the event's end
                    // point position and writes the result into the event.
                    for (idx in firstEventIdx until accumulatorData.eventsList.size) {
                        val event = accumulatorData.eventsList[idx]
                        getEventsAddresses.add(
                            dataRepository.fetchAddress(
                                accumulatorData.points[event.endPointIndex].position
                            )
                                .doOnSuccess { addr -> event.address = addr }
                                .toObservable()
                        )
                    }

                    // Lookups run one after another. sample with emitLast true forwards at most
                    // one signal per 500 ms plus the final one, which throttles publisher updates.
                    Observable.concat(getEventsAddresses).sample(500, TimeUnit.MILLISECONDS, true)
                }
                .subscribe(
                    {
                        publisher.onNext(accumulatorData)
                        logger.debug("!!!!!! onnext 3")
                    },
                    { e -> publisher.onError(e) },
                    {
                        publisher.onComplete()
                        logger.debug("!!!!!! real complete")
                    }
                )

    }

    private fun addCalcTask(task: CalcQueryMsg) {
        logger.debug("!!!!!! task")
        calcPublisher.onNext(task )
    }

    /**
     * Covers the gap between the end of the previous day's last event and that day's end. If the
     * next point has speed 0 the gap counts as parking; otherwise it counts as movement, with
     * distance scaled to the share of time inside the day. A gap of the same type as the last
     * event is merged into it; otherwise it becomes a new event and the day's last. Nothing
     * happens without a previous day, a next point or a matching eventLastId.
     */
    private fun recalculateDayEnd(day: TrackDay?, nextDayMsg: MessageShort?) {
        if (nextDayMsg == null || day == null)
            return

        val lastEvent =
            accumulatorData.eventsList.find { it.id == day.eventLastId } ?: return

        val endMsg = accumulatorData.points[lastEvent.endPointIndex]

        val remainingEvent = if (nextDayMsg.speed == 0)
            // The new event uses endMsg.time as both id and start time, and the last event's end
            // point as both point indices.
            TrackEvent(
                endMsg.time, TrackEvent.ItemType.PARKING,
                endMsg.time, day.endTime - endMsg.time, 0f, 0,
                "", lastEvent.endPointIndex, lastEvent.endPointIndex)
        else {
            // Example: points 10 units apart, endMsg.time 1000, day end 1100 and next point at
            // 1200 give 10 * 100 / 200 = 5.
            val mileage = HistoryHelper.calDistance(
                endMsg.position,
                nextDayMsg.position
            ) * (day.endTime - endMsg.time) / (nextDayMsg.time - endMsg.time)
            val maxSpeed = Math.max(endMsg.speed, nextDayMsg.speed)

            TrackEvent(
                endMsg.time, TrackEvent.ItemType.MOVEMENT,
                endMsg.time, day.endTime - endMsg.time, mileage, maxSpeed,
                "", lastEvent.endPointIndex, lastEvent.endPointIndex)
        }

        if (lastEvent.type != remainingEvent.type) {
            day.eventLastId = remainingEvent.id
            accumulatorData.eventsList.add(remainingEvent)
        } else {
            lastEvent.duration += remainingEvent.duration
            lastEvent.mileage += remainingEvent.mileage
            lastEvent.maxSpeed = Math.max(lastEvent.maxSpeed, remainingEvent.maxSpeed)
        }
    }

    /**
     * Runs HistoryHelper over one day's messages and copies its events into eventsList. Page-local
     * point indices are shifted by offset, so local 5 with offset 120 becomes 125. The day also
     * gets its first and last event ids and the helper's totals.
     */
    private fun calculate(
        currentDay: TrackDay,
        currentDayMsg: List<MessageShort>,
        prevDayMsg: MessageShort?,
        offset: Int
    ) {
        val hh = HistoryHelper(currentDayMsg, prevDayMsg, currentDay.startTime)
        hh.calculate()

        val events = hh.events

        if (events.isNotEmpty()) {
            currentDay.eventFirstId = events.first().id
            currentDay.eventLastId = events.last().id
        }

        for (event in events) {
            // Any event type other than MOVEMENT maps to PARKING.
            val type = if (event.type == HistoryEvent.ItemType.MOVEMENT)
                TrackEvent.ItemType.MOVEMENT
            else
                TrackEvent.ItemType.PARKING

            val trackEvent = TrackEvent(
                event.id,
                type, event.startTime, event.duration,
                event.mileage,
                event.maxSpeed, event.address,
                event.startPointIndex + offset,
                event.endPointIndex + offset
            )

            accumulatorData.eventsList.add(trackEvent)
        }

        currentDay.mileage = hh.getMileage().toFloat()
        currentDay.maxSpeed = hh.getMaxSpeed().toFloat()
        currentDay.timeParked = hh.getParkingTime()
        currentDay.timeInMove = hh.getMovingTime()
    }

    /**
     * Continuous variant with no day bookkeeping. The first new event is folded into the last
     * stored event when both have the same type, so a trip or stop crossing a page boundary stays
     * one event, and that event keeps its id, start time and address.
     */
    private fun calculate(
        currentDayMsg: List<MessageShort>,
        prevDayMsg: MessageShort?,
        offset: Int,
        startTime: Long
    ) {
        val hh = HistoryHelper(currentDayMsg, prevDayMsg, startTime)
        hh.calculate()

        val events = hh.events
        // Captured before the loop, so only index 0 can merge into it.
        val lastEvent =
            accumulatorData.eventsList.lastOrNull()

        for ((idx, event) in events.withIndex()) {
            val type = if (event.type == HistoryEvent.ItemType.MOVEMENT)
                TrackEvent.ItemType.MOVEMENT
            else
                TrackEvent.ItemType.PARKING
            if (idx == 0 && lastEvent != null && lastEvent.type == type) {
                lastEvent.duration += event.duration
                lastEvent.mileage += event.mileage
                lastEvent.maxSpeed = Math.max(event.maxSpeed, lastEvent.maxSpeed)
                lastEvent.endPointIndex = event.endPointIndex + offset
            } else {
                val trackEvent =
                    TrackEvent(
                        event.id, type, event.startTime, event.duration,
                        event.mileage,
                        event.maxSpeed, event.address,
                        event.startPointIndex + offset,
                        event.endPointIndex + offset
                    )
                accumulatorData.eventsList.add(trackEvent)
            }
        }
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(ChronologyUseCase::class.java)

        /**
         * One page spans 86400 seconds, a full day, matching the midnight alignment in getList.
         */
        const val PAGE_SIZE = 86400L
    }
}
