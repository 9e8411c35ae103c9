package tracking

object TrackingParams {
    /** Puts [value] under [key] unless it is null. */
    fun putIfNotNull(params: MutableMap<String, String>, key: String, value: String?) {
        // A null value leaves any existing entry under key untouched.
        if (value != null) params[key] = value
    }
}
