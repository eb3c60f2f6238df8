/*
 * Wires the reports feature into Koin: server settings come from Koin properties, a Retrofit
 * report API runs over OkHttp, a Room database is seeded when first created, and a repository
 * combines the database DAO with an Api bound to the AuthManager. The repository is exposed under
 * its gateway interface and handed to ReportUseCase, so resolving the use case builds the chain
 * lazily. Each definition is a single, built once per Koin container.
 */
package net.quasanor.prometheus.core_feature_reports

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_reports.data.ReportRepository
import net.quasanor.prometheus.core_feature_reports.data.db.PrometheusReportsDb
import net.quasanor.prometheus.core_feature_reports.data.net.Api
import net.quasanor.prometheus.core_feature_reports.data.net.ReportApiInterface
import net.quasanor.prometheus.core_feature_reports.data.net.ServerConfig
import net.quasanor.prometheus.core_feature_reports.domain.ReportUseCase
import net.quasanor.prometheus.core_feature_reports.domain.gateways.ReportDataRepository
import okhttp3.Interceptor
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val reportComponentModule = module {

    single<ServerConfig> {
        ServerConfig.Builder(getProperty("server_url"), getProperty("push_token_key")).build()
    }

    single<ReportApiInterface> {
        // The Gson and Interceptor arguments are resolved from the Koin graph; neither is declared
        // in this module.
        getApi(get(), get(), get())
    }
    // Api receives AuthManager as a Koin parameter; because it is a single, the instance built on
    // first resolution is reused, even if a later call passes another manager.
    single<Api>{ (authManager: AuthManager)->
        Api(authManager, get())
    }

    single <PrometheusReportsDb>{
        val context: Context = get()

        // On a schema version change without a migration, the tables are dropped and rebuilt,
        // losing stored reports; onCreate then runs again and reseeds them.
        val db = Room.databaseBuilder(context, PrometheusReportsDb::class.java, "database_r")
            .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // The callback only receives the raw SupportSQLiteDatabase, so the seeding
                    // task fetches the Room instance from Koin on a background thread; shutdown
                    // lets that queued task finish, then frees the thread.
                    val executor = Executors.newSingleThreadScheduledExecutor()
                    executor.execute {
                        val db: PrometheusReportsDb = get()
                        db.prepolulate()
                    }
                    executor.shutdown()
                }
            }).build()

        db
    }

    single<ReportRepository> {
        val dao = get<PrometheusReportsDb>().reportsDao()

        val manager: AuthManager = get()
        // The shared AuthManager is passed as the parameter that the Api definition destructures.
        val api : Api = get(parameters = {parametersOf(manager)})

        ReportRepository(dao, api)
    }

    single<ReportDataRepository>{
        // Returns the same ReportRepository instance, so both types share one repository.
        get<ReportRepository>()
    }

    single<ReportUseCase> {
        val repository: ReportDataRepository = get()
        ReportUseCase(repository)
    }
}

/**
 * Config timeouts are applied in seconds, and the interceptor runs on every call. The Rx2 adapter
 * lets the interface methods return RxJava types, and the injected Gson converts request and
 * response bodies.
 */
private fun getApi(mConfig: ServerConfig, gson: Gson, mInterceptor: Interceptor): ReportApiInterface {
    var client = okhttp3.OkHttpClient().newBuilder()
        .connectTimeout(mConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        .readTimeout(mConfig.readTimeout.toLong(), TimeUnit.SECONDS)
        .writeTimeout(mConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
        .addInterceptor(mInterceptor)
        .build()

    var retrofit = retrofit2.Retrofit.Builder()
        .baseUrl(mConfig.address)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()

    return retrofit.create<ReportApiInterface>(ReportApiInterface::class.java)
}
