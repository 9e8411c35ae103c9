package StatusModel

/**
 * Says which of Background's two resources a theme is meant to show.
 */
enum class BackgroundType {
    GRADIENT, SOLID
}
