package attrs

/** The feature defaults before the backend's config has come; null leaves it to the config. */
object AttrDefaults {
    /**
     * Each null leaves the feature's switch to the backend's config alone.
     */
    val rateApp: Boolean? = null

    val cashback: Boolean? = null

    val twitch: Boolean? = null
}
