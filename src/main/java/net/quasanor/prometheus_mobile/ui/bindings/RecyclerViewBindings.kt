/*
 * Data-binding adapters push layout-bound values into whatever adapter a RecyclerView already
 * holds, and one adapter drives a SwipeRefreshLayout spinner. Each setter checks the adapter's
 * runtime type and silently does nothing for any other adapter, so the RecyclerView's adapter must
 * be attached before binding runs or the value is dropped. The selectedPart attribute forms a
 * two-way binding with ChronologyAdapter: the setter installs a listener that raises the binding's
 * change event, and the inverse method then reads the selection back from the adapter. Several
 * methods share one attribute name and are told apart by the element type of the bound list.
 */
package net.quasanor.prometheus_mobile.ui.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.Calendar
import kotlin.jvm.JvmStatic
import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification
import net.quasanor.prometheus_mobile.ui.adapters.ChronologyAdapter
import net.quasanor.prometheus_mobile.ui.adapters.DateAdapter
import net.quasanor.prometheus_mobile.ui.adapters.DriversAdapter
import net.quasanor.prometheus_mobile.ui.adapters.NotificationsAdapter
import net.quasanor.prometheus_mobile.ui.adapters.ObjectsAdapter
import net.quasanor.prometheus_mobile.ui.adapters.SelectObjectAdapter
import net.quasanor.prometheus_mobile.ui.adapters.SelectZonesAdapter
import net.quasanor.prometheus_mobile.ui.adapters.SensorAdapter
import net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter
import net.quasanor.prometheus_mobile.ui.adapters.ViolationsAdapter
import net.quasanor.prometheus_mobile.ui.adapters.ZonesAdapter
import net.quasanor.prometheus_mobile.ui.common.ListItemObject
import net.quasanor.prometheus_mobile.ui.common.UiVideoEventItem
import net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor
import net.quasanor.prometheus_mobile.ui.object_info.track.ListItem
import net.quasanor.prometheus_mobile.ui.list_of_zone.ListItem as ListItemZone
import net.quasanor.prometheus_mobile.ui.select_zone.ListItem as SelectZonesItem

class RecyclerViewBindings {

