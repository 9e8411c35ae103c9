/*
 * Adds the fragment only when savedInstanceState is null; after recreation the fragment manager
 * restores the one tagged ACCOUNT_FRAGMENT, so adding it again would stack a duplicate.
 */
package com.ixritec.common.gui.activities

import android.os.Bundle
import com.ixritec.common.gui.base.BaseActivity
import gift.freecards.apex.R
import withdrawal.WithdrawalFragment

/**
 * Hosts the account screen (WithdrawalFragment) inside the help layout's container.
 */
class SignupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, WithdrawalFragment(), "ACCOUNT_FRAGMENT")
                .commit()
        }
    }
}
