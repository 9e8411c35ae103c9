/*
 * Shows HelpFragment in the help layout. Before that, it appends InviteLayouts.twentySecondItems
 * to the inherited inviteDataList, and passes the container view to setupContainer when the layout
 * has one.
 */
package com.ixritec.common.gui.activities

import android.os.Bundle
import android.view.View
import com.ixritec.common.gui.base.BaseActivity
import gift.freecards.apex.R
import invite.InviteLayouts
import app.blackmarket.ui.HelpFragment

class SupportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inviteDataList.addAll(InviteLayouts.twentySecondItems)

        setContentView(R.layout.activity_help)
        findViewById<View>(R.id.container)?.let {
            setupContainer(this, it, savedInstanceState)
        }
        // Skipped on recreation, when the fragment manager restores the fragment tagged SUPPORT
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, HelpFragment.newInstance(), "SUPPORT")
                .commit()
        }
    }
}
