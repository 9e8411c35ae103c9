package app.localization

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The app's JSON parser and the flags of the current login. */
object JsonProvider {
    private var gson: Gson = Gson()

    private var sessionStarted = false

    private var profileLoaded = false

    fun init(context: Context) {
        gson = GsonBuilder().create()
    }

    fun parser(): Gson = gson

    fun setSessionStarted(started: Boolean) {
        sessionStarted = started
    }

    fun setProfileLoaded(loaded: Boolean) {
        profileLoaded = loaded
    }
}
