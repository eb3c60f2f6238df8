/*
 * Turns raw Retrofit responses into errors when the server reports one. Connection failures are
 * mapped first by ConnectionErrorTransformer. Each successful response with a JSON content type is
 * then checked for an empty body or an "error" field, and a ServerException is thrown inside
 * doOnSuccess so the Single fails instead. Non-JSON responses pass through unchanged.
 */
package net.quasanor.prometheus.core_feature_common.data.net.utils

import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import okhttp3.ResponseBody
import retrofit2.Response
import java.nio.charset.Charset

class ErrorTransformerRaw : SingleTransformer<Response<ResponseBody>, Response<ResponseBody>> {

    override fun apply(upstream: Single<Response<ResponseBody>>): SingleSource<Response<ResponseBody>> {
        val single = upstream
                .compose(ConnectionErrorTransformer<Response<ResponseBody>>())
                .doOnSuccess {
                    // OkHttp reports -1 when the length is unknown, so only a declared zero length
                    // triggers the empty-response error; a missing body or content type fails the
                    // Single through the non-null assertions.
                    val contentLength = it.body()!!.contentLength()
                    if (it.body()!!.contentType()!!.subtype() == "json") {
                        if (contentLength == 0L) {
                            throw ServerException(700, "Empty response")
                        }
                        // A JSON body carrying an "error" field is turned into a ServerException
                        try {
                            // The bytes are read from a peeked source, so subscribers downstream
                            // still get a readable body.
                            val respByte = it.body()!!.source().peek().readByteArray()
                            val respString = String(respByte, Charset.forName("UTF-8"))
                                    .trim { it <= ' ' }

                            val jelement = JsonParser().parse(respString)
                            val jobject = jelement.asJsonObject

                            if (jobject.has("error"))
                                // For example, {"error":5,"data_error":null} yields code 5 with
                                // the whole trimmed body as the message.
                                throw ServerException(jobject.get("error").asInt,
                                        jobject.get("data_error")?.takeUnless { e -> e.isJsonNull }?.asString ?: respString)
                        } catch (ex: ServerException) {
                            // Rethrown so the catch-all below cannot swallow it; parse failures or
                            // non-object JSON are ignored and the response passes on.
                            throw ex
                        } catch (ex: Exception) {
                        }
                    }
                }
        return single
    }

    companion object
}
