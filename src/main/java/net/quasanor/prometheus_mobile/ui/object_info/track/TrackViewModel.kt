/*
 * Loads an object's track for a chosen period and turns it into LiveData that a map and a day list
 * observe. executeBuildTrack resets every output, then subscribes to paged chronology data; each
 * page is stored in _data on the main thread and passed to dataChanged, which rebuilds outputs on
 * the computation scheduler and posts them back. ALL mode posts the whole route, parking markers,
 * mileage and time in move; SEGMENT mode posts a day/section list and lets focusSegmentChanged
 * draw only the day or event named by selectedPartId. Both fill paths share fillDisposable, so a
 * new fill disposes the previous one.
 */
package net.quasanor.prometheus_mobile.ui.object_info.track

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus.core_feature_routs.domain.ChronologyUseCase
import net.quasanor.prometheus.core_feature_routs.domain.entity.MessageShort
import net.quasanor.prometheus.core_feature_routs.domain.entity.Track
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackDay
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackEvent
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackParkingPoint
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel

import org.koin.core.KoinComponent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TrackViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {

    companion object {
        /**
         * Parking threshold in seconds (5 * 60 = 300), compared with TrackEvent.duration: a stop
         * lasting 120 gets marker type 1, one lasting 300 or more gets type 2.
         */
        private const val PARK_TIMEOUT = 5 * 60L

        private val logger: Logger = LoggerFactory.getLogger(TrackViewModel::class.java)

        /**
         * executeBuildTrack picks SEGMENT or ALL from splitByDays; NOTHING is the starting state
         * and the state after cleanUp, in which a track with points produces no list, route or
         * markers.
         */
        enum class DisplayMode { ALL, SEGMENT, NOTHING }
    }

    private val rootScope = getKoin().rootScope
    private val objectDataInstance: ObjectsUseCase by lazy {
        rootScope.get<ObjectsUseCase>()
    }

    private val dataInstance: ChronologyUseCase by lazy {
        rootScope.get<ChronologyUseCase>()
    }

    private val profileInstance: ProfileDataRepository by lazy {
        rootScope.get<ProfileDataRepository>()
    }

    /**
     * The paged track request, the current fill job and the object name request each have their
     * own handle, disposed before it is replaced.
     */
    private var updateDisposable: Disposable = Disposables.empty()
    /**
     * Volatile because focusSegmentChanged can be called from inside dataChanged's callable on a
     * computation thread, so this field is written off the main thread as well as on it.
     */
    @Volatile
    private var fillDisposable: Disposable = Disposables.disposed()
    private var updateNameDisposable: Disposable = Disposables.disposed()

    /**
     * -1 means no object yet; onObjectChanged compares against this value to skip a repeated
     * request for the same id.
     */
    val objectId = MutableLiveData<Long>().apply { value = -1L }
    val name = MutableLiveData<String>().apply { value = "" }


    val startDate = MutableLiveData<Calendar>()
    val endDate = MutableLiveData<Calendar>()

    private val _data = MutableLiveData<Track>()

    private var displayMode: DisplayMode = DisplayMode.NOTHING

    /**
     * Holds the selected id and its list item type. DAY_SUMMARY makes fillSegment search daysList;
     * any other type, null included, makes it search eventsList. -1 means nothing is selected.
     */
    val selectedPartId = MutableLiveData<Pair<Long, ListItem.ItemType?>>().apply { value = Pair(-1L, null) }

    private val _track = MutableLiveData<List<ListItem>>()
    val track = _track as LiveData<List<ListItem>>

    private val _trackRoute = MutableLiveData<List<MessageShort>>()
    val trackRoute = _trackRoute as LiveData<List<MessageShort>>

    private val _trackPoints = MutableLiveData<List<TrackParkingPoint>>()
    val trackPoints = _trackPoints as LiveData<List<TrackParkingPoint>>

    private val _trackMileage = MutableLiveData<Float>().apply { value = 0f }
    val trackMileage = _trackMileage as LiveData<Float>

    /**
     * The unit flags and both templates are read from the profile once, when the view model is
     * created, and nothing in this class updates them afterwards.
     */
    private val _useMile = MutableLiveData<Boolean>().apply { value = profileInstance.isMeasureDistanceMl }
    val useMile = _useMile as LiveData<Boolean>

    private val _useMph = MutableLiveData<Boolean>().apply { value = profileInstance.isMeasureSpeedMph }
    val useMph = _useMph as LiveData<Boolean>

    val timeTemplate = MediatorLiveData<String>().apply { value = profileInstance.timeFormatTemplate }
    val dateTemplate = MediatorLiveData<String>().apply { value = profileInstance.dateFormatTemplate }

    private val _trackTimeInMove = MutableLiveData<Long>().apply { value = 0L }
    val trackTimeInMove = _trackTimeInMove as LiveData<Long>

    /**
     * Re-emits the current start/end pair when either date or the time template changes, so a view
     * bound to it redraws the period text; either element may be null before the first build.
     */
    val periodDate = MediatorLiveData<Pair<Calendar?, Calendar?>>().apply {
        addSource(startDate) { value = Pair(startDate.value, endDate.value) }
        addSource(endDate) { value = Pair(startDate.value, endDate.value) }
        addSource(timeTemplate) { value = Pair(startDate.value, endDate.value) }
    }

    /**
     * Mirrors requestInProgress and starts as false.
     */
    private val _progress = MediatorLiveData<Boolean>().apply {
        this.value = false
        this.addSource(requestInProgress) {
            this.value = it
        }
    }
    val progress = _progress as LiveData<Boolean>

    enum class LoadStatus { NOT_SELECTED, LOADING, NO_DATA, DATA }

    /**
     * Recomputed whenever the day list or the progress flag changes. Only _track is consulted, so
     * the route and marker outputs never affect the status.
     */
    private val _loadStatus = MediatorLiveData<LoadStatus>().apply {
        value = LoadStatus.NOT_SELECTED

        addSource(track) {
            checkLoadStatus()
        }
        addSource(progress) {
            checkLoadStatus()
        }
    }

    val loadStatus = _loadStatus as LiveData<LoadStatus>

    init {
        // observeForever also fires at once with the initial (-1, null) value, and again for the
        // reset that cleanUpData posts; while _data is null those calls post nothing.
        selectedPartId.observeForever {
            focusSegmentChanged()
        }
    }

    /**
     * While loading, a null or empty list shows LOADING and a non-empty page already shows DATA.
     * After loading, null means nothing was requested (NOT_SELECTED), an empty list means the
     * request found nothing (NO_DATA), and any other list is DATA. Example: progress false with
     * track = [] gives NO_DATA, as happens after dataChanged handles a track with no points.
     */
    private fun checkLoadStatus() {
        if (progress.value == true) {
            if (track.value != null && !track.value!!.isEmpty()) {
                _loadStatus.value = LoadStatus.DATA
            } else {
                _loadStatus.value = LoadStatus.LOADING
            }
        } else {
            if (track.value == null) {
                _loadStatus.value = LoadStatus.NOT_SELECTED
            } else {
                if (track.value != null && track.value!!.isEmpty()) {
                    _loadStatus.value = LoadStatus.NO_DATA
                } else {
                    _loadStatus.value = LoadStatus.DATA
                }
            }
        }
    }

    /**
     * A repeated id is ignored, so the name is fetched once per object. Ids of 0 or below are
     * stored but fetch no name, so the previous name stays shown.
     */
    fun onObjectChanged(id: Long) {
        if (objectId.value == null || objectId.value!! != id) {
            updateNameDisposable.dispose()

            objectId.value = id

            if (id > 0L) {
                updateNameDisposable = objectDataInstance.getObject(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            name.value = it.name
                        }, {
                            errorEvent.value = it
                            logger.error(it.message)
                        })
            }
        }
    }

    /**
     * Rebuilds outputs for one page on the computation scheduler and posts them with postValue,
     * because the callable does not run on the main thread. A null track or one without points
     * sets all three lists to empty (not null), which checkLoadStatus reports as NO_DATA once
     * loading ends. The Boolean result is ignored by the empty onNext.
     */
    @Synchronized
    private fun dataChanged(trackData: Track?) {
        fillDisposable.dispose()

        fillDisposable = Observable.fromCallable {
            if (trackData != null && !trackData.points.isNullOrEmpty()) {
                when (displayMode) {
                    DisplayMode.ALL -> {
                        _trackRoute.postValue(fillRoute(trackData!!))
                        _trackPoints.postValue(fillRoutePoints(trackData!!))
                    }
                    DisplayMode.SEGMENT -> {
                        // The list is posted first; focusSegmentChanged then reads _data, which
                        // doOnNext has already set to this page, and replaces fillDisposable with
                        // its own job.
                        _track.postValue(fillList(trackData!!))
                        focusSegmentChanged()
                    }
                    // NOTHING returns without posting, so a track with points leaves every output
                    // as it was.
                    DisplayMode.NOTHING -> return@fromCallable false
                }
            } else {
                _track.postValue(mutableListOf())
                _trackRoute.postValue(mutableListOf())
                _trackPoints.postValue(mutableListOf())
            }
            true
        }
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({

        }, {
            logger.error(it.message)
            errorEvent.value = it
        })
    }

    /**
     * In SEGMENT mode, redraws only the selected day or event; ALL and NOTHING post nothing, since
     * ALL already shows the whole route. _data and selectedPartId are read when the job runs, so a
     * selection change and a new page both get the latest state.
     */
    @Synchronized
    private fun focusSegmentChanged() {
        fillDisposable.dispose()

        fillDisposable = Observable.fromCallable {
            val trackData = _data.value
            if (trackData != null && !trackData.points.isNullOrEmpty()) {
                when (displayMode) {
                    DisplayMode.ALL -> {
                    }
                    DisplayMode.SEGMENT -> {
                        val (route, points) = fillSegment(trackData)
                        _trackRoute.postValue(route)
                        _trackPoints.postValue(points)
                    }
                    DisplayMode.NOTHING -> {}
                }
                return@fromCallable false
            }
            true
        }
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({

        }, {
            logger.error(it.message)
            errorEvent.value = it
        })
    }

    /**
     * Stores the object and period, chooses the display mode, cancels any running fill and
     * request, and clears every output before subscribing again.
     */
    fun executeBuildTrack(id: Long, startDate: Calendar, endDate: Calendar, splitByDays: Boolean) {
        onObjectChanged(id)

        this.startDate.value = startDate
        this.endDate.value = endDate

        displayMode = if (splitByDays) DisplayMode.SEGMENT else DisplayMode.ALL

        // Calendar millis become whole seconds, e.g. 90_500 ms gives 90; fillList multiplies event
        // start times by 1000 to get back to milliseconds.
        val startTime = startDate.timeInMillis / 1000
        val endTime = endDate.timeInMillis / 1000

        fillDisposable.dispose()

        updateDisposable.dispose()
        cleanUpData()

        // Id 0 passes this check, although onObjectChanged fetches names only for ids above 0. A
        // start time of 0 or less skips the request and only logs, leaving the cleared outputs in
        // place.
        if (id >=0L && startTime > 0L) {
            updateDisposable = dataInstance.getDataPaged(id, startTime, endTime, splitByDays)
                    .compose(WithProgress())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // doOnNext runs on the main thread, so _data is set before the fill
                        // reads it. Each emitted page restarts the fill, and dataChanged
                        // disposes the previous fill job.
                        _data.value = it
                        dataChanged(it)
                    }
                    .subscribe({

                    }, {
                        logger.error(it.message)
                        errorEvent.value = it
                    })
        } else {
            logger.warn("")
        }
    }

    /**
     * The mode is set to NOTHING before disposing, so a fill that is still running posts no list
     * or route for a track with points. objectId and name keep their values.
     */
    fun cleanUp() {
        displayMode = DisplayMode.NOTHING

        fillDisposable.dispose()
        updateDisposable.dispose()
        updateNameDisposable.dispose()
        cleanUpData()
    }

    /**
     * Builds the SEGMENT list: for each day, a DAY_SUMMARY row followed by SECTION rows for the
     * events from the day's first to last event id, inclusive. If either id is missing, the day
     * gets only its summary row. Example: events [a, b, c, d] with first id b and last id d give
     * the rows summary, b, c, d.
     */
    private fun fillList(source: Track): List<ListItem> {
        val result = mutableListOf<ListItem>()

        for (day in source.daysList) {
            // summary item
            val summaryItem = ListItem.ListItemSummary(day.id, day.startTime, day.timeInMove, day.timeParked, day.mileage)
            result.add(ListItem(ListItem.ItemType.DAY_SUMMARY, summaryItem))

            // The first id is searched from the front and the last id from the back; if the first
            // index ends up after the last, the loop below adds no sections.
            var eventFirstIndex = -1
            for (i in source.eventsList.indices) {
                if (source.eventsList[i].id == day.eventFirstId) {
                    eventFirstIndex = i
                    break
                }
            }

            var eventLastIndex = -1
            for (i in source.eventsList.size - 1 downTo 0) {
                if (source.eventsList[i].id == day.eventLastId) {
                    eventLastIndex = i
                    break
                }
            }

            if (eventFirstIndex >= 0 && eventLastIndex >= 0) {
                for (i in eventFirstIndex..eventLastIndex) {
                    val event = source.eventsList[i]
                    val type = when (event.type) {
                        TrackEvent.ItemType.PARKING -> ListItem.ListItemSection.ItemType.PARKING
                        TrackEvent.ItemType.MOVEMENT -> ListItem.ListItemSection.ItemType.MOVEMENT
                    }
                    // Event start times are seconds and become milliseconds here, e.g. 90 becomes
                    // 90_000; the summary row passes day.startTime unchanged.
                    val item = ListItem.ListItemSection(event.id, type, event.startTime * 1000, event.duration, event.address, event.mileage, event.maxSpeed)
                    result.add(ListItem(ListItem.ItemType.SECTION, null, item))
                }
            }
        }

        return result
    }

    /**
     * Returns the track's own points list, so the ALL route draws every point of the period.
     */
    private fun fillRoute(source: Track): List<MessageShort> {
        return source.points
    }

    /**
     * Builds the ALL markers and totals in one pass over eventsList. Each PARKING event adds a
     * marker at the point where it ends; each MOVEMENT event adds its mileage and duration to the
     * totals. Example: parking 120 s, movement 600 s with mileage 3.5, parking 400 s give markers
     * start(0), short(1), long(2), finish(3), mileage 3.5 and time in move 600.
     */
    private fun fillRoutePoints(data: Track): List<TrackParkingPoint> {
        var trackMileage = 0.0
        var timeInMove = 0L

        val result = mutableListOf<TrackParkingPoint>()

        // first() and last() throw on an empty eventsList, and the exception reaches dataChanged's
        // error handler.
        val firstEvent = data.eventsList.first()
        val lastEvent = data.eventsList.last()

        val length = data.eventsList.size - 1

        var someMove = false

        for (i in 0..length) {
            val event = data.eventsList[i]

            when (event.type) {
                TrackEvent.ItemType.PARKING -> {
                    // build PARKING position
                    val type = if (event.duration < PARK_TIMEOUT) 1 /* short */ else 2 /* long */
                    val position = data.points[event.endPointIndex]

                    val trackPoint = TrackParkingPoint(position.position.lat, position.position.lon, event.startTime, event.startTime + event.duration, type)
                    result.add(trackPoint)
                }
                TrackEvent.ItemType.MOVEMENT -> {
                    // fill MOVE
                    trackMileage += event.mileage
                    timeInMove += event.duration

                    someMove = true
                }
            }
        }

        // Start and finish markers are added only when there is movement; they sit at the first
        // and last track points and span the first and last events, whatever their type.
        if (someMove) {
            // add start position to result
            val sourcePoint = data.points.first()

            val startPoint = TrackParkingPoint(sourcePoint.position.lat, sourcePoint.position.lon, firstEvent.startTime, firstEvent.startTime + firstEvent.duration, 0 /* start type */)
            result.add(0, startPoint)

            val sourceFinishPoint = data.points.last()

            val finishPoint = TrackParkingPoint(sourceFinishPoint.position.lat, sourceFinishPoint.position.lon, lastEvent.startTime, lastEvent.startTime + lastEvent.duration, 3 /* finish type */)
            result.add(finishPoint)
        }

        // Totals are posted on every call, so a track made only of parking events shows 0 mileage
        // and 0 time in move.
        _trackMileage.postValue(trackMileage.toFloat())
        _trackTimeInMove.postValue(timeInMove)

        return result
    }

    /**
     * Collects route points and markers for the current selection. A partId below 0, an unknown id
     * or an unmatched event range gives two empty lists, which clears the map.
     */
    private fun fillSegment(data: Track): Pair<List<MessageShort>, List<TrackParkingPoint>> {
        val partId = selectedPartId.value?.first ?: -1L
        val partType = selectedPartId.value?.second

        var routePoints = mutableListOf<MessageShort>()
        val routePositions = mutableListOf<TrackParkingPoint>()

        if (partId >= 0L) {
            if (partType == ListItem.ItemType.DAY_SUMMARY) {
                var selectedDay: TrackDay? = null
                for (item in data.daysList) {
                    if (item.id == partId) {
                        selectedDay = item
                        break
                    }
                }

                selectedDay?.let {
                    var eventFirstIndex = -1
                    for (i in data.eventsList.indices) {
                        if (data.eventsList[i].id == it.eventFirstId) {
                            eventFirstIndex = i
                            break
                        }
                    }

                    var eventLastIndex = -1
                    for (i in data.eventsList.size - 1 downTo 0) {
                        if (data.eventsList[i].id == it.eventLastId) {
                            eventLastIndex = i
                            break
                        }
                    }

                    if (eventFirstIndex < 0 || eventLastIndex < 0) return@let

                    // The route is a subList view of data.points from the first event's start
                    // point to the last event's end point; +1 because subList's end is exclusive,
                    // e.g. indices 10 and 25 give 16 points.
                    val eventFirst = data.eventsList[eventFirstIndex]
                    val eventLast = data.eventsList[eventLastIndex]

                    // fill route position
                    routePoints = data.points.subList(eventFirst.startPointIndex, eventLast.endPointIndex + 1)

                    // fill points position

                    var someMove = false

                    for (i in eventFirstIndex .. eventLastIndex) {
                        val event = data.eventsList[i]

                        when (event.type) {
                            TrackEvent.ItemType.PARKING -> {
                                // build PARKING position
                                val type = if (event.duration < PARK_TIMEOUT) 1 /* short */ else 2 /* long */
                                val position = data.points[event.endPointIndex]

                                val trackPoint = TrackParkingPoint(position.position.lat, position.position.lon, event.startTime,
                                        event.startTime + event.duration, type)
                                routePositions.add(trackPoint)
                            }
                            TrackEvent.ItemType.MOVEMENT -> {
                                someMove = true
                            }
                        }
                    }

                    // Unlike fillRoutePoints, these start and finish markers have zero length: the
                    // start is at the first event's start time and the finish is at the last
                    // event's end time.
                    if (someMove) {
                        // add start position to result
                        val sourceStartPoint = routePoints.first()
                        val startPoint = TrackParkingPoint(sourceStartPoint.position.lat, sourceStartPoint.position.lon, eventFirst.startTime, eventFirst.startTime, 0 /* start type */)
                        routePositions.add(0, startPoint)

                        val sourceFinishPoint = routePoints.last()
                        val finishPoint = TrackParkingPoint(sourceFinishPoint.position.lat, sourceFinishPoint.position.lon, eventLast.startTime + eventLast.duration, eventLast.startTime + eventLast.duration, 3 /* finish type */)

                        routePositions.add(finishPoint)
                    }
                }
            } else {
                // A parking event becomes a single marker with an empty route; a movement event
                // gets its own point range plus start and finish markers.
                var selectedEvent: TrackEvent? = null
                for (item in data.eventsList) {
                    if (item.id == partId) {
                        selectedEvent = item
                        break
                    }
                }

                selectedEvent?.let {
                    when (it.type) {
                        TrackEvent.ItemType.PARKING -> {
                            // build PARKING position
                            val type = if (it.duration < PARK_TIMEOUT) 1 /* short */ else 2 /* long */
                            val position = data.points[it.endPointIndex]

                            val trackPoint = TrackParkingPoint(position.position.lat, position.position.lon, it.startTime, it.startTime + it.duration, type)
                            routePositions.add(trackPoint)
                        }
                        TrackEvent.ItemType.MOVEMENT -> {
                            // fill route position
                            routePoints = data.points.subList(it.startPointIndex, it.endPointIndex + 1)

                            // fill points position

                            // add start position to result
                            val sourceStartPoint = routePoints.first()
                            // A movement's markers are zero-length and placed at its start and end
                            // times; e.g. startTime 1000 with duration 600 puts the start at 1000
                            // and the finish at 1600.
                            val startPoint = TrackParkingPoint(sourceStartPoint.position.lat, sourceStartPoint.position.lon, it.startTime, it.startTime, 0 /* start type */)
                            routePositions.add(0, startPoint)

                            val sourceFinishPoint = routePoints.last()
                            val finishPoint = TrackParkingPoint(sourceFinishPoint.position.lat, sourceFinishPoint.position.lon, it.startTime + it.duration, it.startTime + it.duration, 3 /* finish type */)

                            routePositions.add(finishPoint)
                        }
                    }
                }
            }
        }

        return Pair(routePoints, routePositions)
    }

    /**
     * Everything here is set with postValue, so the values reach observers on the main thread
     * later. Resetting selectedPartId also fires the observer registered in init.
     */
    private fun cleanUpData() {
        _data.postValue(null)
        selectedPartId.postValue(Pair(-1L, null))

        cleanUpOutData()
    }

    /**
     * Lists are set to null rather than empty, so checkLoadStatus reports NOT_SELECTED unless a
     * new page posts a list; both totals return to 0.
     */
    private fun cleanUpOutData() {
        _trackRoute.postValue(null)
        _trackPoints.postValue(null)
        _track.postValue(null)

        _trackMileage.postValue(0f)
        _trackTimeInMove.postValue(0L)
    }

    /**
     * Stops all three subscriptions when the view model is destroyed.
     */
    override fun onCleared() {
        fillDisposable.dispose()
        updateDisposable.dispose()
        updateNameDisposable.dispose()
        super.onCleared()
    }
}
