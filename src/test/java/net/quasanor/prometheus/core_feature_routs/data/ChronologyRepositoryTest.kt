/*
 * Checks that ChronologyDataRepository, built by routsComponentModule, filters a single
 * implausible jump out of the messages it fetches. The interceptor ignores the URL and answers
 * every request with the same five messages.
 */
package net.quasanor.prometheus.core_feature_routs.data

import android.app.Application
import net.quasanor.prometheus.core_feature_common.AnsweringInterceptor
import net.quasanor.prometheus.core_feature_routs.domain.gateways.ChronologyDataRepository
import net.quasanor.prometheus.core_feature_routs.routsComponentModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChronologyRepositoryTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aLoneGpsSpikeIsDroppedButThePointBeforeItIsKept() {
        // The third message is about 110 km away for one minute.
        val server = AnsweringInterceptor {
            """[{"time":0,"lat":50.000,"lon":30.0,"speed":10},{"time":60,"lat":50.001,"lon":30.0,"speed":10},
                {"time":120,"lat":51.000,"lon":30.0,"speed":10},{"time":180,"lat":50.002,"lon":30.0,"speed":10},
                {"time":240,"lat":50.003,"lon":30.0,"speed":10}]"""
        }
        server.startKoinWith(RuntimeEnvironment.getApplication(), routsComponentModule)

        // Arguments 1, 0 and 1000; all five answered messages fall between times 0 and 240.
        val kept = get(ChronologyDataRepository::class.java).fetchMessages(1, 0, 1000).blockingGet()

        // Time 120 is dropped: it lies about 110 km from its neighbours at 60 and 180, which are
        // only about 0.1 km apart. The message at 60, just before the jump, is kept.
        assertEquals(listOf(0L, 60L, 180L, 240L), kept.map { it.time })
    }
}
