/*
 * Contract for a section that adjusts an inflated view; taking parameters is optional.
 */
package invite

import android.app.Activity
import android.os.Bundle
import android.view.View

interface InviteSection {

    fun bindView(activity: Activity, view: View, savedInstanceState: Bundle?)

    fun applyParams(params: List<Any?>) {}
}
