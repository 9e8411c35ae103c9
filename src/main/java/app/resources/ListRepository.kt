package app.resources

/** A list that the offerwall loaded, kept for the process so that its screens can read it. */
class ListRepository<T> {
    /**
     * Empty until a load; assignment replaces the whole list at once.
     */
    var items: List<T> = emptyList()
}
