package model

/**
 * The offerwall's settings from the API's app/config: the theme, the tabs in their order, the
 * sections whose lists the loading screen waits for, and a payout boost that ends at endsAt.
 */
class AppConfig(
    val themeName: String?,
    val sortedFragments: List<String>?,
    private val sections: List<String>?,
    val enabled: Boolean?,
    val multiplier: Double?,
    val endsAt: String?
) {
    /**
     * Returns the list as held, null included.
     */
    fun sections(): List<String>? = sections
}
