/*
 * Koin module that wires the login feature: server settings come from Koin properties, getApi
 * turns them into a Retrofit API, and Room supplies the profile database. LoginRepository is
 * registered once and then exposed as AuthManager and AuthDataRepository, so all three resolve to
 * one shared instance. ProfileRepository is shared the same way. Both repositories read the same
 * ProfileDb singleton through its userDao.
 */
package net.quasanor.prometheus.core_feature_login

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_login.data.LoginRepository
import net.quasanor.prometheus.core_feature_login.data.ProfileRepository
import net.quasanor.prometheus.core_feature_login.data.db.ProfileDb
import net.quasanor.prometheus.core_feature_login.data.net.ApiInterface
import net.quasanor.prometheus.core_feature_login.data.net.AuthApi
import net.quasanor.prometheus.core_feature_login.data.net.AuthUIInteractor
import net.quasanor.prometheus.core_feature_login.data.net.ServerConfig
import net.quasanor.prometheus.core_feature_login.domain.gateways.AuthDataRepository
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_login.domain.use_case.LoginUseCase
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val loginComponentModule = module {
    single { ServerConfig.Builder(getProperty("server_url"), getProperty("push_token_key")).build() }
    single { getApi(get(), get(), get())}
    single { AuthApi(get(), get()) }

    single {
        // Keeps the Koin scope so the callback can resolve the finished ProfileDb singleton later,
        // when Room first creates the file.
        val scope = this

        // When the schema version changes and no migration exists, the database is wiped and
        // recreated, so onCreate runs again and refills it.
        Room.databaseBuilder(get(), ProfileDb::class.java, "database_p")
            .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // Fill the freshly created database off the calling thread
                    val ioExecutor = Executors.newSingleThreadScheduledExecutor()
                    // Only one task is queued, so the single-thread executor runs the fill in the
                    // background.
                    ioExecutor.execute { scope.get<ProfileDb>().prepolulate() }
                    // Already queued work still runs after shutdown, and then the thread is
                    // released.
                    ioExecutor.shutdown()
                }
            })
            .build()
    }
    single {
        val db = get<ProfileDb>()
        val userDao = db.userDao()
        // getOrNull passes null when no AuthUIInteractor is defined.
        LoginRepository(userDao, get(), db, getOrNull<AuthUIInteractor>())
    }
    // Both aliases point at the LoginRepository singleton rather than building new copies.
    single<AuthManager> { get<LoginRepository>() }
    single<AuthDataRepository> { get<LoginRepository>() }
    single {
        val userDao = get<ProfileDb>().userDao()
        ProfileRepository(userDao, get(), get())
    }
    single<ProfileDataRepository> { get<ProfileRepository>() }

    single { LoginUseCase(get(), get()) }
}

private fun getApi(mConfig: ServerConfig, gson: Gson, interceptor: Interceptor): ApiInterface {
    // The config's timeout values are read as seconds.
    val client = OkHttpClient()
        .newBuilder()
        .connectTimeout(mConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        .readTimeout(mConfig.readTimeout.toLong(), TimeUnit.SECONDS)
        .writeTimeout(mConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .build()
    // Retrofit rejects a base URL whose path does not end in a slash.
    val retrofit = Retrofit.Builder()
        .baseUrl(mConfig.address)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()
    return retrofit.create(ApiInterface::class.java)
}
