/*
 * A color plus two times in seconds, embedded three times in DBEld.
 */
package net.quasanor.prometheus.core_feature_eld.data.data.entitiy

data class DBEldItem(
    var color: Int?,
    var time1: Long?,
    var time2: Long?
)
