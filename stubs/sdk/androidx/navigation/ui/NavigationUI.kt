// Stand-in for androidx.navigation.ui.NavigationUI (navigation-ui is not served here): joins a
// NavigationView to a NavController, so an item opens its destination and the current one is checked.
package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView

object NavigationUI {

    @JvmStatic
    fun setupWithNavController(navigationView: NavigationView, navController: NavController) {
        navigationView.setNavigationItemSelectedListener { item ->
            navController.graph.findNode(item.itemId)?.let { navController.navigate(item.itemId) } != null
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            navigationView.menu.findItem(destination.id)?.isChecked = true
        }
    }
}
