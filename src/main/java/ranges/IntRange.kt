package ranges

/**
 * Represents a range of values of type `Int`, both ends inclusive.
 * @property start Gets the start value of the range.
 * @property endInclusive Gets the last value of the range.
 */
class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
    val start: Int get() = first

    val endInclusive: Int get() = last

    /** Determines whether the specified [value] belongs to the range. */
    operator fun contains(value: Int): Boolean = first <= value && value <= last

    /**
     * Any two empty ranges are equal whatever their bounds, so 1..0 equals 5..2.
     */
    override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1 to stay consistent with equals; for example, 2..3 hashes to
     * 31*2+3 = 65.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first + last)

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY = IntRange(1, 0)
    }
}
