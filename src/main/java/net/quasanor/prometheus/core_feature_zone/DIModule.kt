/*
 * Koin module wiring the zone feature. Server settings from Koin properties feed an
 * OkHttp/Retrofit client, which, with an AuthManager supplied at lookup, forms Api. A Room
 * database, filled once on creation, provides the DAO that ZoneRepository combines with Api;
 * ZonesUseCase uses that repository through ZonesDataRepository plus ZoneUpdatePreferences. Every
 * definition is a single, built on first request and then reused.
 */
package net.quasanor.prometheus.core_feature_zone

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_zone.data.ZoneRepository
import net.quasanor.prometheus.core_feature_zone.data.db.PrometheusZonesDb
import net.quasanor.prometheus.core_feature_zone.data.net.Api
import net.quasanor.prometheus.core_feature_zone.data.net.ApiInterface
import net.quasanor.prometheus.core_feature_zone.data.net.ServerConfig
import net.quasanor.prometheus.core_feature_zone.domain.ZonesUseCase
import net.quasanor.prometheus.core_feature_zone.domain.boundary.ZoneUpdatePreferences
import net.quasanor.prometheus.core_feature_zone.domain.gateways.ZonesDataRepository
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val zonesComponentModule = module {

    single {
        // Both values are read from Koin properties when this single is first resolved.
        ServerConfig.Builder(
            getProperty("server_url"),
            getProperty("push_token_key")
        ).build()
    }

    single {
        val logging = HttpLoggingInterceptor()
        // NONE passes every call through without logging headers or bodies.
        logging.level = HttpLoggingInterceptor.Level.NONE
        getApi(get(), get(), logging)
    }

    // Api must be resolved with an AuthManager via parametersOf; as a single, only the parameter
    // from the first resolution is used.
    single {
        (param: AuthManager) ->
        Api(param, get())
    }

    single {
        // On a schema version change with no migration, Room drops the stored data instead of
        // failing.
        Room.databaseBuilder(get<Context>(), PrometheusZonesDb::class.java, "database_z")
            .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // Fill the freshly created database off the calling thread
                    val executor = Executors.newSingleThreadScheduledExecutor()
                    executor.execute {
                        val database = get<PrometheusZonesDb>()
                        database.prepolulate()
                    }
                    // shutdown accepts no new tasks but lets the queued prepolulate run before the
                    // thread ends.
                    executor.shutdown()
                }
            })
            .build()
    }

    single {
        val zoneDAO = (get() as PrometheusZonesDb).geozonesDao()
        val authManager = get() as AuthManager
        // Passes the AuthManager that the Api definition requires as its parameter.
        val api = get<Api> { parametersOf(authManager) }
        ZoneRepository(zoneDAO, api)
    }

    single <ZonesDataRepository> {
        // Returns the existing ZoneRepository, so both types resolve to one shared instance.
        get<ZoneRepository>()
    }

    single {
        val repository = get<ZonesDataRepository>()
        val appPreferences = get<ZoneUpdatePreferences>()
        ZonesUseCase(
            repository, appPreferences
        )
    }

}

/**
 * Config timeouts are taken as seconds, so a readTimeout of 30 gives 30 s.
 */
private fun getApi(mConfig: ServerConfig, gson: Gson, logging: Interceptor): ApiInterface {
    val httpClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(mConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        .readTimeout(mConfig.readTimeout.toLong(), TimeUnit.SECONDS)
        .writeTimeout(mConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
        .addInterceptor(logging)
        .build()

    val api = Retrofit.Builder()
        .baseUrl(mConfig.address)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(httpClient)
        .build()
    return api.create(ApiInterface::class.java)
}
