/*
 * Holds one ELD list row: an optional State, two optional Long times and an optional color
 * resource.
 */
package net.quasanor.prometheus_mobile.ui.object_info.details

import androidx.annotation.ColorRes

class ListItemEld(val state: State?, val time1: Long?, val time2: Long?,
                    @ColorRes val color: Int? = null
    )
{
    enum class State{
        DRIVING,
        ON_SHIFT,
        ON_CYCLE,
        UNFEFINED
    }
}
