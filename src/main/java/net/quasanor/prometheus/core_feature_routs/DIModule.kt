package net.quasanor.prometheus.core_feature_routs

import com.google.gson.Gson
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_routs.data.ChronologyRepository
import net.quasanor.prometheus.core_feature_routs.data.net.Api
import net.quasanor.prometheus.core_feature_routs.data.net.ApiInterface
import net.quasanor.prometheus.core_feature_routs.data.net.ServerConfig
import net.quasanor.prometheus.core_feature_routs.domain.ChronologyUseCase
import net.quasanor.prometheus.core_feature_routs.domain.gateways.ChronologyDataRepository
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.osmdroid.bonuspack.location.GeocoderNominatim
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import android.content.Context

/**
 * Timeouts from the config are read as seconds. Retrofit targets config.address and uses RxJava2
 * call adapters and Gson conversion.
 */
private fun getApi(mConfig: ServerConfig, gson: Gson, interceptor: Interceptor) : ApiInterface{
    val client = OkHttpClient().newBuilder()
            .connectTimeout(mConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(mConfig.readTimeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(mConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    val retrofit = Retrofit.Builder().baseUrl(mConfig.address)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build()

    return retrofit.create(ApiInterface::class.java)
}

/**
 * Koin wiring for chronology: the server_url property builds ServerConfig, which sets both the
 * Retrofit ApiInterface and the geocoder endpoint. ChronologyRepository combines Api and geocoder,
 * is exposed as ChronologyDataRepository and feeds ChronologyUseCase. Gson, Interceptor,
 * AuthManager and Context must be resolvable from the Koin context.
 */
val routsComponentModule = module {

    single { ServerConfig.Builder(getProperty<String>("server_url")).build() }

    single { getApi(get(), get(), get()) }

    // Because this is a single, the AuthManager passed on first resolution is kept, and later
    // parameters have no effect.
    single { (authManager: AuthManager) -> Api(authManager, get<ApiInterface>()) }

    // setService makes the geocoder use the configured server address in place of its default
    // endpoint.
    single { GeocoderNominatim(Locale.getDefault(), get<Context>().packageName).apply { setService(get<ServerConfig>().address) } }

    single {
        // The Api definition takes the AuthManager as a definition parameter
        val authManager = get<AuthManager>()
        ChronologyRepository(get<Api>(parameters = { parametersOf(authManager) }),
            get<GeocoderNominatim>())
    }
    // Registers the same repository instance under its interface type.
    single { get<ChronologyRepository>() as ChronologyDataRepository }
    single { ChronologyUseCase(get<ChronologyDataRepository>()) }

}
