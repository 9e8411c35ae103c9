/*
 * Holds one ad offer as Gson maps it from JSON. Every field but promotionPayout names its JSON key
 * through SerializedName. equals and hashCode both use all nine values, so two Ads are equal only
 * when every field matches.
 */
package addata

import com.google.gson.annotations.SerializedName

class Ad(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("payout") val payout: String?,
    promotionPayout: String?,
    @field:SerializedName("currency") val currency: String?,
    @field:SerializedName("link") val link: String,
    @field:SerializedName("name") var name: String,
    @field:SerializedName("description") val description: String,
    @field:SerializedName("logo") val logo: String,
    @field:SerializedName("visited") val visited: Boolean
) {
    /**
     * A mutable property set from the plain constructor parameter in init. It has no
     * SerializedName, so Gson maps it by its field name, promotionPayout.
     */
    var promotionPayout: String?

    init {
        this.promotionPayout = promotionPayout
    }

    /**
     * name and promotionPayout are var, so changing either after an Ad is put in a hashed
     * collection changes its equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Ad) return false

        if (id != other.id) return false
        if (payout != other.payout) return false
        if (promotionPayout != other.promotionPayout) return false
        if (currency != other.currency) return false
        if (link != other.link) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (logo != other.logo) return false
        return visited == other.visited
    }

    /**
     * Folds the fields in declaration order with the usual multiply-by-31 step. Null nullable
     * fields add 0, and visited adds 1 or 0; for example, with id 5, payout null and all else
     * empty, the first step gives 155.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (payout?.hashCode() ?: 0)
        result = 31 * result + (promotionPayout?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + link.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + (if (visited) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Ad(id=$id, payout=$payout, promotionPayout=$promotionPayout, currency=$currency, link=$link" +
            ", name=$name, description=$description, logo=$logo, visited=$visited)"
    }
}
