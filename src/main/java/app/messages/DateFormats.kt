package app.messages

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** The format of the dates the app shows. */
object DateFormats {
    val dateFormat: DateFormat
        get() = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
}