    companion object {

        /**
         * Every binding pass replaces the adapter's selection listener, so only the latest
         * InverseBindingListener is notified. Only the Long half of the pair reaches the adapter,
         * and the ItemType half is ignored. A null pair passes null as the selected id.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:selectedPart", "app:selectedPartAttrChanged"], requireAll = false)
        fun setRecyclerViewProperties2(
            recyclerView: RecyclerView,
            selectedItemId: Pair<Long?, ListItem.ItemType>?,
            valueAttrChanged: InverseBindingListener?
        ) {
            val adapter = recyclerView.adapter
            if (adapter is ChronologyAdapter) {
                adapter.selectionChangeListener =
                    object : ChronologyAdapter.OnSelectionChangeListener {
                        override fun onSelectionChange(listItemId: Long) {
                            // Notify observers that the binding value changed
                            valueAttrChanged?.onChange()
                        }
                    }

                adapter.setSelectedDate(selectedItemId?.first)
            }
        }

        /**
         * Builds the value for the binding from the adapter's current id and type. It returns null
         * when the adapter is not a ChronologyAdapter. In that case the bound field receives null
         * rather than keeping its old value.
         */
        @JvmStatic
        @InverseBindingAdapter(attribute = "app:selectedPart", event = "app:selectedPartAttrChanged")
        fun captureSelectedBooleanValue2(
            recyclerView: RecyclerView
        ): Pair<Long?, ListItem.ItemType?>? {
            return when (val adapter = recyclerView.adapter) {
                is ChronologyAdapter ->
                    Pair(adapter.selectedItemId, adapter.selectedItemType)
                else -> null
            }
        }

        /**
         * The Calendar is handed over as is, including null, so a null binding clears the
         * adapter's selected date.
         */
        @BindingAdapter(value = ["app:selectedDate"], requireAll = false)
        @JvmStatic
        fun setRecyclerViewProperties(recyclerView: RecyclerView, selectedItems: Calendar?) {
            val adapter = recyclerView.adapter
            if (adapter is DateAdapter) {
                adapter.selectedDate = selectedItems
            }
        }

        /**
         * This works the same way as selectedDate but targets the adapter's current date, and null
         * is forwarded too.
         */
        @BindingAdapter(value = ["app:currentDate"], requireAll = false)
        @JvmStatic
        fun setRecyclerViewPropertie(recyclerView: RecyclerView, selectedItems: Calendar?) {
            val adapter = recyclerView.adapter
            if (adapter is DateAdapter) {
                adapter.currentDate = selectedItems
            }
        }

        /**
         * This overload shares its name with the currentDate setter and is distinguished only by
         * the Int? parameter. A null offset goes straight to setMaxDay.
         */
        @BindingAdapter(value = ["app:maxDayOffset"], requireAll = false)
        @JvmStatic
        fun setRecyclerViewPropertie(recyclerView: RecyclerView, newValue: Int?) {
            val adapter = recyclerView.adapter
            if (adapter is DateAdapter) {
                adapter.setMaxDay(newValue)
            }
        }

        /**
         * Null lists are forwarded to submitList unchanged.
         */
        @BindingAdapter("app:dataDrivers")
        @JvmStatic
        fun setRecyclerViewPropertiesD(recyclerView: RecyclerView, items: List<Driver>?) {
            val adapter = recyclerView.adapter
            if (adapter is DriversAdapter) {
                adapter.submitList(items)
            }
        }

        /**
         * The attribute app:data is also claimed by the ListItemObject and chronology setters. The
         * binding picks one by the bound list's element type.
         */
        @JvmStatic
        @BindingAdapter("app:data")
        fun setRecyclerViewPropertiesN(recyclerView: RecyclerView, items: List<Notification>?) {
            val adapter = recyclerView.adapter
            if (adapter is NotificationsAdapter) {
                adapter.submitList(items)
            }
        }

        @JvmStatic
        @BindingAdapter("app:data")
        fun setRecyclerViewPropertiesO(recyclerView: RecyclerView, items: List<ListItemObject>?) {
            val adapter = recyclerView.adapter
            // A null list is skipped here, so the previously shown items stay in place. The two
            // checks are independent, and an adapter matching neither gets nothing.
            if (adapter is ObjectsAdapter && items != null) adapter.submitList(items)
            if (adapter is SelectObjectAdapter && items != null) adapter.submitList(items)
        }

        /**
         * Only null and Int.MAX_VALUE stop the spinner. Any other value, such as 0 or 50, shows
         * it.
         */
        @JvmStatic
        @BindingAdapter("app:swipeProgress")
        fun setRecyclerViewPropertiesR(view: SwipeRefreshLayout, process: Int?) {
            if (process == null || process == Int.MAX_VALUE) {
                view.isRefreshing = false
            } else {
                view.isRefreshing = true
            }
        }

        @JvmStatic
        @BindingAdapter("app:dataSensors")
        fun setRecyclerViewPropertiesS(recyclerView: RecyclerView, items: List<ListItemSensor>?) {
            val adapter = recyclerView.adapter
            // A null list is skipped, leaving the current items untouched.
            if (adapter is SensorAdapter && items != null) adapter.submitList(items)
        }


        /**
         * Because requireAll is false, attributes missing from the layout arrive with the
         * binding's default values, which is false for these flags. Both unit flags are set before
         * submitList, so the adapter already has them when the new list is submitted.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:data", "app:useMile", "app:useMph"], requireAll = false)
        fun setRecyclerViewPropertiesChr(recyclerView: RecyclerView, list: List<ListItem>?, useMile: Boolean = false, useMph: Boolean = false) {
            val adapter = recyclerView.adapter
            if (adapter is ChronologyAdapter) {
                adapter.useMile = useMile
                adapter.useMph = useMph
                adapter.submitList(list)
            }
        }

        /**
         * The attribute app:dataZones is shared with the select-zone setter below and is resolved
         * by list element type. A null list is ignored.
         */
        @JvmStatic
        @BindingAdapter("app:dataZones")
        fun setRecyclerViewPropertiesZ(recyclerView: RecyclerView, items: List<ListItemZone>?) {
            val adapter = recyclerView.adapter
            if (adapter is ZonesAdapter && items != null) adapter.submitList(items)
        }

        /**
         * This setter handles select-zone items and, like the zones setter, ignores a null list.
         */
        @JvmStatic
        @BindingAdapter("app:dataZones")
        fun setRecyclerViewPropertiesSZ(recyclerView: RecyclerView, items: List<SelectZonesItem>?) {
            val adapter = recyclerView.adapter
            if (adapter is SelectZonesAdapter && items != null) adapter.submitList(items)
        }

        /**
         * Null violation lists are forwarded to submitList.
         */
        @JvmStatic
        @BindingAdapter("app:dataViolations")
        fun setRecyclerViewPropertiesV(
            recyclerView: RecyclerView,
            items: List<DriverQualityResult.Violation>?
        ) {
            val adapter = recyclerView.adapter
            if (adapter is ViolationsAdapter) {
                adapter.submitList(items)
            }
        }

        /**
         * Null event lists are passed through to submitList.
         */
        @JvmStatic
        @BindingAdapter("app:videoEvent")
        fun setRecyclerViewPropertiesVE2(recyclerView: RecyclerView, items: List<UiVideoEventItem>?) {
            val adapter = recyclerView.adapter
            if (adapter is VideoEventsAdapter) {
                adapter.submitList(items)
            }
        }
    }
}
