/*
 * Callback contract for a two-level list in which group rows and unit rows each report a click and
 * a check separately, all keyed by a Long id.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.View

interface ListItemExpClicked {

    fun onGroupClicked(v: View, id: Long)

    fun onGroupChecked(v: View, id: Long)

    fun onUnitClicked(v: View, id: Long)

    fun onUnitChecked(v: View, id: Long)

    companion object {
        // No-op implementation that discards all four events, usable where a listener is required
        // but none is wanted.
        val STUB = object : ListItemExpClicked {

            override fun onGroupClicked(v: View, id: Long) {}

            override fun onGroupChecked(v: View, id: Long) {}

            override fun onUnitClicked(v: View, id: Long) {}

            override fun onUnitChecked(v: View, id: Long) {}
        }
    }

}
