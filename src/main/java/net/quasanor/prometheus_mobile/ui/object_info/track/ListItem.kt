/*
 * Describes one track list row, either a day summary or a movement or parking section, with a
 * single id taken from the payload matching its type.
 */
package net.quasanor.prometheus_mobile.ui.object_info.track

data class ListItem(
    val type: ItemType,
    val summary: ListItemSummary? = null,
    val section: ListItemSection? = null) {

    val id : Long

    init {
        // The payload matching type must be non-null, or construction throws NullPointerException.
        id = if(type == ItemType.DAY_SUMMARY) {
            summary!!.id
        } else {
            section!!.id
        }
    }

    enum class ItemType{
        DAY_SUMMARY,
        SECTION
    }

    data class ListItemSummary(
        val id: Long,
        val time: Long,
        val dayMoveTime: Long?,
        val dayParkTime: Long?,
        val dayMileage: Float?
    )

    data class ListItemSection(
        val id: Long,
        val type: ItemType,
        val timeMills: Long,
        val duration: Long,
        val address: String,
        val distance: Float,
        val maxSpeed: Int) {

        enum class ItemType {
            MOVEMENT, PARKING
        }
    }
}
