package offers

/**
 * An offer of the API's campaigns list. A multi-step offer has steps, each with its own payout;
 * boostedPayout is set while the offer pays more.
 */
class OfferItem(
    private val title: String?,
    private val subtitle: String?,
    private val description: String?,
    private val payout: String?,
    private val boostedPayout: String?,
    private val currency: String?,
    private val imageUrl: String?,
    private val link: String?,
    private val steps: List<Step>?,
    private val hideDivider: Boolean?,
    private val platforms: List<String>?,
    private val multiStep: Boolean?
) {
    /**
     * Step payouts are kept as text; nothing here parses them into numbers.
     */
    class Step(val name: String?, val payout: String?)

    fun title() = title
    fun subtitle() = subtitle
    fun description() = description
    fun payout() = payout
    fun boostedPayout() = boostedPayout
    fun currency() = currency
    fun imageUrl() = imageUrl
    fun link() = link
    fun steps() = steps
    fun hideDivider() = hideDivider
    fun platforms() = platforms
    /**
     * The flag stays nullable: a missing value is null rather than false, so test it against true.
     */
    fun isMultiStep() = multiStep
}
