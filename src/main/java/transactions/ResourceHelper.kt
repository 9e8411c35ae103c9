package transactions

/** The API's answer to user/transactions: one page of the history and whether more follow. */
class ResourceHelper(val transactions: ArrayList<Transaction>?, val hasMore: Boolean)
