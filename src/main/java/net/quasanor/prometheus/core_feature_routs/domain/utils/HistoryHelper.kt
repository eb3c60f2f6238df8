/*
 * Turns one day's time-ordered messages into alternating movement and parking events with day
 * totals. calculate() must run before events or totals are read. It scans message speeds into
 * trips and passes them through correctTrips, merging trips split by short stops and then dropping
 * short trips. It then emits a movement event per trip, with mileage from Android Location
 * distances, and parking events between trips and after the last one. Finally it covers the gap
 * from startDayTime to the first event using previousDay and sorts events by start time.
 */
package net.quasanor.prometheus.core_feature_routs.domain.utils

import android.location.Location
import net.quasanor.prometheus.core_feature_routs.domain.entity.HistoryEvent
import net.quasanor.prometheus.core_feature_routs.domain.entity.MessageShort
import net.quasanor.prometheus.core_feature_routs.domain.entity.Point
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackParkingPoint
import kotlin.math.max
import kotlin.math.min

/**
 * Durations are later message time minus earlier, so messages are expected in time order; only the
 * speed and position of previousDay are read.
 */
class HistoryHelper(
            val messages: List<MessageShort>,
            val previousDay: MessageShort?,
            val startDayTime: Long
)
{
    /**
     * Filled by calculate(); the moving and parking times are reset to zero at the start of each
     * event pass.
     */
    var totalMaxSpeed: Int = 0
    var totalMileageKm: Double = 0.0
    var totalTimeMoving: Long = 0
        get() = field
    var totalTimeParking: Long = 0
        get() =field

    /**
     * Compared against differences of message times, so it shares their unit. Stops shorter than
     * it merge trips, and trips not longer than it are dropped.
     */
    private val MIN_PARKING_TIME:Long = 2*60

    /**
     * One MOVEMENT per kept trip plus PARKING events between and around them, sorted by startTime
     * once calculate() finishes.
     */
    val events: ArrayList<HistoryEvent> = ArrayList()
    private val parkingPoints: MutableList<TrackParkingPoint> = ArrayList()

    fun getMovingTime() = totalTimeMoving
    fun getParkingTime() = totalTimeParking
    fun getMaxSpeed() = totalMaxSpeed
    fun getMileage() = totalMileageKm

    /**
     * Spans messages from the index where speed turned positive to the first later index where it
     * returned to zero, with those two times and the highest speed seen.
     */
    inner class Trip
    {
        var startMovIndex:Int = 0
        var endMoveIndx:Int = 0
        var startMovTime:Long = 0
        var endMoveTime:Long = 0
        var mSpeed:Int = 0

        constructor(
            startMovIndex_: Int,
            endMovInd_: Int,
            startTime_: Long,
            endTime_: Long,
            maxSpeed_:Int)
        {
            startMovIndex = startMovIndex_
            endMoveIndx = endMovInd_
            startMovTime = startTime_
            endMoveTime = endTime_
            mSpeed = maxSpeed_
        }

        override fun toString(): String
        {
            return "Trip{" +
                    "startMovIndex=" + startMovIndex +
                    ", endMoveIndx=" + endMoveIndx +
                    ", startMovTime=" + startMovTime +
                    ", endMoveTime=" + endMoveTime +
                    '}'
        }
    }

    /**
     * Rebuilt by calculate(); afterwards it holds only trips that survived both correctTrips
     * passes.
     */
    var trips = ArrayList<Trip>()

     enum class  Status{
        stay,
        move
    }

    fun calculate()
    {
        trips.clear()
        val tripsSize = messages.size

        trips = ArrayList<Trip>()

        var status = Status.stay

        var nTime:Long = 0
        var startMoveIndex = 0
        var maxSpeed = 0

        // The loop runs through the last message, so that message can open or close a trip.
        val min = min(messages.size, tripsSize)
        var point: MessageShort?  = null


        // Example speeds 0,5,7,0,0,3: a trip opens at index 1 and closes at index 3, the first
        // zero. Index 5 opens a second trip that is still moving when the loop ends.
        for (i in 0 until min)
        {
            point = messages[i]
            // maxSpeed is reset only when a trip closes, so it covers the opening message through
            // the closing one.
            maxSpeed = max(point.speed, maxSpeed)

            when (status)
            {
                Status.stay -> if (point.speed > 0)
                {
                    status = Status.move
                    nTime = point.time
                    startMoveIndex = i
                }
                Status.move -> if (point.speed == 0)
                {
                    status = Status.stay
                    // The closing index is the first stopped message, so the following parking
                    // starts at this same index.
                    trips.add(Trip(startMoveIndex, i, nTime, point.time, maxSpeed))
                    nTime = 0
                    startMoveIndex = 0
                    maxSpeed = 0
                }
            }
        }

        //if there is some movements - just add it as a trip
        if (status == Status.move)
        {
            // A trip still moving when the loop ends closes at the index and time of the last
            // message read.
            trips.add(Trip(startMoveIndex, min - 1, nTime, point!!.time, maxSpeed))
        }

        // Merging runs before filtering so short hops can combine first. Trips 0–60 and 100–150
        // have a gap of 40 < 120 and become 0–150; 150 > 120 keeps it, while filtering first would
        // drop both.
        trips = correctTrips(trips, Status.stay)
        trips = correctTrips(trips, Status.move)

        events.clear()
        totalTimeMoving = 0
        totalTimeParking = 0

        for(i in 0 until trips.size)
        {
            val trip = trips[i]

            //create moving event
            val effectiveTripDuration = trip.endMoveTime - trip.startMovTime

            // Meters to kilometers, including the segment into the stopping message.
            val mileage = calculateDistanceMeters(trip.startMovIndex, trip.endMoveIndx)/1000.0

            val event = HistoryEvent(
                trip.startMovTime,
                HistoryEvent.ItemType.MOVEMENT,
                trip.startMovTime,
                effectiveTripDuration,
                mileage.toFloat(),
                trip.mSpeed,
                "",
                trip.startMovIndex,
                trip.endMoveIndx
            )

            events.add(event)

            totalTimeMoving += effectiveTripDuration
            totalMileageKm += mileage
            totalMaxSpeed = max(totalMaxSpeed, trip.mSpeed)

            //create parking event if this is not the last trip
            if(i != trips.size-1)
            {
                // Parking spans the trip's closing message up to the message just before the next
                // trip's first moving one. E.g. trip ending at index 3 and next starting at 6
                // gives messages 3..5, duration time[5] − time[3], address from message 5.
                val startMessage = messages[trip.endMoveIndx]
                val endMessage = messages[trips[i+1].startMovIndex - 1]

                val event = HistoryEvent(
                    startMessage.time,
                    HistoryEvent.ItemType.PARKING,
                    startMessage.time,
                    endMessage.time - startMessage.time,
                    0F,
                    0,
                    endMessage.address ?: "",
                    trip.endMoveIndx,
                    trips[i+1].startMovIndex - 1
                )

                events.add(event)

                totalTimeParking += event.duration
            }
        }

        //do we have parking after last trip?
        val lastTripEndIx = trips.lastOrNull()?.endMoveIndx ?: -1
        // With no trips the index is -1, so everything from the first message becomes one parking
        // event; messages must not be empty here.
        if(lastTripEndIx < messages.size - 1)
        {
            val lastMessage = messages.last()
            // A trip's endMoveTime equals the time of its endMoveIndx message, so this parking
            // starts where the last trip stopped.
            val parkingStartTime = trips.lastOrNull()?.endMoveTime ?: messages.first().time

            val event = HistoryEvent(
                parkingStartTime,
                HistoryEvent.ItemType.PARKING,
                parkingStartTime,
                lastMessage.time - parkingStartTime,
                0F,
                0,
                lastMessage.address ?: "",
                trips.lastOrNull()?.endMoveIndx ?: 0,
                messages.size-1
            )

            events.add(event)

            totalTimeParking += event.duration
        }


        //there may be a gap between the start of the day and the first event
        //if the previous day ended in motion and the first event is a movement - extend that movement to the start of the day
        //in other cases treat the gap as parking starting from the start of the day


        val firstEvent = events.firstOrNull()
        if(firstEvent != null)
        {
            val firstEventStartTime = firstEvent.startTime
            val gapBetweenDays = firstEventStartTime - startDayTime
            val prevDay = previousDay

            // Motion is extended to startDayTime only when the previous message was moving and the
            // first event is a MOVEMENT. The added distance is the straight jump in km from
            // previousDay's position to the first message.
            if(prevDay != null && prevDay.speed > 0 && firstEvent.type == HistoryEvent.ItemType.MOVEMENT )
            {
                val prevDayLastPoint = prevDay.position
                val firstDayFirstPoint = messages[0].position
                val distance = calDistance(firstDayFirstPoint, prevDayLastPoint) / 1000

                //just increase duration and distance
                firstEvent.duration += gapBetweenDays
                firstEvent.startTime = startDayTime
                firstEvent.mileage += distance
                totalTimeMoving += gapBetweenDays
                totalMileageKm += distance
                totalMaxSpeed = max(totalMaxSpeed, prevDay.speed)
            }
            else
            {
                // The gap counts as parking either way: an existing first parking is stretched
                // back, otherwise a new parking event is inserted before the movement.
                totalTimeParking += gapBetweenDays

                if(firstEvent.type == HistoryEvent.ItemType.PARKING)
                {
                    firstEvent.duration += gapBetweenDays
                    firstEvent.startTime = startDayTime
                }
                else
                {
                    // The inserted parking has no address and the index range 0..0.
                    events.add(0, HistoryEvent(startDayTime, HistoryEvent.ItemType.PARKING, startDayTime,
                        gapBetweenDays, 0.0F, 0, "",
                        0, 0))
                }
            }
        }


        if(events.count() > 1)
        {
            // Events were appended in time order with the gap parking at the front; sorting orders
            // them by startTime.
            events.sortBy { it.startTime }
        }
    }

    /**
     * Returns a new list and leaves points unchanged. The stay pass merges consecutive trips; the
     * move pass keeps only long enough trips.
     */
    private fun correctTrips(points: ArrayList<Trip>, type: Status): ArrayList<Trip>
    {
        val trips = ArrayList<Trip>()

        when(type)
        {
            Status.stay ->
            {
                var trip: Trip? = null

                for (point in points)
                {
                    if(trip == null)
                    {
                        trip = point
                        continue
                    }

                    // Merging chains, since the merged trip is compared to the next one. Example:
                    // end 100, next start 180 gives 80 < 120, so the trip takes the earlier start,
                    // the later end and the larger speed.
                    val timeDiff = point.startMovTime - trip.endMoveTime

                    if(timeDiff < MIN_PARKING_TIME)
                    {
                        trip = Trip(trip.startMovIndex, point.endMoveIndx, trip.startMovTime, point.endMoveTime, max(point.mSpeed, trip.mSpeed))
                    }
                    else
                    {
                        trips.add(trip)
                        trip = point
                    }
                }

                if(trip != null)
                {
                    trips.add(trip)
                }
            }

            Status.move ->
            {
                for(point in points)
                {
                    val movementTime = point.endMoveTime - point.startMovTime
                    // The comparison is strict: a trip lasting exactly MIN_PARKING_TIME is
                    // dropped.
                    if(movementTime > MIN_PARKING_TIME)
                    {
                        trips.add(point)
                    }
                }
            }
        }

        return trips

    }

    private fun calculateTime(points: List<MessageShort>): Long
    {
        if (points.size <= 1) return 0
        val trips = TripsHelper(points).trips
        var time = 0L
        for (trip in trips)
        {
            time += trip.time - trip.startMovTime
        }
        return time
    }

    /**
     * Sums segment lengths over messages firstIndex through endIndex; a single-point range gives
     * 0, and a null lat or lon throws.
     */
    private fun calculateDistanceMeters(firstIndex: Int, endIndex: Int): Double
    {
        var distance = 0.0
        var prevPoint: Location? = null

        for (index in firstIndex..endIndex)
        {
            val curPoint = Location("")
            curPoint.latitude = messages[index].position.lat!!
            curPoint.longitude = messages[index].position.lon!!
            // distanceTo gives meters between consecutive points, so the sum follows the recorded
            // path rather than a straight line.
            if (prevPoint != null) distance += prevPoint.distanceTo(curPoint)
            prevPoint = curPoint
        }

        return distance
    }

    companion object {
        /**
         * Straight-line distance in meters between two points; a null lat or lon on either throws.
         */
        fun calDistance(position1: Point, position2: Point): Float
        {
            val startPoint = Location("")
            startPoint.latitude = position1.lat!!
            startPoint.longitude = position1.lon!!
            val endPoint = Location("")
            endPoint.latitude = position2.lat!!
            endPoint.longitude = position2.lon!!
            return endPoint.distanceTo(startPoint)
        }
    }
}
