/*
 * Koin module that wires the ELD feature. Server settings from Koin properties feed an
 * OkHttp/Retrofit client, and an in-memory Room database supplies the DAOs. Both feed
 * EldRepository, which is also exposed as EldDataRepository to EldUseCase. Every definition is a
 * single, so the first resolution fixes each instance.
 */
package net.quasanor.prometheus.core_feature_eld

import androidx.room.Room
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_eld.data.EldRepository
import net.quasanor.prometheus.core_feature_eld.data.data.PrometheusEldDb
import net.quasanor.prometheus.core_feature_eld.data.net.Api
import net.quasanor.prometheus.core_feature_eld.data.net.ApiInterface
import net.quasanor.prometheus.core_feature_eld.data.net.ServerConfig
import net.quasanor.prometheus.core_feature_eld.domain.EldUseCase
import net.quasanor.prometheus.core_feature_eld.domain.gateways.EldDataRepository
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val eldComponentModule = module {
    single {
        // Both properties must be loaded into Koin before the config is first resolved.
        val serverUrl = getProperty<String>("server_url")
        val pushTokenKey = getProperty<String>("push_token_key")
        ServerConfig.Builder(serverUrl, pushTokenKey).build()
    }
    single { getApi(get(), get(), get()) }
    // Because this is a single, only the AuthManager passed on first resolution is kept. Later
    // parameters do not create a new Api.
    single { (mng: AuthManager) -> Api(mng, get()) }
    // In-memory Room database: its data is lost when the process ends.
    single { Room.inMemoryDatabaseBuilder(get(), PrometheusEldDb::class.java).build() }
    single {
        val db = get<PrometheusEldDb>()
        val eldDao = db.eldDao()
        val logBookDao = db.logBookDao()
        val acc = get<AuthManager>()
        // Api is created with the current AuthManager passed as a definition parameter
        val api = get<Api> { parametersOf(acc) }
        EldRepository(eldDao, logBookDao, api)
    }
    // Binds the interface to the same EldRepository singleton rather than building a second
    // repository.
    single<EldDataRepository> { get<EldRepository>() }
    single { EldUseCase(get()) }
}

/**
 * Config timeouts are read as seconds. The injected interceptor runs on every request.
 */
private fun getApi(mConfig: ServerConfig, gson: Gson, interceptor: Interceptor): ApiInterface {
    val client = OkHttpClient()
        .newBuilder()
        .connectTimeout(mConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        .readTimeout(mConfig.readTimeout.toLong(), TimeUnit.SECONDS)
        .writeTimeout(mConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .build()

    // Retrofit rejects the address unless it is a valid URL ending in a slash when it has a path.
    val retrofit = Retrofit.Builder()
        .baseUrl(mConfig.address)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()
    return retrofit.create(ApiInterface::class.java)
}
