package net.quasanor.prometheus.core_feature_common

import android.app.Application
import com.google.gson.GsonBuilder
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Test support: answers each request in-process with the body that [answer] gives for its URL and
 * keeps the URLs, so a feature's Koin module runs end to end without a network.
 */
class AnsweringInterceptor(private val answer: (HttpUrl) -> String) : Interceptor {
    val urls = mutableListOf<HttpUrl>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url()
        synchronized(urls) { urls.add(url) }
        return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(ResponseBody.create(MediaType.get("application/json"), answer(url))).build()
    }

    /** Starts Koin with the feature module, the common Gson, this interceptor and a signed-in session. */
    fun startKoinWith(app: Application, vararg feature: Module) {
        val session = module {
            single { GsonBuilder().create() }
            single<Interceptor> { this@AnsweringInterceptor }
            single<AuthManager> { SESSION }
        }
        startKoin {
            androidContext(app)
            properties(mapOf("server_url" to "http://localhost/", "push_token_key" to "test"))
            modules(feature.toList() + session)
        }
    }

    companion object {
        const val TOKEN = "session-token-1"

        val SESSION = object : AuthManager {
            override fun getCredential(): Single<String> = Single.just(TOKEN)
            override fun getLanguage(): String = "en"
            override fun tokenTimeoutError(): Single<Boolean> = Single.just(true)
            override fun tokenAuthError(code: Int) {}
        }
    }
}
