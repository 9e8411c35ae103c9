package transactions

/** A transaction of the user's history, with the events (steps) of its offer. */
class Transaction(
    val id: String,
    val title: String,
    val payout: Double,
    val currency: String,
    val status: String,
    val imageUrl: String?,
    val events: List<Event>
) {
    /**
     * An offer step; status and value stay as the API's text.
     */
    class Event(val status: String, val name: String, val value: String)
}
