/*
 * Binds the offerwall fragment layout: inflate builds the view tree from
 * R.layout.fragment_offerwall, and bind collects five required children under a SwipeRefreshLayout
 * root, throwing with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import gift.freecards.apex.R;

public final class FragmentOfferwallBinding implements ViewBinding {
    private final SwipeRefreshLayout root;
    public final TextView hintText;
    /**
     * Same SwipeRefreshLayout as the private root; bind passes one object for both.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    /**
     * Typed only as View, so bind does no cast for it and a widget of any class with that id is
     * accepted.
     */
    public final View separatorView;
    public final ProgressBar progressBar;

    private FragmentOfferwallBinding(SwipeRefreshLayout root, TextView hintTv, SwipeRefreshLayout refreshLayout, TextView titleTv, RecyclerView recyclerView, View separatorView, ProgressBar progressBar) {
        this.root = root;
        this.hintText = hintTv;
        this.refreshLayout = refreshLayout;
        this.titleText = titleTv;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
        this.progressBar = progressBar;
    }

    /**
     * Inflates with attachment off and adds the view itself when attachToRoot is true; root must
     * then be non-null.
     */
    public static FragmentOfferwallBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        View view = layoutInflater.inflate(R.layout.fragment_offerwall, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentOfferwallBinding bind(View root) {
        int id;
        id = R.id.offerwall_hint_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.offerwall_hint_tv);
        if (textView != null) {
            // The root is cast only after the hint lookup succeeds, so a root of the wrong type
            // surfaces only when offerwall_hint_tv exists.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root;
            id = R.id.offerwall_title_tv;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.offerwall_title_tv);
            if (titleText != null) {
                id = R.id.offerwalls_rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.offerwalls_rv);
                if (recyclerView != null) {
                    id = R.id.offerwalls_separator_view;
                    View separatorView = ViewBindings.findChildViewById(root, R.id.offerwalls_separator_view);
                    if (separatorView != null) {
                        // This id comes from a different R class than the rest, so the layout must
                        // hold a view carrying that progress_bar id; its name is what the
                        // exception reports if it is absent.
                        id = com.tapr.R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, com.tapr.R.id.progress_bar);
                        if (progressBar != null) {
                            return new FragmentOfferwallBinding(swipeRefreshLayout, textView, swipeRefreshLayout, titleText, recyclerView, separatorView, progressBar);
                        }
                    }
                }
            }
        }
        // id holds the failed lookup's resource, so the message names the first missing child in
        // lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.root;
    }
}
