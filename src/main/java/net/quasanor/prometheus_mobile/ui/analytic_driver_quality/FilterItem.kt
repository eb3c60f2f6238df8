package net.quasanor.prometheus_mobile.ui.analytic_driver_quality

import java.util.Comparator

class FilterItem(
    val type: Int,
    val name: String
) {
    companion object {
        /**
         * Equal types compare as 0, so a TreeSet keeps one item per type. A negative type sorts
         * first; the others sort by name, then by type.
         */
        val CMP = Comparator { t1: FilterItem, t2: FilterItem ->
            if (t1.type == t2.type) 0 else if (t1.type < 0) -1 else if (t2.type < 0) 1 else {
                val c = if (t1.name != null) t1.name.compareTo(t2.name) else if (t2.name != null) 1 else 0
                if (c != 0) c else t1.type.compareTo(t2.type)
            }
        }
    }

    override fun toString(): String {
        return name
    }

    /**
     * Equality looks at type only, matching CMP.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val filterItem = other as FilterItem
        return type == filterItem.type
    }

    override fun hashCode(): Int {
        return type
    }

}
