/*
 * Gson model for a response whose nested data object may hold a url string.
 */
package net.quasanor.prometheus.core_feature_video.data.net.dto

import com.google.gson.annotations.SerializedName

data class DtoSurfsightUrl(
    @SerializedName("data")
    val data: ContentData?
) {
    data class ContentData(
        @SerializedName("url")
        val url: String?
    )

}
