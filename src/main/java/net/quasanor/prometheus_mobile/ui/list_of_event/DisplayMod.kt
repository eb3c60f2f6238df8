package net.quasanor.prometheus_mobile.ui.list_of_event

/**
 * EVENT and PLAYBACK are the only two display modes this enum offers.
 */
enum class DisplayMod{
    EVENT,
    PLAYBACK
}
