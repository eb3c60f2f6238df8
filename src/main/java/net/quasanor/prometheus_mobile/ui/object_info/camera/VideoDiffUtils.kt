/*
 * Tells DiffUtil how to compare two lists of video sources, where a null list counts as empty.
 */
package net.quasanor.prometheus_mobile.ui.object_info.camera

import androidx.recyclerview.widget.DiffUtil

import net.quasanor.prometheus_mobile.ui.common.UiVideoSource

class VideoDiffUtils(private val oldList: List<UiVideoSource>?, val newList: List<UiVideoSource>?) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList?.size ?: 0

    override fun getNewListSize() = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the triple of id, cameraId and deviceId; all three must match for two
        // positions to be the same item.
        return oldList?.get(oldItemPosition)?.id == newList?.get(newItemPosition)?.id &&
                oldList?.get(oldItemPosition)?.cameraId == newList?.get(newItemPosition)?.cameraId &&
                oldList?.get(oldItemPosition)?.deviceId == newList?.get(newItemPosition)?.deviceId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents count as unchanged when deviceType, videoType, name and url all match, so
        // DiffUtil reports a change only when one of these differs.
        return oldList?.get(oldItemPosition)?.deviceType == newList?.get(newItemPosition)?.deviceType &&
                oldList?.get(oldItemPosition)?.videoType == newList?.get(newItemPosition)?.videoType &&
                oldList?.get(oldItemPosition)?.name == newList?.get(newItemPosition)?.name &&
                oldList?.get(oldItemPosition)?.url == newList?.get(newItemPosition)?.url
    }
}
