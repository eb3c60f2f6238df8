/*
 * Loads an object's message track from the Api, either as time-sliced pages or as one request that
 * drops zero-coordinate and implausibly fast points, and maps the DTOs to MessageShort through
 * DTO_Entity_Mapper. Separately, it turns a Point into a short address string through a Nominatim
 * geocoder. Formatted addresses are kept in an LRU cache that every address lookup shares.
 */
package net.quasanor.prometheus.core_feature_routs.data

import android.location.Address
import android.location.Location
import android.util.Pair

import androidx.collection.LruCache

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import net.quasanor.prometheus.core_feature_routs.data.mappers.DTO_Entity_Mapper
import net.quasanor.prometheus.core_feature_routs.data.net.Api
import net.quasanor.prometheus.core_feature_routs.data.net.dto.responce.DtoLmsg
import net.quasanor.prometheus.core_feature_routs.domain.entity.MessageShort
import net.quasanor.prometheus.core_feature_routs.domain.entity.Point
import net.quasanor.prometheus.core_feature_routs.domain.gateways.ChronologyDataRepository

import org.osmdroid.bonuspack.location.GeocoderNominatim
import org.slf4j.LoggerFactory

class ChronologyRepository(
		private val apiRepository: Api,
	private val geocoder: GeocoderNominatim
) : ChronologyDataRepository {

	/**
	 * Holds at most ADDRESS_CASH_SIZE formatted addresses and evicts the least recently used one.
	 */
	private val cash = LruCache<Point, String>(ADDRESS_CASH_SIZE)

	override fun fetchMessagesPaged(objectId: Long, startTimestamp: Long, endTimestamp: Long, maxTimeForPage: Long): Observable<List<MessageShort>> {
		val pages = mutableListOf<Pair<Long, Long>>()

			var start = startTimestamp
			var finish: Long
			// Slices the range into whole pages plus a tail. For example, start 0, end 250 and
			// page 100 give (0,100), (100,200), (200,250). A range that fits in one page, or ends
			// before it starts, becomes a single pair.
			while (endTimestamp > start + maxTimeForPage) {
				finish = start + maxTimeForPage
				pages.add(Pair(start, finish))
				start = finish
			}
			pages.add(Pair(start, endTimestamp))


		// concatMap sends one request at a time and emits the pages in time order. This path skips
		// the point filters that fetchMessages applies.
		return Observable.fromIterable(pages)
			.subscribeOn(Schedulers.computation())
			.observeOn(Schedulers.computation())
			.concatMap { apiRepository.getMessages(objectId, it.first, it.second, true).toObservable() }
			.map { data -> DTO_Entity_Mapper.mapMsg(data) }
	}

	/**
	 * Zero points are removed first so that no speed segment is measured from a 0.0 coordinate.
	 */
	override fun fetchMessages(objectId: Long, startTimestamp: Long, endTimestamp: Long): Single<List<MessageShort>> {
		return apiRepository.getMessages(objectId, startTimestamp, endTimestamp, true)
            .map { filterZeroPoints(it) }
            .map { filterExtremePoints(it, POINT_DEVIATION_SPEED) }
            .map { data -> DTO_Entity_Mapper.mapMsg(data) }
	}

	/**
	 * Drops a message when either coordinate is exactly 0.0.
	 */
	private fun filterZeroPoints(messages: Array<DtoLmsg>): List<DtoLmsg>{
	    val result = ArrayList<DtoLmsg>(messages.size)
	    messages.forEach {
            if(!(it.lat == 0.0 || it.lon == 0.0)){
                result.add(it)
            }
        }
	    return result
    }

	private fun filterExtremePoints(messages: List<DtoLmsg>, speedDeviation: Float) : List<DtoLmsg>{
	    if(messages.size < 2){
            return messages
        }
	    val result = ArrayList<DtoLmsg>(messages.size)
	    val speeds = ArrayList<Float>(messages.size)
	    var prev: DtoLmsg = messages[0]
        var prevLocation:Location? = null
        messages.forEach {
            if(prevLocation == null){
                prevLocation = Location("").apply {
                    latitude = it.lat!!
                    longitude = it.lon!!
                }
            }else{
                val curLocation = Location("").apply {
                    latitude = it.lat!!
                    longitude = it.lon!!
                }
                // speeds[i] is the speed of the segment from message i to i+1. Equal timestamps
                // give Infinity or NaN, and both fail the check below.
                speeds.add(prevLocation!!.distanceTo(curLocation) / (it.time!! - prev.time!!))
                prevLocation = curLocation
                prev = it
            }
        }
        // last message reuses the speed of the preceding segment
        speeds.add(speeds[speeds.size-1])
        // A message is dropped only when both its incoming and its outgoing segment are not slower
        // than speedDeviation (the first message has only an outgoing one). The log below
        // multiplies by 3.6, so the limit reads as m/s: 55 is 198 km/h.
        speeds.forEachIndexed { index, fl ->
            if(fl < speedDeviation || (index > 0 && speeds[index - 1] < speedDeviation)) {
                // Segment speeds of 10 for A→B, 80 for B→C and 80 for C→D give the list [10, 80,
                // 80, 80]. A and B are kept, and C and D are dropped because both of their
                // segments reach the limit.
                result.add(messages[index])
            }
        }
        // The first message survives the loop on its outgoing segment alone. It is therefore
        // checked again against the next kept message, which may not be its original neighbour.
        if(result.size > 2){
            val firstMess = result[0]
            val firstLocation = Location("").apply {
                latitude = firstMess.lat!!
                longitude = firstMess.lon!!
            }
            val secondMess = result[1]
            val secondLocation = Location("").apply {
                latitude = secondMess.lat!!
                longitude = secondMess.lon!!
            }
            val speed = secondLocation.distanceTo(firstLocation) / (secondMess.time!! - firstMess.time!!)
            if(speed > speedDeviation){
                result.removeAt(0)
                logger.debug("remove first point: ${speed*36/10}km/h")
            }
        }
	    return result
    }

	/**
	 * A cache hit returns at call time. Otherwise the geocoder runs only when the Single is
	 * subscribed.
	 */
	override fun fetchAddress(location: Point): Single<String> {
		val result = cash.get(location)
		if(result != null){
			logger.debug("return cashed")
			return Single.just(result)
		}

		return Single.fromCallable {
				logger.debug("request $location")

                // A geocoder exception or an empty result list becomes a blank Address, which
                // formats to an empty string.
                val address = try {
                    geocoder.getFromLocation(location.lat!!, location.lon!!, 1)[0]
                } catch (ex: Exception) {
                    Address(Locale.getDefault())
                }
				return@fromCallable address
			}
			.map {
				// Joins the thoroughfare (or the locality when there is none), the sub-admin area
				// and the country with ", ". For example, Main St and Ghana give "Main St, Ghana"
				// once the trailing separator is cut.
				var address = ""
				if (!it.thoroughfare.isNullOrEmpty()) {
					address += (it.thoroughfare + ", ")
				} else if (!it.locality.isNullOrEmpty()) {
					address += (it.locality + ", ")
				}
				if (!it.subAdminArea.isNullOrEmpty()) address += (it.subAdminArea + ", ")
				if (!it.countryName.isNullOrEmpty()) address += (it.countryName + ", ")
				if (address.length > 2) address = address.substring(0, address.length - 2)
				// Empty results are not cached, so a failed lookup is tried again on the next
				// call.
				if (address.isNotEmpty()) {
					logger.debug("return add to cash")
					cash.put(location, address)
				}
				return@map address
			}
			.onErrorReturnItem("")
	}

	companion object {
		private const val ADDRESS_CASH_SIZE = 200
		private const val POINT_DEVIATION_SPEED = 55f
        private val logger = LoggerFactory.getLogger(ChronologyRepository::class.java)
	}

}
