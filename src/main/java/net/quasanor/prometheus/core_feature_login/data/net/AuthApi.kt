/*
 * Wraps ApiInterface calls for the token, user creation, profile, balance and push-token
 * registration as RxJava Singles. Each method sends its request on the io scheduler and continues
 * on computation. It then passes the response through an error transformer and extracts one value
 * from the JSON: a token, a DtoUser parsed with the shared Gson, a balance string or a Boolean
 * outcome. Both push-token calls also send config.pushTokenAppName with the user login.
 */
package net.quasanor.prometheus.core_feature_login.data.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import net.quasanor.prometheus.core_feature_common.data.net.utils.ConnectionErrorTransformer
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForObject
import net.quasanor.prometheus.core_feature_login.data.net.dto.request.QueryAddTokenPapams
import net.quasanor.prometheus.core_feature_login.data.net.dto.request.QueryCreateUserParams
import net.quasanor.prometheus.core_feature_login.data.net.dto.request.QueryUserBalanceParams
import net.quasanor.prometheus.core_feature_login.data.net.dto.responce.DtoUser

import org.koin.core.KoinComponent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

import retrofit2.Response

class AuthApi(apiImpl: ApiInterface,
              private val config: ServerConfig) {

    private val api: ApiInterface = apiImpl

    fun obtainToken(login: String, password: String, lang: String): Single<String> {
        // The Single emits the "token" field of the response object as a string.
        return api.getAuthToken(login, password, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForObject())
                .map { it["token"].asString }
    }

    fun createUser(token: String, login: String, password: String,
                   timeZone: String?,
                   lang: String,
                   email: String, phone: String,
                   costMode: String,
                   costUnit: Double?): Single<Boolean> {

        val params =
                QueryCreateUserParams(login, password,
                        email, phone, lang, timeZone,
                        costMode, costUnit)

        return api.createUser(token, lang, params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ConnectionErrorTransformer<Response<JsonObject>>())
                .map {
                    val resultJson = it.body()
                    // A body containing an "error" key fails the Single, with the "data_error"
                    // text as the message; any other body ends up as true.
                    if (resultJson!!.has("error")) {
                        throw RuntimeException((resultJson.get("data_error").asString))
                    }
                    it.body()
                }
                .map {
                    true
                }
    }

    fun getUserInfo(token: String, lang: String): Single<DtoUser> {
        return api.getUserInfo(token, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForObject())
                .map {
                    // The response object is parsed into a DtoUser through the companion Gson, in
                    // the form that DTO_DB_Mapper.map accepts.
                    gson.fromJson<DtoUser>(it, DtoUser::class.java)
                }
    }

    fun getUserBalance(token: String, lang: String, userId: Long): Single<String> {
        return api.getUserBalance(token, lang, QueryUserBalanceParams(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForObject())
                .map {
                    // Reads the key spelled "ballance" and emits its value as a string.
                    gson.fromJson<String>(it["ballance"], String::class.java)
                }
    }

    fun addPushToken(token: String, userLogin: String, pushToken: String): Single<Boolean> {
        return api.addToken(token, QueryAddTokenPapams(pushToken, userLogin, config.pushTokenAppName))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForObject())
                .map {
                    var result = false
                    // A "data_error" field is logged and reported as false instead of failing the
                    // Single; otherwise the "result" boolean is emitted.
                    if (it.has("data_error")) {
                        logger.debug("PushInstanceIDService sent to server: ${it["data_error"].asString}")
                    } else {
                        result = it["result"].asBoolean
                        logger.debug("PushInstanceIDService sent to server: $result")
                    }
                    result
                }
    }


    fun deletePushToken(token: String, userLogin: String, pushToken: String): Single<Boolean> {
        return api.deleteToken(token, QueryAddTokenPapams(pushToken, userLogin, config.pushTokenAppName))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForObject())
                .map {
                    var result = false
                    if (it.has("data_error")) {
                        logger.debug("deleteToken error" + it["data_error"].asString)
                    } else {
                        // Here "result" is read as an integer, and any value of zero or more
                        // counts as success, so 0 gives true and -1 gives false.
                        result = it["result"].asInt >= 0
                    }
                    result
                }
    }

    /**
     * One Gson instance, built with default settings, is shared by every AuthApi instance.
     */
    companion object : KoinComponent {
        private val logger: Logger = LoggerFactory.getLogger(AuthApi::class.java)
        @JvmStatic
        val gson: Gson = GsonBuilder().create()
    }
}
