package randombase

import java.util.Random

/**
 * A kotlin.random.Random drawing from a java.util.Random that subclasses supply.
 */
abstract class RandomSourceBase : kotlin.random.Random() {
    abstract val random: Random

    /**
     * Keeps the top bitCount bits: 8 gives 0..255. The mask returns 0 for a bitCount of 0, where
     * ushr(32) would not shift.
     */
    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    /** From is included, until excluded. */
    open fun nextLongBetween(from: Long, until: Long): Long = nextLong(from, until)
}
