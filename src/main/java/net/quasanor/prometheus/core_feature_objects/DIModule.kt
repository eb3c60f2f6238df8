/*
 * Builds the Koin graph for the objects feature: server settings, the HTTP client, the Room
 * database, repositories and use cases. Config, Gson and an Interceptor feed getApi to make
 * ApiInterface, while Api is built from an AuthManager passed in as a parameter. Each repository
 * pairs a DAO from the database with that Api and is also exposed under its gateway interface,
 * which the use cases depend on. Gson, Interceptor, AuthManager, ObjectUpdatePreferences and an
 * Android Context must be resolvable from the graph.
 */
package net.quasanor.prometheus.core_feature_objects

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_objects.data.CommandRepository
import net.quasanor.prometheus.core_feature_objects.data.ObjectsRepository
import net.quasanor.prometheus.core_feature_objects.data.db.CommandsDao
import net.quasanor.prometheus.core_feature_objects.data.db.ObjectsAllDao
import net.quasanor.prometheus.core_feature_objects.data.db.PrometheusObjectDb
import net.quasanor.prometheus.core_feature_objects.data.net.Api
import net.quasanor.prometheus.core_feature_objects.data.net.ApiInterface
import net.quasanor.prometheus.core_feature_objects.data.net.ServerConfig
import net.quasanor.prometheus.core_feature_objects.domain.boundary.ObjectUpdatePreferences
import net.quasanor.prometheus.core_feature_objects.domain.gateways.CommandDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.gateways.ObjectDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.use_case.CommandUseCase
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val objectComponentModule = module {

    single<ServerConfig> {
        ServerConfig.Builder(
            getProperty("server_url"),
            getProperty("push_token_key")
        ).build()
    }

    single<ApiInterface> { getApi(get(), get(), get()) }

    // The AuthManager arrives as a Koin parameter; since this is a single, the manager given on
    // first resolution is the one kept.
    single<Api> { (manager: AuthManager) ->  Api(manager, get()) }

    single {
        Room.databaseBuilder(
            get(),
            PrometheusObjectDb::class.java,
            "database_o"
        )
                .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // Seeding runs on its own thread, so the Koin lookup and inserts stay off the
                    // thread that is opening the database.
                    val executor = Executors.newSingleThreadScheduledExecutor()
                    executor.execute {
                        val database = get<PrometheusObjectDb>()
                        database.prepolulate()
                    }
                    // shutdown does not cancel the queued seeding task; it finishes, then the
                    // thread ends.
                    executor.shutdown()
                }
            })
            .build()
    }

    single {
        val dao: ObjectsAllDao = get<PrometheusObjectDb>().objectsDao()
        val manager: AuthManager = get()
        // Hands the resolved AuthManager to the Api definition's parameter.
        val api: Api = get { parametersOf(manager) }
        ObjectsRepository(dao, api)
    }

    single {
        // Same instance as ObjectsRepository, so both keys share one cache and Api.
        get<ObjectsRepository>() as ObjectDataRepository
    }

    single {
        val dao: CommandsDao = get<PrometheusObjectDb>().commandDao()
        val manager: AuthManager = get()
        val api: Api = get { parametersOf(manager) }
        CommandRepository(dao, api)
    }

    single {
        get<CommandRepository>() as CommandDataRepository
    }

    single {
        val repository: ObjectDataRepository = get()
        val preferences: ObjectUpdatePreferences = get()
        ObjectsUseCase(repository, preferences)
    }

    single {
        val repository: CommandDataRepository = get()
        CommandUseCase(repository)
    }

}

private fun getApi(mConfig: ServerConfig, gson: Gson,
                    interceptor: Interceptor
): ApiInterface {
    // All three timeouts are read from the config as seconds.
    val mOkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(mConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        .readTimeout(mConfig.readTimeout.toLong(), TimeUnit.SECONDS)
        .writeTimeout(mConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .retryOnConnectionFailure(false)
        .build()
    // Calls return RxJava2 types, and bodies are parsed with the injected Gson.
    val apiInterface = Retrofit.Builder()
        .baseUrl(mConfig.address)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(mOkHttpClient)
        .build().create(
            ApiInterface::class.java
        )
    return apiInterface
}
