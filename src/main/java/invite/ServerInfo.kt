/*
 * Moves the invite screen's share button onto its own row directly beneath the code row. Sizes are
 * given in dp and converted to pixels when the view is bound.
 */
package invite

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import gift.freecards.apex.R
import ColorUtils.ResourceHelper as DpConverter

/**
 * By default the moved button is 64 dp tall and has a 20 dp margin on each side.
 */
class ServerInfo(private val heightDp: Int = 64, private val marginDp: Int = 20) : InviteSection {
    // Moves the share button out of the code row and places it below that row in the root layout.
    override fun bindView(activity: Activity, view: View, savedInstanceState: Bundle?) {
        val shareButton: TextView = view.findViewById(R.id.btn_invite_share)
        val codeLayout: LinearLayout = view.findViewById(R.id.invite_code_ll)

        val rootLayout: RelativeLayout = view.findViewById(R.id.inviteRootRl)

        // The button must be detached first: a view can have only one parent, and addView throws
        // IllegalStateException for a child that still has one.
        codeLayout.removeView(shareButton)

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            DpConverter.dpToPx(heightDp)
        )

        // These rules place the button under the code row and stretch it between that row's start
        // and end edges.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.invite_code_ll)
        layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.invite_code_ll)
        layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.invite_code_ll)

        // The same dp margin is applied on all four sides, so marginDp = 20 gives a 20 dp gap
        // around the button.
        layoutParams.setMargins(
            DpConverter.dpToPx(marginDp),
            DpConverter.dpToPx(marginDp),
            DpConverter.dpToPx(marginDp),
            DpConverter.dpToPx(marginDp),
        )

        rootLayout.addView(shareButton, layoutParams)
    }
}
