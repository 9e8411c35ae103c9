package app.messages

import ColorUtils.getString
import gift.freecards.apex.R

/** Errors the app raises itself. */
object Messages {
    /** Thrown by the black-market calls for a pay system that is not discrete or needs a game name. */
    val unsupportedPaySystem: Throwable
        get() = IllegalArgumentException(R.string.payouts_invalid_paysystem_message.getString())
}
