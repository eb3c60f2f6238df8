/*
 * Fetches a driver's ELD records and logbook events as DTO arrays. Each method waits for a
 * credential from AuthManager, then calls ApiInterface with that credential, the current language
 * and query params built from its arguments. The request is subscribed on the io scheduler and its
 * result is delivered on the computation scheduler. The raw JsonElement then passes through
 * ErrorTransformerForArrays and ErrorTransformerLogout, and the shared Gson in the companion
 * parses it into an array.
 */
package net.quasanor.prometheus.core_feature_eld.data.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForArrays
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerLogout
import net.quasanor.prometheus.core_feature_eld.data.net.dto.query.QueryEldParams
import net.quasanor.prometheus.core_feature_eld.data.net.dto.query.QueryLogBookParams
import net.quasanor.prometheus.core_feature_eld.data.net.dto.responce.DtoEld
import net.quasanor.prometheus.core_feature_eld.data.net.dto.responce.DtoLogBookEvent
import org.koin.core.KoinComponent
import org.slf4j.LoggerFactory

class Api(
    private val accountManager: AuthManager,
    private val api: ApiInterface
) {

    fun getEldData(driverId: Long): Single<Array<DtoEld>> {
        // No request is sent until getCredential emits; if it fails, the error ends the Single and
        // api is never called.
        return accountManager.getCredential()
            .flatMap { credential ->
                api.getEldData(
                    credential,
                    accountManager.getLanguage(),
                    QueryEldParams(driverId)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map { getGson().fromJson(it, Array<DtoEld>::class.java) }
    }


    /**
     * from and to go unchanged into QueryLogBookParams; otherwise the chain matches getEldData
     * step for step.
     */
    fun getLogBookData(driverId: Long, from:Long, to:Long): Single<Array<DtoLogBookEvent>> {
        return accountManager.getCredential()
            .flatMap { credential ->
                api.getLogBookData(
                    credential,
                    accountManager.getLanguage(),
                    QueryLogBookParams(driverId, from, to)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map { getGson().fromJson(it, Array<DtoLogBookEvent>::class.java) }
    }

    companion object: KoinComponent {
        private val logger = LoggerFactory.getLogger(Api::class.java)

        /**
         * Built with no options, so it parses with Gson's defaults; both methods share this one
         * instance.
         */
        private val gson: Gson = GsonBuilder()
            .create()

        @JvmStatic
        fun getGson(): Gson {
            return gson
        }
    }
}
