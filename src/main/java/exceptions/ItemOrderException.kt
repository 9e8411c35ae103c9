package exceptions

/** A tips list whose items stand in an order the tips view can't lay out. */
class ItemOrderException(message: String) : IllegalStateException(message)
