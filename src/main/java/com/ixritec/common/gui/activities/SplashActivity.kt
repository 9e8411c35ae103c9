package com.ixritec.common.gui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import logging.ErrorLogger
import navigation.ActivityLauncher
import appconfig.AppConfigManager as FirstRunChecker
import ColorUtils.IntentFactory

/**
 * Root activity of the application that starts the onboarding or launch screen and closes itself
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Direct intent for launch screen activity
     *
     * @return user launch screen intent
     */
    private fun createLaunchIntent(): Intent {
        // The first run goes to onboarding, and every later run goes to the launch screen.
        val activity = if (FirstRunChecker.isFirstRun()) {
            OnboardingActivity::class.java
        } else {
            LaunchActivity::class.java
        }

        val intent = IntentFactory.newIntent(activity)
        // This assignment replaces all flags instead of adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ErrorLogger.v("start app with %s", activity.name)
        return intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        ActivityLauncher.start(this, createLaunchIntent())
        // Closing right after the start keeps the splash out of the back stack.
        finish() // always close the launch activity
    }
}
