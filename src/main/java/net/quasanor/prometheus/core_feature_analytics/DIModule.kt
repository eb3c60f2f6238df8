/*
 * Wires the analytics feature into Koin by building a singleton chain: a server config from Koin
 * properties, then a Retrofit service from that config, an `Api` wrapper, a repository and finally
 * the use case. Each definition is created lazily on first request and then cached. Gson, the
 * `Interceptor`, `AuthManager` and `AnalyticUpdatePreferences` come from the Koin graph rather
 * than from this module.
 */
package net.quasanor.prometheus.core_feature_analytics

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import net.quasanor.prometheus.core_feature_analytics.data.AnalyticRepository
import net.quasanor.prometheus.core_feature_analytics.data.net.Api
import net.quasanor.prometheus.core_feature_analytics.data.net.ApiInterface
import net.quasanor.prometheus.core_feature_analytics.data.net.ServerConfig
import net.quasanor.prometheus.core_feature_analytics.domain.AnalyticUseCase
import net.quasanor.prometheus.core_feature_analytics.domain.boundary.AnalyticUpdatePreferences
import net.quasanor.prometheus.core_feature_analytics.domain.gateways.AnalyticDataRepository
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * All three timeouts are taken as seconds, and the interceptor runs on every call made through
 * this client.
 */
private fun getApi(mConfig: ServerConfig, gson: Gson, interceptor: Interceptor): ApiInterface {
    val client = OkHttpClient().newBuilder()
        .connectTimeout(mConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        .readTimeout(mConfig.readTimeout.toLong(), TimeUnit.SECONDS)
        .writeTimeout(mConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .build()

    val retrofit = Retrofit.Builder()
        .baseUrl(mConfig.address)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()
    return retrofit.create(ApiInterface::class.java)
}

val analitycComponentModule = module {

    single {
        // Both property values are read only once, when the config singleton is first requested.
        ServerConfig
            .Builder(getProperty("server_url"), getProperty("push_token_key")).build()
    }

    single { getApi(get(), get(), get()) }

    // The auth manager is supplied as a definition parameter by the caller
    single { (mng: AuthManager) -> Api(mng, get<ApiInterface>()) }

    single {
        val acc = get<AuthManager>()
        // Because `Api` is a single, the `AuthManager` passed on the first resolution is kept, and
        // parameters passed later are ignored.
        val api = get<Api> { parametersOf(acc) }
        AnalyticRepository(api)
    }

    // Exposes the same cached repository instance under its gateway interface.
    single<AnalyticDataRepository> { get<AnalyticRepository>() }

    single { AnalyticUseCase(get<AnalyticDataRepository>(), get<AnalyticUpdatePreferences>()) }
}
