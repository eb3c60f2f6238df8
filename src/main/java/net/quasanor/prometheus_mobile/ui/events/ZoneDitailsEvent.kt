/*
 * Carries a nullable object id; the companion object is empty.
 */
package net.quasanor.prometheus_mobile.ui.events

class ZoneDitailsEvent(val objectId: Long?) {
    companion object
}
