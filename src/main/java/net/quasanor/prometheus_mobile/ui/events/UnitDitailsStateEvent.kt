/*
 * Carries one flag telling whether the unit details are opened.
 */
package net.quasanor.prometheus_mobile.ui.events

class UnitDitailsStateEvent(val opened:Boolean)
