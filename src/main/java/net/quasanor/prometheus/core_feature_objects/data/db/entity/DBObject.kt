package net.quasanor.prometheus.core_feature_objects.data.db.entity

/**
 * Data class equality covers every field, so a stub and the loaded object with the same objectId
 * are not equal.
 */
data class DBObject(
    var objectId: Long,
    var name: String = "",
    var icon: String? = null,
    var loadTimeStamp: Long = 0,
    var isStub: Boolean = false,
    var isSelected: Boolean = false,
    var lastMessage: DBMessage? = null,
    var apolloEld: Boolean = false,
    var hasVideo: Boolean = false
) {
    // Placeholder object known only by its id
    constructor(objectId: Long) : this(objectId, "", null, 0, true, false, null, false)
}
