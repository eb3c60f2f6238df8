/*
 * Checks that NotificationsUseCase, resolved from the notifications Koin module, asks the server
 * for a time range and then lists the notifications it stored from the answer. The
 * AnsweringInterceptor answers each request in-process from its lambda and records the URLs, which
 * the test inspects afterwards.
 */
package net.quasanor.prometheus.core_feature_notifications

import android.app.Application
import net.quasanor.prometheus.core_feature_common.AnsweringInterceptor
import net.quasanor.prometheus.core_feature_notifications.domain.NotificationsUseCase
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification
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
class NotificationsUseCaseTest {

    /**
     * Only get_stats_notifications gets the two rows; any other svc gets an empty JSON object.
     */
    private val server = AnsweringInterceptor { url ->
        if (url.queryParameter("svc") == "get_stats_notifications")
            """[{"id":5,"unit_id":3,"time":1500,"text":"Truck 1 entered Depot","coords":"53.9,27.56"},
                {"id":6,"unit_id":4,"time":1600,"text":"Truck 2 left Depot","coords":"53.8,27.5"}]"""
        else "{}"
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun notificationsOfTheRangeAreStoredAndListed() {
        // The module as the app starts it, so its named arguments are resolved too.
        server.startKoinWith(RuntimeEnvironment.getApplication(), notificationsComponentModule)
        val useCase = get(NotificationsUseCase::class.java)

        // blockingFirst waits for the first emission, so the fetch and its storing are done before
        // getNotifications is read.
        useCase.fetchNotifications(1000, 2000).blockingFirst()

        // single() also asserts that the fetch sent exactly one request.
        val url = server.urls.single()
        assertEquals(AnsweringInterceptor.TOKEN, url.queryParameter("token"))
        // The range travels as a JSON string in the params query parameter.
        assertEquals("""{"from":1000,"to":2000}""", url.queryParameter("params"))
        // Each row maps to Notification as id, time, text, unit_id, coords.
        assertEquals(
            listOf(
                Notification(5, 1500, "Truck 1 entered Depot", 3, "53.9,27.56"),
                Notification(6, 1600, "Truck 2 left Depot", 4, "53.8,27.5")
            ),
            useCase.getNotifications().blockingFirst()
        )
    }
}
