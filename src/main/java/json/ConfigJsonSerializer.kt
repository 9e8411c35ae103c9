package json

import com.google.gson.Gson

/** Stores the offerwall config (and offers passed between screens) as JSON. */
class ConfigJsonSerializer {
    private val gson = Gson()

    fun serialize(value: Any): String = gson.toJson(value)

    /**
     * Gson returns null for a null or empty json string, hence the nullable result.
     */
    fun <T> deserialize(json: String?, type: Class<T>): T? = gson.fromJson(json, type)
}
