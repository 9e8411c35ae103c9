package ranges

/**
 * Ensures that [value] lies between [min] and [max].
 *
 * @return [value] if it lies in the range, or the range endpoint nearer to it otherwise.
 */
public fun coerceIn(value: Int, min: Int, max: Int): Int {
    // An inverted range is rejected rather than resolved to either endpoint.
    if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${max} is less than minimum ${min}.")
    if ((value < min)) return min
    if ((value > max)) return max
    return value
}

/**
 * Ensures that this value is not less than the specified [minimumValue].
 *
 * @return this value if it's greater than or equal to the [minimumValue] or the [minimumValue] otherwise.
 */
public fun coerceAtLeast(value: Int, minimumValue: Int): Int {
    return if (value < minimumValue) minimumValue else value
}

/**
 * Creates a range from this value up to but excluding the specified [to] value.
 * If the range is empty `to <= this` it contains no values.
 */
public inline infix fun Int.until(to: Int): IntRange {
    // Here to - 1 would wrap to Int.MAX_VALUE, giving a huge range, so an empty one is returned
    // instead. For example, 0 until 0 is 0..-1, which is empty.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    // The end is exclusive: 2 until 5 is 2..4.
    return IntRange(this, to - 1)
}

/**
 * Ensures that this value is not greater than the specified [maximumValue].
 *
 * @return this value if it's less than or equal to the [maximumValue] or the [maximumValue] otherwise.
 */
public fun coerceAtMost(value: Int, maximumValue: Int): Int {
    return if (value > maximumValue) maximumValue else value
}

/** Creates a progression from this value down to [to], inclusive, with step -1. */
infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

public fun coerceAtLeast(value: Long, minimumValue: Long): Long {
    return if (value < minimumValue) minimumValue else value
}

public fun coerceAtMost(value: Long, maximumValue: Long): Long {
    return if (value > maximumValue) maximumValue else value
}

public fun coerceAtLeast(value: Double, minimumValue: Double): Double {
    return if (value < minimumValue) minimumValue else value
}
