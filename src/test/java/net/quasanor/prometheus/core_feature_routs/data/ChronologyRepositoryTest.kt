package net.quasanor.prometheus.core_feature_routs.data

import android.app.Application
import net.quasanor.prometheus.core_feature_routs.FakeMessagesServer
import net.quasanor.prometheus.core_feature_routs.Msg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChronologyRepositoryTest {

    @Test
    fun aLoneGpsSpikeIsDroppedButThePointBeforeItIsKept() {
        val messages = listOf(
            Msg(0, 50.000, 30.0, 10),
            Msg(60, 50.001, 30.0, 10),
            Msg(120, 51.000, 30.0, 10), // about 110 km away for one minute
            Msg(180, 50.002, 30.0, 10),
            Msg(240, 50.003, 30.0, 10)
        )
        val kept = FakeMessagesServer(messages).repository().fetchMessages(1, 0, 1000).blockingGet()

        assertEquals(listOf(0L, 60L, 180L, 240L), kept.map { it.time })
    }
}
