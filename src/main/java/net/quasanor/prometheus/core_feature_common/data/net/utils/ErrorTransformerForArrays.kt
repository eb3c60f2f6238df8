/*
 * Unwraps the body of a Retrofit JSON response after ConnectionErrorTransformer has rejected
 * unsuccessful HTTP responses. A body that is a JSON object never passes. With an "error" field it
 * becomes a ServerException, otherwise a RuntimeException, so only non-object bodies such as
 * arrays reach the subscriber.
 */
package net.quasanor.prometheus.core_feature_common.data.net.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import retrofit2.Response

class ErrorTransformerForArrays : SingleTransformer<Response<JsonElement>, JsonElement> {

    override fun apply(upstream: Single<Response<JsonElement>>): SingleSource<JsonElement> {
        return upstream
            .compose(ConnectionErrorTransformer())
            .map { jsonElementResponse: Response<JsonElement> ->
                val resultJson = jsonElementResponse.body()
                if (resultJson is JsonObject) {
                    val jsonObject = resultJson as JsonObject?
                    if (jsonObject!!.has("error")) {
                        val statusCode = jsonObject.get("error").asInt
                        // The message comes from "msg", or from "data_error" when "msg" is absent.
                        // For example, {"error":7,"data_error":"x"} throws code 7 with message x.
                        val msg = if (jsonObject.has("msg")) jsonObject.get("msg").asString else
                            jsonObject.get("data_error").asString
                        throw ServerException(statusCode, msg)
                    }else{
                        throw RuntimeException("response should be object")
                    }
                }
                // Arrays and other non-object bodies are emitted as they are.
                return@map jsonElementResponse.body()
            }
    }

    companion object
}
