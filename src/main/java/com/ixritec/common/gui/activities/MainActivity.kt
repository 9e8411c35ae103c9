/*
 * Hosts the app's navigation drawer and NavHostFragment, and builds Intents that restart the app
 * at a named screen. onCreate wires the drawer to the NavController, forwards an optional
 * "to_screen" extra to the main menu destination, and hooks the header's close and logout
 * controls. Profile updates from ProfileManager are observed and drawn into the drawer header.
 * Back presses pop a single back-stack entry, or otherwise need a second press within two seconds
 * to exit. The drawer menu may be switched to a two-column grid through reflection.
 */
package com.ixritec.common.gui.activities

import ColorUtils.ResourceHelper.getColor as colorOf
import ColorUtils.ResourceHelper.getDrawable as drawableOf
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.GridLayoutManager
import app.profile.ProfileManager
import app.profile.ProfileResult
import app.ui.binding.MainLayoutBinding
import com.google.android.material.internal.NavigationMenuPresenter
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import com.ixritec.common.gui.base.BindingActivity
import com.squareup.picasso.Picasso
import app.localization.AppHelper.runIfOnline
import gift.freecards.apex.R
import imaging.ImageTransform
import session.LogoutHelper
import util.isNavGridSupported

class MainActivity : BindingActivity<MainLayoutBinding>() {

