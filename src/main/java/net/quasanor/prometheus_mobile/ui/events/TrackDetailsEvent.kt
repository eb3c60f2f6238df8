/*
 * Carries a nullable object id and derives position from it: null gives CLOSE (0), otherwise OPEN
 * (1).
 */
package net.quasanor.prometheus_mobile.ui.events

class TrackDetailsEvent(val objectId: Long?) {
    companion object {
        const val CLOSE=0
        const val OPEN=1

        @Retention(AnnotationRetention.RUNTIME)
        annotation class Orientation
    }
    @Orientation
    val position = if(objectId==null) CLOSE else OPEN
}
