package app.messages

/** The profile holds no pay system to withdraw with. */
object NoPaySystemException : IllegalStateException("The profile has no pay system")
