/*
 * Callback contract for a list row click that reports the row's view and a string id, with STUB as
 * a do-nothing default.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.View

interface ListItemClickedStringId {

    fun onUnitClicked(v: View, id: String)

    companion object {
        val STUB = object : ListItemClickedStringId {

            override fun onUnitClicked(v: View, id: String) {}

        }
    }

}
