/*
 * Binds the main layout, whose root is a RightDrawerLayout holding a fragment container and a
 * navigation view. bind casts the root first and then finds the two required children, throwing
 * with the missing child's resource name. inflate builds the tree and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.navigation.NavigationView;
import com.ixritec.common.gui.util.views.RightDrawerLayout;

import gift.freecards.apex.R;

public final class MainLayoutBinding implements ViewBinding {
    private final RightDrawerLayout root;
    public final RightDrawerLayout drawerLayout;
    public final FragmentContainerView navHostFragment;
    public final NavigationView navView;

    /**
     * root and drawerLayout receive the same object from bind.
     */
    private MainLayoutBinding(RightDrawerLayout root, RightDrawerLayout drawerLayout, FragmentContainerView navHostFragment, NavigationView navView) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.navHostFragment = navHostFragment;
        this.navView = navView;
    }

    public static MainLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        View view = layoutInflater.inflate(R.layout.main_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Passes a null parent and no attachment, so the view is inflated without parent layout params
     * and left unattached.
     */
    public static MainLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MainLayoutBinding bind(View root) {
        int id;
        // Cast before any lookup, so a root of another type fails with ClassCastException even
        // when both children exist.
        RightDrawerLayout drawerLayout = (RightDrawerLayout) root;
        id = R.id.nav_host_fragment;
        FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.nav_host_fragment);
        if (navHostFragment != null) {
            id = R.id.nav_view;
            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(root, R.id.nav_view);
            if (navigationView != null) {
                return new MainLayoutBinding(drawerLayout, drawerLayout, navHostFragment, navigationView);
            }
        }
        // Reached only after a null lookup, by which point id holds that lookup's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public RightDrawerLayout getRoot() {
        return this.root;
    }
}
