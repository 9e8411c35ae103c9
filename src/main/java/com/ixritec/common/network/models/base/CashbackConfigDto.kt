/*
 * Holds a cashback percent and count, both nullable and defaulting to 0.0 and 0; equality and hash
 * compare both fields, and a null field hashes as 0.
 */
package com.ixritec.common.network.models.base

class CashbackConfigDto(
    val percent: Double? = 0.0,
    val count: Long? = 0L
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashbackConfigDto) return false

        if (percent != other.percent) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = percent?.hashCode() ?: 0
        result = 31 * result + (count?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CashbackConfigDto(percent=$percent, count=$count)"
    }
}
