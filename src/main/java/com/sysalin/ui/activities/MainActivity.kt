/*
 * Hosts the main screen. It reads a JSON config from shared preferences, picks a visual profile
 * from AppRegistry by the config's theme name, styles the background, header and buttons from that
 * profile, and starts the navigation graph with the ordered fragment ids. While resumed, it shows
 * a once-a-second countdown in the header on the main looper and listens for a broadcast that
 * closes the activity; onResume starts both and onPause stops them. The first action press opens
 * the profile destination, and the next one replaces this activity with the loading screen. Until
 * the terms are accepted and stored, each launch shows a consent dialog.
 */
package com.sysalin.ui.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import app.ui.binding2.HomeTabsBinding
import model.AppConfig
import res.R
import json.ConfigJsonSerializer
import StatusModel.AppPreferences
import StatusModel.AppRegistry
import StatusModel.BackgroundType
import StatusModel.DimensionConverter
import StatusModel.LayoutProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MainActivity : AppCompatActivity() {

    private lateinit var viewBinding: HomeTabsBinding
    private lateinit var prefs: SharedPreferences
    private lateinit var navHostFragment: NavHostFragment
    private var profile: LayoutProvider? = null
    private var config: AppConfig? = null
    /**
     * Stays false until profileAction first navigates to the profile; after that, action presses
     * open the loading screen instead.
     */
    private var profileActionShown = false

    /**
     * The handler and runnable are kept so onPause can remove exactly the callback that was
     * posted.
     */
    private var countdownHandler: Handler? = null
    private var countdownRunnable: Runnable? = null
    private val countdownDelayMs = 1000L

    /**
     * Closes this activity when the end-activity action arrives; it is registered only between
     * onResume and onPause.
     */
    private val endActivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "MONLIX_END_ACTIVITY_EVENT") finish()
        }
    }

    /**
     * Lets outside code ask for the loading screen; onResume checks and clears this flag, so the
     * switch waits for the next resume.
     */
    private var pendingLoadingScreen = false

    fun setPendingLoadingScreen(pending: Boolean) {
        pendingLoadingScreen = pending
    }

    /**
     * The config's themeName must be a key in AppRegistry.themes, or the non-null assertion
     * throws.
     */
    private fun loadConfig() {
        val storedConfig = prefs.getString("MONLIX_APP_GLOBAL_CONFIG", "")
        config = ConfigJsonSerializer().deserialize(storedConfig, AppConfig::class.java)
        val themes = AppRegistry.themes
        profile = themes[config!!.themeName]!!
    }

    /**
     * Order matters: applyMenuAndHeader runs after applyActionButton and sets menuButton's image
     * again, so menuIconRes replaces actionButton.iconRes.
     */
    private fun bindProfileViews() {
        applyBackground()
        applyActionButton()
        applyAvatar()
        applyMenuAndHeader()
    }

    private fun applyBackground() {
        val bg = profile!!.background
        // A gradient background requires gradientRes; any other type uses solidColorRes only when
        // it is set, and otherwise leaves the layout's background alone.
        if (bg.type == BackgroundType.GRADIENT) {
            viewBinding.contentLayout.background = ContextCompat.getDrawable(this, profile!!.background.gradientRes!!)
        } else {
            profile!!.background.solidColorRes?.let {
                viewBinding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, it))
            }
        }
    }

    private fun applyActionButton() {
        viewBinding.menuButton.setImageDrawable(ContextCompat.getDrawable(this, profile!!.actionButton.iconRes))
        viewBinding.menuButton.background = profile!!.actionButton.backgroundRes?.let {
            ContextCompat.getDrawable(this, it)
        }
        // The dp padding is converted to pixels, truncated by toInt, and applied equally to all
        // four sides.
        if (profile!!.actionButton.paddingDp != null) {
            profile!!.actionButton.paddingDp?.let { dp ->
                val px = DimensionConverter.dpToPx(resources, dp).toInt()
                viewBinding.menuButton.setPadding(px, px, px, px)
            }
        }
    }

    private fun applyAvatar() {
        // The avatar drawable is loaded through Glide into the view bound as backButton.
        Glide.with(this)
            .load(ContextCompat.getDrawable(this, profile!!.avatarRes))
            .into(viewBinding.backButton)
    }

    private fun applyMenuAndHeader() {
        viewBinding.headerText.setBackgroundColor(ContextCompat.getColor(this, profile!!.headerColorRes))
        viewBinding.menuButton.setImageDrawable(ContextCompat.getDrawable(this, profile!!.menuIconRes))
        // The top bar keeps its layout background unless the profile's header supplies one.
        if (profile!!.header.backgroundRes != null) {
            viewBinding.topBar.background = profile!!.header.backgroundRes?.let {
                ContextCompat.getDrawable(this, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.monlix_main_activity)
        viewBinding.lifecycleOwner = this
        // prefs must be set before loadConfig, showTermsDialog or refClick run, because each of
        // them reads it.
        prefs = AppPreferences.getPreferences(this, "MONLIX_SHARED_PREFERENCES")

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val storedConfig = prefs.getString("MONLIX_APP_GLOBAL_CONFIG", "")
        // Profile styling is applied only when a config string has been stored; the empty default
        // means nothing is stored.
        if (storedConfig !== "") {
            loadConfig()
            bindProfileViews()
        }

        val bundle = Bundle()
        val fragmentIds = ArrayList<Int>()
        // Names with no registered fragment id are skipped and the rest keep their order, so
        // ["a","x","b"] with only a and b registered gives [id(a), id(b)].
        for (name in config!!.sortedFragments!!) {
            if (AppRegistry.fragments[name] != null) {
                fragmentIds.add(AppRegistry.fragments[name]!!)
            }
        }
        // The SORTED_FRAGMENTS key is added only when at least one name matched; otherwise the
        // graph receives an empty bundle.
        if (fragmentIds.size > 0) {
            bundle.putIntArray("SORTED_FRAGMENTS", fragmentIds.toIntArray())
        }

        // The graph is set only after the bundle is built, so the start destination receives the
        // ordered ids as arguments.
        navHostFragment.navController
            .setGraph(R.navigation.nav_graph, bundle)

        showTermsDialog()
    }

    override fun onResume() {
        super.onResume()
        startCountdownIfNeeded()
        if (pendingLoadingScreen) {
            pendingLoadingScreen = false
            openLoadingScreen()
        }
        // Pairs with unregisterReceiver in onPause, so each resume registers the receiver once.
        registerReceiver(endActivityReceiver, IntentFilter("MONLIX_END_ACTIVITY_EVENT"))
    }

    override fun onPause() {
        // Removing the pending tick stops the countdown while paused; the next onResume creates a
        // new handler and starts again.
        val handler = countdownHandler
        if (handler != null) {
            val runnable = countdownRunnable
            if (runnable != null) {
                handler.removeCallbacks(runnable)
            }
        }
        unregisterReceiver(endActivityReceiver)
        super.onPause()
    }

    fun close(view: View) { finish() }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When the profile has not been opened, finish is requested first, and profileAction still
        // runs afterwards.
        if (!profileActionShown) finish()
        profileAction(viewBinding.menuButton)
    }

    @Suppress("UNUSED_PARAMETER")
    fun refClick(view: View) {
        // The stored user id, or an empty string if none is stored, is appended to the referral
        // query before the link is opened in a viewer.
        val userId = prefs.getString("MONLIX_USER_ID", "")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://offerwall.example/?ref=offerwall-$userId")
        startActivity(intent)
    }

    /**
     * view must be an AppCompatImageView because of the cast. The first call also swaps in
     * actionIconRes and, when present, actionBackgroundRes.
     */
    fun profileAction(view: View) {
        if (!profileActionShown) {
            navHostFragment.navController.navigate(R.id.profile_fragment)
            profileActionShown = true
            (view as AppCompatImageView).setImageDrawable(
                ContextCompat.getDrawable(this, profile!!.actionButton.actionIconRes)
            )
            if (profile!!.actionButton.actionBackgroundRes != null) {
                viewBinding.menuButton.background = profile!!.actionButton.actionBackgroundRes?.let {
                    ContextCompat.getDrawable(this, it)
                }
            }
        } else {
            openLoadingScreen()
        }
    }

    private fun openLoadingScreen() {
        // Starts the loading screen, then finishes this activity; the fade pair applies to that
        // switch.
        startActivity(Intent(this, LoadingScreenActivity::class.java))
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun startCountdownIfNeeded() {
        val stored = prefs.getString("MONLIX_APP_GLOBAL_CONFIG", "")
        // The countdown runs only when a config is stored, enabled is true and multiplier is
        // non-null.
        if (stored === "") return
        // Loads the config here only if onCreate did not already load it.
        if (config == null) loadConfig()
        if (config?.enabled != true || config?.multiplier == null) return
        viewBinding.headerText.visibility = View.VISIBLE
        // Any exception during setup is printed and no tick is scheduled.
        try {
            countdownHandler = Handler(Looper.getMainLooper())
            updateCountdown()
            val runnable = Runnable { onCountdownTick() }
            countdownRunnable = runnable
            countdownHandler!!.postDelayed(runnable, countdownDelayMs)
        } catch (e: Exception) {
            println(e)
        }
    }

    // Refreshes the countdown text and schedules the next tick.
    private fun onCountdownTick() {
        updateCountdown()
        // Reposts the same runnable, so the chain keeps going until onPause removes it.
        countdownHandler!!.postDelayed(countdownRunnable!!, countdownDelayMs)
    }

    private fun updateCountdown() {
        val now = Date()
        // The pattern has no zone field, so the last character of endsAt is dropped and the
        // remaining text is read as UTC.
        val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }
        val diffMs = fmt.parse(config?.endsAt!!.dropLast(1))!!.time - now.time
        // Example: a diffMs of 90061000 gives 1d 1h 1m 1s. Once endsAt has passed, the values turn
        // negative, because Kotlin's % keeps the sign of the dividend.
        val sec = diffMs / 1000 % 60
        val min = diffMs / 60000 % 60
        val hr = diffMs / 3600000 % 24
        val day = diffMs / 86400000 % 365
        viewBinding.headerText.text =
            "Earn ${config?.multiplier}x more | Ends in ${day}d ${hr}h ${min}m ${sec}s"
    }

    private fun openFirstLink(activity: MainActivity, view: View?) {
        // Opens the privacy policy URL string resource with an ACTION_VIEW intent.
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.privacy_policy_url))
            )
        )
    }

    private fun openSecondLink(activity: MainActivity, view: View?) {
        // Opens the terms of use URL string resource the same way.
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.terms_of_use_url))
            )
        )
    }

    private fun showTermsDialog() {
        val accepted = prefs.getBoolean("MONLIX_TERMS_ACCEPTED", false)
        // Once acceptance is stored, later launches skip the dialog completely.
        if (accepted) return
        val dialog = Dialog(this).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(R.layout.app_consent_terms_screen_layout)
            it.setCancelable(true)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // This later setCancelable(false) overrides the earlier true, so back and outside taps
            // cannot dismiss the dialog.
            it.setCancelable(false)
        }
        val proceedBtn = dialog.findViewById<View>(R.id.proceed_button)
        val exitBtn = dialog.findViewById<View>(R.id.exit_button)
        val rowBtn = dialog.findViewById<LinearLayout>(R.id.terms_row)
        val termsBox = dialog.findViewById<CheckBox>(R.id.terms_checkbox)
        val policyBtn = dialog.findViewById<TextView>(R.id.privacy_policy_link)
        val tosBtn = dialog.findViewById<TextView>(R.id.terms_of_use_link)

        val params = dialog.window!!.attributes
        // The background dims at half strength, and a blur radius of 25 is added only on API 31
        // (S) and above.
        params.dimAmount = 0.5f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            params.setBlurBehindRadius(25)
        }
        dialog.window!!.attributes = params
        @Suppress("DEPRECATION")
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

        proceedBtn.setOnClickListener { v -> acceptTerms(termsBox, dialog, this, v) }
        exitBtn.setOnClickListener { v -> dismissAndExit(dialog, this, v) }
        // Tapping the row toggles the checkbox, and the proceed button looks and acts enabled only
        // while the box is checked.
        rowBtn.setOnClickListener { v -> toggleAcceptance(termsBox, proceedBtn, v) }
        policyBtn.setOnClickListener { v -> openFirstLink(this, v) }
        tosBtn.setOnClickListener { v -> openSecondLink(this, v) }
        dialog.show()
    }

    /**
     * The checkbox state is flipped here rather than by the box itself; alpha 0.3 plus isClickable
     * false marks proceed as disabled.
     */
    private fun toggleAcceptance(box: CheckBox, button: View, v: View?) {
        box.isChecked = !box.isChecked
        if (box.isChecked) {
            button.alpha = 1f
            button.isClickable = true
        } else {
            button.alpha = 0.3f
            button.isClickable = false
        }
    }

    private fun acceptTerms(box: CheckBox, dialog: Dialog, activity: MainActivity, v: View?) {
        // With the box unchecked, proceed does nothing and the dialog stays open.
        if (!box.isChecked) return
        dialog.dismiss()
        if (box.isChecked) {
            // The stored flag is what makes showTermsDialog return early on later launches.
            AppPreferences.putValue(activity.prefs, "MONLIX_TERMS_ACCEPTED", true)
        }
    }

    /**
     * Exit closes the dialog and the activity without storing acceptance, so the dialog appears
     * again on the next launch.
     */
    private fun dismissAndExit(dialog: Dialog, activity: MainActivity, v: View?) {
        dialog.dismiss()
        activity.finish()
    }
}
