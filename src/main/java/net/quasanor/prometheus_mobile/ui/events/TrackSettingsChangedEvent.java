/*
 * Empty event type with no fields; its class alone identifies it.
 */
package net.quasanor.prometheus_mobile.ui.events;

public class TrackSettingsChangedEvent {
}
