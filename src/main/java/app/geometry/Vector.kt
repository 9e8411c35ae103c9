/*
 * A mutable 2D vector whose methods change x and y in place instead of returning new vectors.
 */
package app.geometry

/** Изменяемый 2д вектор */
internal data class Vector(internal var x: Float = 0f, internal var y: Float = 0f) {
  fun addScaled(v: Vector, factor: Float) {
    x += v.x * factor
    y += v.y * factor
  }

  fun scale(factor: Float) {
    x *= factor
    y *= factor
  }

  fun add(v: Vector) {
    x += v.x
    y += v.y
  }
}
