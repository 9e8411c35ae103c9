/*
 * One tip content block whose type string selects its role. Each is-check also requires a non-null
 * value, except isSeparator, which needs no value.
 */
package com.ixritec.common.network.models.tips

data class TipItemDto(
    val type: String,
    val value: String?
) {
    val isTitle: Boolean
        get() = type == "title" && value != null

    val isSubtitle: Boolean
        get() = type == "subtitle" && value != null

    val isImage: Boolean
        get() = type == "image" && value != null

    val isBullet: Boolean
        get() = type == "bullet" && value != null

    val isSeparator: Boolean
        get() = type == "separator"
}
