package config

/** The build's fixed payout settings. */
object AppConfig {
    /** The page where gift codes are redeemed; none is set, so the redeem button stays hidden. */
    val REDEEM_LINK: String? = null

    /** When set, a gift code made of several comma-separated codes shows only the first. */
    val REQUIRED_TO_SEPARATE_CODES = false
}