    companion object {
        /**
         * These three helpers start LaunchActivity, not MainActivity, and only differ in the
         * "to_screen" value they pass along.
         */
        fun cashbackIntent(context: Context): Intent =
            Intent(context.applicationContext, LaunchActivity::class.java).apply {
                putExtra("to_screen", "CASHBACK")
                // The two flags are distinct single bits, so adding them gives the same value as
                // OR. Together they clear the existing task, so the new activity ends up alone in
                // a fresh task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        fun payoutsIntent(context: Context): Intent =
            Intent(context.applicationContext, LaunchActivity::class.java).apply {
                putExtra("to_screen", "PAYOUTS")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        fun chestIntent(context: Context): Intent =
            Intent(context.applicationContext, LaunchActivity::class.java).apply {
                putExtra("to_screen", "CHEST")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        /**
         * A null destination leaves out the "to_screen" extra, so onCreate does not navigate to
         * the main menu.
         */
        fun createIntent(context: Context, destination: String?): Intent =
            Intent(context.applicationContext, MainActivity::class.java).apply {
                destination?.let { putExtra("to_screen", it) }
                flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
    }

    /**
     * Starts at 0, so the first check in onBackPressed always fails and shows the toast instead of
     * exiting.
     */
    private var lastBackPressTime: Long = 0L

    // Lays the drawer menu out as a two-column grid by reaching into the material internals.
    private fun configureNavMenuGrid() {

        // When the grid is not supported, the default list layout stays.
        if (!isNavGridSupported(this)) {
            return
        }

        val navView: NavigationView = binding.root.findViewById(R.id.nav_view)
        // getDeclaredField only looks at fields declared on the exact runtime class and throws
        // NoSuchFieldException when the name is absent. isAccessible is needed to read the private
        // field.
        val field1 = navView.javaClass.getDeclaredField("presenter")
        field1.isAccessible = true
        val presenter = field1.get(navView) as NavigationMenuPresenter

        val field2 = presenter.javaClass.getDeclaredField("menuView")
        field2.isAccessible = true
        val menuView = field2.get(presenter) as NavigationMenuView

        // Two spans per row. MainActivitySpanSizeLookup gives position 0 both spans, so the first
        // item fills a full row and the rest pair up.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.setSpanSizeLookup(MainActivitySpanSizeLookup())

        menuView.layoutManager = layoutManager
    }

    private fun onNavItemSelected(navController: NavController, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_user_agreement -> {
                // These two destinations are reached only through the runIfOnline block, while
                // every other item navigates straight to the destination with the item's id.
                runIfOnline {
                    navController.navigate(R.id.nav_user_agreement)
                }
            }
            R.id.nav_privacy -> {
                runIfOnline {
                    navController.navigate(R.id.nav_privacy)
                }
            }

            else -> {
                navController.navigate(item.itemId)
            }
        }
        // The drawer closes and true is returned for every item, including when the runIfOnline
        // block does not navigate.
        closeDrawer()
        return true
    }

    private fun bindUserInfo(profile: ProfileResult) {

        val headerView: View = binding.navView.getHeaderView(0)

        // Nothing in the header changes when the profile has no data or no user.
        profile.data?.user?.let {dto ->
            val closeDrawableIcon = drawableOf(R.drawable.ic_account_help)!!
            closeDrawableIcon.setTint(colorOf(R.color.main_nav_drawer_text_color))

            headerView.findViewById<ImageView>(R.id.drawer_menu_user_icon_iv).also { iconView ->
                Picasso.get()
                    .load(dto.avatar)
                    .placeholder(closeDrawableIcon)
                    .transform(ImageTransform())
                    .into(iconView)
            }

            headerView.findViewById<TextView>(R.id.drawer_menu_username_tv).also {
                it.text = dto.name
            }

            headerView.findViewById<TextView>(R.id.drawer_menu_user_email_tv).also {
                it.text = dto.email
            }
        }
    }

    private fun onCloseClicked(view: View) {
        closeDrawer()
    }

    private fun onLogoutClicked(view: View) {
        LogoutHelper.logout(this)
    }

    fun openDrawer() {
        binding.drawerLayout.open()
    }

    fun closeDrawer() {
        binding.drawerLayout.close()
    }

    fun findMenuItem(id: Int): MenuItem = binding.navView.menu.findItem(id)

    override fun onBackPressed() {

        val fragmentManager = this.supportFragmentManager

        // With exactly one back-stack entry, Back only pops it. The two-press exit applies only
        // when the count is 0 or greater than 1.
        if (fragmentManager.backStackEntryCount == 1) {
            fragmentManager.popBackStack()
        } else {
            // Example: with a toast shown at t=10000 ms, a press at 11500 exits because 12000 >
            // 11500, while a press at 12500 shows the toast again and resets the time.
            if ((lastBackPressTime + 2000) > System.currentTimeMillis()) {
                super.onBackPressed()
            } else {
                lastBackPressTime = System.currentTimeMillis()
                val toast = Toast.makeText(this, R.string.main_base_press_again_to_exit, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    override fun createBindingInflater(): (LayoutInflater) -> MainLayoutBinding = MainActivityInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observing with this activity as the lifecycle owner stops updates once the activity is
        // destroyed.
        ProfileManager.profileResult.observe(this, this::onUserChanged)

        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController

        binding.navView.also {
            NavigationUI.setupWithNavController(it, navController)
        }

        intent.getStringExtra("to_screen")?.let {
            // Navigation happens only on first creation, so a recreated activity, for example
            // after rotation, does not push the main menu a second time.
            if (savedInstanceState == null) {
                val bundle = Bundle().apply {
                    putString("to_screen", it)
                }
                navController.navigate(R.id.nav_main_menu, bundle)
            }
        }

        // Setting this listener replaces the one that setupWithNavController installed, so every
        // drawer tap goes through onNavItemSelected.
        binding.navView.setNavigationItemSelectedListener { item ->
            onNavItemSelected(navController, item)
        }

        val navigationDrawerHeaderView: View = binding.navView.getHeaderView(0)

        val drawerMenuCloseIV: ImageView = navigationDrawerHeaderView.findViewById(R.id.drawer_menu_close_iv)
        val drawerMenuLogoutTV: TextView = navigationDrawerHeaderView.findViewById(R.id.drawer_menu_logout_tv)

        drawerMenuCloseIV.setOnClickListener(this::onCloseClicked)
        drawerMenuLogoutTV.setOnClickListener(this::onLogoutClicked)

        // Runs last, after the drawer has been wired to the NavController.
        configureNavMenuGrid()
    }

    private fun onUserChanged(profile: ProfileResult?) {
        profile?.let {
            bindUserInfo(it)
        }
    }

}
