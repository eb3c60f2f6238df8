/*
 * Describes a command template, with a shortcut constructor and a display string.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

data class CommandTemplate(
    val id: Long,
    val name: String?,
    val text: String?,
    val type: String?
) {
    /**
     * Sets id to -1 and reuses the text as the name.
     */
    constructor(text: String, type: String) : this(
        id = -1L,
        name = text,
        text = text,
        type = type
    )

    /**
     * Shows "-" when name is null.
     */
    override fun toString() = name ?: "-"
}
