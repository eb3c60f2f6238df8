/*
 * Registers the notifications feature's Koin singletons and builds its Retrofit client. A
 * ServerConfig read from the Koin properties "server_url" and "push_token_key" feeds getApi, whose
 * ApiInterface is wrapped by Api together with an AuthManager. NotificationsRepository combines
 * that Api with the DAO of an in-memory Room database, and the use case reads through it. Context,
 * Gson, Interceptor and AuthManager are resolved from the container, so another loaded module must
 * declare them.
 */
package net.quasanor.prometheus.core_feature_notifications

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_notifications.data.NotificationsRepository
import net.quasanor.prometheus.core_feature_notifications.data.db.PrometheusNotificationsDb
import net.quasanor.prometheus.core_feature_notifications.data.net.Api
import net.quasanor.prometheus.core_feature_notifications.data.net.ApiInterface
import net.quasanor.prometheus.core_feature_notifications.data.net.ServerConfig
import net.quasanor.prometheus.core_feature_notifications.domain.NotificationsUseCase
import net.quasanor.prometheus.core_feature_notifications.domain.gateways.NotificationsDataRepository
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val notificationsComponentModule = module {
    single<ServerConfig> {
        ServerConfig.Builder(
            getProperty("server_url"),
            getProperty("push_token_key")
        ).build()
    }
    single<ApiInterface> {
        getApi(
            mConfig = get(),
            gson = get(),
            okHttpInterceptor = get()
        )
    }
    // Because this is a single, the AuthManager parameter only matters on first creation; later
    // requests get the same Api whatever parameter they pass.
    single<Api> { (authManager: AuthManager) ->
        Api(accountManager = authManager, api = get())
    }
    single<PrometheusNotificationsDb> {
        // In-memory storage means stored notifications are lost when the process ends.
        Room
            .inMemoryDatabaseBuilder(get<Context>(), PrometheusNotificationsDb::class.java)
            .build()
    }
    single<NotificationsRepository> {
        val dao = get<PrometheusNotificationsDb>().notificationsDao()
        val authManager = get<AuthManager>()
        NotificationsRepository(
            dataRepository = dao,
            apiRepository = get { parametersOf(authManager) }
        )
    }
    single<NotificationsDataRepository> {
        // Returns the same NotificationsRepository instance, so both bindings share one object and
        // its state.
        get<NotificationsRepository>()
    }
    single {
        NotificationsUseCase(
            dataRepository = get()
        )
    }
}

private fun getApi(
    mConfig: ServerConfig,
    gson: Gson,
    okHttpInterceptor: Interceptor
): ApiInterface {
    // Config values are taken as seconds, so a readTimeout of 30 becomes a 30-second limit; the
    // interceptor runs on every call.
    val httpClient = OkHttpClient().newBuilder()
        .connectTimeout(mConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        .readTimeout(mConfig.readTimeout.toLong(), TimeUnit.SECONDS)
        .writeTimeout(mConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
        .addInterceptor(okHttpInterceptor)
        .build()

    val retrofit = Retrofit.Builder()
        .baseUrl(mConfig.address)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(httpClient)
        .build()

    return retrofit.create(ApiInterface::class.java)
}
