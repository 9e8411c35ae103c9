// Stand-in for the offer wall SDK's logger switch (Fyber's; not served by any registry).
package sdklog

object SdkLog {
    var isEnabled = false
        private set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
