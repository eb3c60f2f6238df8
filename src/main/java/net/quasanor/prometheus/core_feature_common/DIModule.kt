/*
 * Koin module that provides one shared Gson instance and an HTTP logging interceptor whose NONE
 * level logs nothing.
 */
package net.quasanor.prometheus.core_feature_common

import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module

val commonComponentModule = module {
    single { GsonBuilder().create() }
    single<Interceptor> {
        HttpLoggingInterceptor().apply {  level = HttpLoggingInterceptor.Level.NONE
        }
    }
}
