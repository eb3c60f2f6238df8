/*
 * Gson model pairing an optional channel name with a url declared non-null.
 */
package net.quasanor.prometheus.core_feature_video.data.net.dto

import com.google.gson.annotations.SerializedName

data class DtoVideoChannel(
    @SerializedName("name")
    val name: String?,

    @SerializedName("url")
    val url: String
)
