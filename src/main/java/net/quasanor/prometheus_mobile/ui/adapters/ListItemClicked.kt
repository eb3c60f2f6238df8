/*
 * Click callback for list rows, giving the clicked view and a long id; STUB ignores every click.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.View

interface ListItemClicked {
    fun onUnitClicked(v: View, id: Long)
    companion object {
        val STUB = object : ListItemClicked {
            override fun onUnitClicked(v: View, id: Long) {
                // do nothing
            }
        }
    }
}
