/*
 * Registers the video feature's network client, in-memory database, repositories and use cases as
 * Koin singletons. Server settings from Koin properties feed getApi, which builds the Retrofit
 * service that Api then pairs with an AuthManager. Each repository takes its own DAO from the
 * shared database and the same Api instance, and the use cases are built on top of them.
 */
package net.quasanor.prometheus.core_feature_video

import androidx.room.Room
import com.google.gson.Gson
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_video.data.VideoRepository
import net.quasanor.prometheus.core_feature_video.data.VideoEventsRepository
import net.quasanor.prometheus.core_feature_video.data.VideoPlaybackRepository
import net.quasanor.prometheus.core_feature_video.data.db.PrometheusVideoDb
import net.quasanor.prometheus.core_feature_video.data.net.Api
import net.quasanor.prometheus.core_feature_video.data.net.ApiInterface
import net.quasanor.prometheus.core_feature_video.data.net.ServerConfig
import net.quasanor.prometheus.core_feature_video.domain.VideoEventsUseCase
import net.quasanor.prometheus.core_feature_video.domain.VideoUseCase
import net.quasanor.prometheus.core_feature_video.domain.gateways.VideoDataRepository
import net.quasanor.prometheus.core_feature_video.domain.gateways.VideoEventsDataRepository
import net.quasanor.prometheus.core_feature_video.domain.gateways.VideoPlaybackDataRepository
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val videoComponentModule = module {

    // Both values are read from Koin properties when the config is first requested, not when the
    // module is loaded.
    single {
        ServerConfig.Builder(
            getProperty("server_url"),
            getProperty("push_token_key")
        ).build()
    }

    // Resolves the config, a Gson and an Interceptor from the graph; one ApiInterface is built and
    // reused by every caller.
    single { getApi(get(), get(), get()) }

    // The AuthManager is passed in as a definition parameter by the callers
    single { (mng: AuthManager) -> Api(mng, get()) }

    // Stored data lives only as long as this in-memory database, so nothing survives a process
    // restart.
    single { Room.inMemoryDatabaseBuilder(get(), PrometheusVideoDb::class.java).build() }

    single {
        val db = get<PrometheusVideoDb>()
        val videoDao = db.videoDao()
        val deviceDao = db.deviceDao()
        val acc = get<AuthManager>()
        // Because Api is a single, the AuthManager passed on its first resolution is kept, and
        // later parametersOf values do not create a new Api.
        val api = get<Api> {parametersOf(acc)}
        VideoRepository(videoDao, deviceDao, api)
    }

    // Exposes the same VideoRepository instance under its gateway interface, so both types resolve
    // to one object.
    single { get<VideoRepository>() as VideoDataRepository }

    single {
        val videoEventsDao = get<PrometheusVideoDb>().videoEventsDao()
        val acc = get<AuthManager>()
        val api = get<Api> {parametersOf(acc)}
        // Registered only under its gateway interface, so it cannot be resolved by its concrete
        // class.
        VideoEventsRepository(videoEventsDao, api) as VideoEventsDataRepository
    }

    single {
        val videoPlaybackDao = get<PrometheusVideoDb>().videoPlaybackDao()
        val acc = get<AuthManager>()
        val api = get<Api> {parametersOf(acc)}
        VideoPlaybackRepository(videoPlaybackDao, api) as VideoPlaybackDataRepository
    }

    single { VideoUseCase(get()) }

    single { VideoEventsUseCase(get(), get()) }

}

/**
 * Config timeouts are read as seconds, so a readTimeout of 20 gives a 20-second read limit.
 */
private fun getApi(mConfig: ServerConfig, gson: Gson, interceptor: Interceptor): ApiInterface {
    val client = OkHttpClient()
                    .newBuilder()
                    .connectTimeout(mConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
                    .readTimeout(mConfig.readTimeout.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(mConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
                    .addInterceptor(interceptor)
                    .build()
    // Calls return RxJava2 types, bodies are converted with the injected Gson, and Retrofit
    // rejects a base address whose path lacks a trailing slash.
    val apiInterface = Retrofit.Builder()
                            .baseUrl(mConfig.address)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .client(client)
                            .build()
                            .create(ApiInterface::class.java)
    return apiInterface
}
