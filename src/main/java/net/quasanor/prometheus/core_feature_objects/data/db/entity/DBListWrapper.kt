/*
 * Keep-annotated holder for a mutable list of DBPoint values named region.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

import androidx.annotation.Keep

@Keep
data class DBListWrapper(var region: ArrayList<DBPoint>)
