/*
 * Fetches video data for a unit from the backend: live streams, event history, playback ranges,
 * resolved camera file URLs and device wake-up requests. Most calls share one chain. They take the
 * credential from AuthManager and send the ApiInterface request with it, usually with the user's
 * language. The work runs on the I/O scheduler and then switches to the computation scheduler. The
 * result passes through two error transformers and is parsed with the shared Gson into a DTO. The
 * wake-up call by URI skips credentials and reduces the JSON reply to a Boolean.
 */
package net.quasanor.prometheus.core_feature_video.data.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForObject
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerLogout
import net.quasanor.prometheus.core_feature_video.data.net.dto.DtoSurfsightUrl
import net.quasanor.prometheus.core_feature_video.data.net.dto.DtoVideoEvents
import net.quasanor.prometheus.core_feature_video.data.net.dto.DtoVideoLive
import net.quasanor.prometheus.core_feature_video.data.net.dto.DtoVideoPlayBack
import net.quasanor.prometheus.core_feature_video.data.net.dto.QueryIdParams
import net.quasanor.prometheus.core_feature_video.data.net.dto.QuerySurfsightUrlParams
import net.quasanor.prometheus.core_feature_video.data.net.dto.QueryVideoHistoryParams
import net.quasanor.prometheus.core_feature_video.data.net.dto.QueryVideoParams

import org.koin.core.KoinComponent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

import retrofit2.Response

/**
 * Holds no state beyond the two injected collaborators, and each call builds an independent
 * request chain.
 */
class Api(
        mng: AuthManager,
        apiImpl: ApiInterface
) {
    private val accountManager: AuthManager = mng
    private val api: ApiInterface = apiImpl

    fun getVideoData(objectId: Long): Single<DtoVideoLive> =
            accountManager
                    .getCredential()
                    .flatMap { api.getVideoData(it, accountManager.getLanguage(), QueryVideoParams(objectId)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .compose(ErrorTransformerForObject())
                    .compose(ErrorTransformerLogout(accountManager))
                    .map {
                        // Parsing comes after both transformers, so a malformed body reaches the
                        // subscriber as an exception in the Single's error channel rather than
                        // passing through them.
                        gson.fromJson(it, DtoVideoLive::class.java)
                    }

    /**
     * Uses the same QueryVideoHistoryParams shape as getVideoPlayback, so both queries take the
     * same object id and from/to range arguments.
     */
    fun getVideoEvents(objectId: Long, from : Long, to : Long): Single<DtoVideoEvents> =
            accountManager
                    .getCredential()
                    .flatMap { api.getVideoEvent(it, accountManager.getLanguage(), QueryVideoHistoryParams(objectId, from, to)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .compose(ErrorTransformerForObject())
                    .compose(ErrorTransformerLogout(accountManager))
                    .map {
                        gson.fromJson(it, DtoVideoEvents::class.java)
                    }

    /**
     * Asks the backend to resolve a camera file reference. All four identifiers go into one
     * QuerySurfsightUrlParams, and the reply is parsed as DtoSurfsightUrl.
     */
    fun resolveSurfsightUrl(objectId: Long, cameraId : String, fileId : String, fileType : String): Single<DtoSurfsightUrl> =
            accountManager
                    .getCredential()
                    .flatMap { api.getSurfsightVideoUrl(it, accountManager.getLanguage(), QuerySurfsightUrlParams(objectId, cameraId, fileId, fileType)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .compose(ErrorTransformerForObject())
                    .compose(ErrorTransformerLogout(accountManager))
                    .map {
                        gson.fromJson(it, DtoSurfsightUrl::class.java)
                    }

    fun getVideoPlayback(objectId: Long, from: Long, to: Long): Single<DtoVideoPlayBack> =
            accountManager
                    .getCredential()
                    .flatMap { api.getVideoPlayback(it, accountManager.getLanguage(), QueryVideoHistoryParams(objectId, from, to)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .compose(ErrorTransformerForObject())
                    .compose(ErrorTransformerLogout(accountManager))
                    .map {
                        gson.fromJson(it, DtoVideoPlayBack::class.java)
                    }

    // The device counts as awake only when the response carries "code" equal to 0.
    fun awakeDevice(uri: String): Single<Boolean> =
            api.awakeDevice(uri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .compose(SurfsightErrorTransformer<Response<JsonObject>>())
                    .map {
                        it.body()
                    }
                    .map {
                        // For example, {"code":0} gives true, {"code":3} gives false, and a body
                        // without a code key gives false. A non-numeric code makes asInt throw,
                        // and that exception becomes an error of the Single.
                        if (it.has("code")) {
                            val code = it.get("code").asInt
                            if (code == 0) {
                                true
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    }

    /**
     * This overload is keyed by a numeric unit id. It goes through the credential chain but sends
     * no language, wraps the id in QueryIdParams and reads the reply as DtoVideoLive.
     */
    fun awakeDevice(unitId: Long):Single<DtoVideoLive> =
            accountManager
                    .getCredential()
                    .flatMap { api.awakeDevice( it, QueryIdParams(unitId)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .compose(ErrorTransformerForObject())
                    .compose(ErrorTransformerLogout(accountManager))
                    .map {
                        gson.fromJson(it, DtoVideoLive::class.java)
                    }

    companion object : KoinComponent {
        @JvmStatic
        val gson: Gson = GsonBuilder().create()

        private val logger: Logger = LoggerFactory.getLogger(Api::class.java)
    }
}
