package app.geometry

/**
 * @param [sizeInDp] размер в dp
 * @param [mass] базовая масса объекта, не может быть равна 0
 * @param [massVariance] отклонение массы
 */
data class Size(val sizeInDp: Int, val mass: Float = 5f, val massVariance: Float = 0.2f) {
  init {
    // Zero mass throws IllegalArgumentException; negative values are still accepted.
    require(mass != 0f) { "mass=$mass must be != 0" }
  }

  companion object {
    val SMALL = Size(6, 4f)
    val MEDIUM = Size(8)
    val LARGE = Size(10, 6f)
  }
}
