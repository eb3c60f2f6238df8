package net.quasanor.prometheus.core_feature_routs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_routs.data.ChronologyRepository
import net.quasanor.prometheus.core_feature_routs.data.net.Api
import net.quasanor.prometheus.core_feature_routs.data.net.ApiInterface
import net.quasanor.prometheus.core_feature_routs.data.net.dto.request.QueryUnitMsgsParams
import org.osmdroid.bonuspack.location.GeocoderNominatim
import retrofit2.Response
import java.util.Locale
import java.util.concurrent.TimeUnit

/** One unit message as get_unit_msgs sends it. */
data class Msg(val time: Long, val lat: Double, val lon: Double, val speed: Int)

/**
 * The server side of get_unit_msgs for one unit: answers each request with the messages inside
 * its from..to range, a little later, as a network would.
 */
class FakeMessagesServer(private val messages: List<Msg>) : ApiInterface {

    override fun getUnitMsgs(token: String, lang: String, params: QueryUnitMsgsParams): Single<Response<JsonElement>> {
        val query = JsonParser.parseString(params.toString()).asJsonObject
        val from = query["from"].asLong
        val to = query["to"].asLong
        val body = JsonArray()
        messages.filter { it.time in from..to }.forEach {
            body.add(JsonObject().apply {
                addProperty("time", it.time)
                addProperty("lat", it.lat)
                addProperty("lon", it.lon)
                addProperty("speed", it.speed)
            })
        }
        return Single.just(Response.success(body as JsonElement)).delay(50, TimeUnit.MILLISECONDS)
    }

    override fun getTrackInfo(token: String, lang: String, params: QueryUnitMsgsParams): Single<Response<JsonObject>> =
        throw UnsupportedOperationException()

    /** The repository as the routs DIModule joins it, with a geocoder that has no server to ask. */
    fun repository(): ChronologyRepository {
        val auth = object : AuthManager {
            override fun getCredential(): Single<String> = Single.just("token")
            override fun getLanguage(): String = "en"
            override fun tokenTimeoutError(): Single<Boolean> = Single.just(true)
            override fun tokenAuthError(code: Int) {}
        }
        return ChronologyRepository(Api(auth, this), GeocoderNominatim(Locale.US, "test"))
    }
}
