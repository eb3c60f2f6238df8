/*
 * Carries a nullable object id and nothing else; the companion object is empty.
 */
package net.quasanor.prometheus_mobile.ui.events

class GoToMapEvent(val objectId: Long?) {
    companion object

}
