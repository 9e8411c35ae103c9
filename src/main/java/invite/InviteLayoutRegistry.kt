/*
 * Keeps twenty-three separate, initially empty lists of InviteSection objects that a subclass
 * fills during its own initialization by calling addConfigs. The lists are public and mutable, so
 * anything holding the registry can read or change them. Within each list, sections keep the order
 * in which they were added.
 */
package invite

import java.util.Collections

/**
 * Open so that a singleton object can extend it and fill the buckets from its init block.
 */
open class InviteLayoutRegistry {
    /**
     * The buckets differ only by field; nothing in this class reads them back.
     */
    val firstItems: MutableList<InviteSection> = mutableListOf()
    val secondItems: MutableList<InviteSection> = mutableListOf()
    val thirdItems: MutableList<InviteSection> = mutableListOf()
    val fourthItems: MutableList<InviteSection> = mutableListOf()
    val fifthItems: MutableList<InviteSection> = mutableListOf()
    val sixthItems: MutableList<InviteSection> = mutableListOf()
    val seventhItems: MutableList<InviteSection> = mutableListOf()
    val eighthItems: MutableList<InviteSection> = mutableListOf()
    val ninthItems: MutableList<InviteSection> = mutableListOf()
    val tenthItems: MutableList<InviteSection> = mutableListOf()
    val eleventhItems: MutableList<InviteSection> = mutableListOf()
    val twelfthItems: MutableList<InviteSection> = mutableListOf()
    val thirteenthItems: MutableList<InviteSection> = mutableListOf()
    val fourteenthItems: MutableList<InviteSection> = mutableListOf()
    val fifteenthItems: MutableList<InviteSection> = mutableListOf()
    val sixteenthItems: MutableList<InviteSection> = mutableListOf()
    val seventeenthItems: MutableList<InviteSection> = mutableListOf()
    val eighteenthItems: MutableList<InviteSection> = mutableListOf()
    val nineteenthItems: MutableList<InviteSection> = mutableListOf()
    val twentiethItems: MutableList<InviteSection> = mutableListOf()
    val twentyFirstItems: MutableList<InviteSection> = mutableListOf()
    val twentySecondItems: MutableList<InviteSection> = mutableListOf()
    val twentyThirdItems: MutableList<InviteSection> = mutableListOf()

    /**
     * Appends configs to the end of target in argument order. Passing no configs leaves target
     * unchanged, and a section passed twice is stored twice.
     */
    fun addConfigs(target: MutableList<InviteSection>, vararg configs: InviteSection) {
        Collections.addAll(target, *configs)
    }
}
