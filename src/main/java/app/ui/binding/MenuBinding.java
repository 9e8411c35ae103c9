/*
 * Gives typed access to the views of the menu_new layout, whose root is a LinearLayout. inflate
 * builds the tree and hands it to bind, which looks up twenty-two child views in a fixed order and
 * throws an exception naming the first required ID it cannot find. The scroll view is the one
 * lookup allowed to come back null. The found views go positionally to the private constructor,
 * which stores the root twice, as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritec.gui.menu.MenuView;

import gift.freecards.apex.R;

public final class MenuBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button VideoButton;

    /**
     * Same object as rootView, because bind casts the root itself instead of looking up a child.
     */
    public final LinearLayout container;

    public final LinearLayout balanceBlock;

    /**
     * Typed as plain View, so a widget of any class with ID footer satisfies bind.
     */
    public final View footer;

    public final ImageButton helpButton;

    public final ImageView logo;

    public final MenuView mainMenuView;

    public final Button mainMenuWatchStreamsBtn;

    public final TextView minSum;

    public final LinearLayout minSumBlock;

    public final TextView minSumLabel;

    public final Button offersBtn;

    public final RelativeLayout panelBottom;

    /**
     * Bound from ID panelTop, while panelTopAlt below comes from the separate ID panel_top; both
     * must exist in the layout.
     */
    public final RelativeLayout panelTop;

    public final RelativeLayout panelTopAlt;

    public final FrameLayout playerContainer;

    public final ProgressBar progressBar;

    public final ImageButton refreshButton;

    /**
     * Can be null because bind does not require R.id.scrollView; check before use.
     */
    public final ScrollView scrollView;

    public final ImageView shine;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView userBalance;

    public final TextView userBalanceLabel;

    /**
     * Arguments are positional and many share a type (four TextViews, three Buttons, three
     * RelativeLayouts, three LinearLayouts counting the root). Here panelTopAlt comes before
     * panelTop, unlike the field order, and a swapped pair in bind still compiles but binds the
     * wrong views.
     */
    private MenuBinding(
            LinearLayout rootView,
            Button VideoButton,
            LinearLayout container,
            LinearLayout balanceBlock,
            View footer,
            ImageButton helpButton,
            ImageView logo,
            MenuView mainMenuView,
            Button mainMenuWatchStreamsBtn,
            TextView minSum,
            LinearLayout minSumBlock,
            TextView minSumLabel,
            Button offersBtn,
            RelativeLayout panelBottom,
            RelativeLayout panelTopAlt,
            RelativeLayout panelTop,
            FrameLayout playerContainer,
            ProgressBar progressBar,
            ImageButton refreshButton,
            ScrollView scrollView,
            ImageView shine,
            SwipeRefreshLayout swipeRefresh,
            TextView userBalance,
            TextView userBalanceLabel
    ) {
        this.rootView = rootView;
        this.VideoButton = VideoButton;
        this.container = container;
        this.balanceBlock = balanceBlock;
        this.footer = footer;
        this.helpButton = helpButton;
        this.logo = logo;
        this.mainMenuView = mainMenuView;
        this.mainMenuWatchStreamsBtn = mainMenuWatchStreamsBtn;
        this.minSum = minSum;
        this.minSumBlock = minSumBlock;
        this.minSumLabel = minSumLabel;
        this.offersBtn = offersBtn;
        this.panelBottom = panelBottom;
        this.panelTopAlt = panelTopAlt;
        this.panelTop = panelTop;
        this.playerContainer = playerContainer;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
        this.scrollView = scrollView;
        this.shine = shine;
        this.swipeRefresh = swipeRefresh;
        this.userBalance = userBalance;
        this.userBalanceLabel = userBalanceLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MenuBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean addToParent
    ) {
        // attachToRoot is false, so parent only supplies layout params; a null parent with
        // addToParent true fails at addView.
        View view = inflater.inflate(R.layout.menu_new, parent, false);
        if (addToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MenuBinding bind(View view) {

        int id;
        missingId:
        {
            // First required lookup. A missing VideoButton is reported before the root cast below
            // is attempted.
            id = R.id.VideoButton;
            Button VideoButton = ViewBindings.findChildViewById(view, id);
            if (VideoButton == null) {
                break missingId;
            }

            // The root cast comes after the first lookup: if VideoButton exists but the root is
            // not a LinearLayout, a ClassCastException is thrown here instead of a missing-ID
            // error.
            LinearLayout container = (LinearLayout) view;

            id = R.id.balanceBlock;
            LinearLayout balanceBlock = ViewBindings.findChildViewById(view, id);
            if (balanceBlock == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(view, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.help_btn;
            ImageButton helpButton = ViewBindings.findChildViewById(view, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(view, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.main_menu_view;
            MenuView mainMenuView = ViewBindings.findChildViewById(view, id);
            if (mainMenuView == null) {
                break missingId;
            }

            id = R.id.main_menu_watch_streams_btn;
            Button mainMenuWatchStreamsBtn = ViewBindings.findChildViewById(view, id);
            if (mainMenuWatchStreamsBtn == null) {
                break missingId;
            }

            id = R.id.minSum;
            TextView minSum = ViewBindings.findChildViewById(view, id);
            if (minSum == null) {
                break missingId;
            }

            id = R.id.minSumBlock;
            LinearLayout minSumBlock = ViewBindings.findChildViewById(view, id);
            if (minSumBlock == null) {
                break missingId;
            }

            id = R.id.minSumLabel;
            TextView minSumLabel = ViewBindings.findChildViewById(view, id);
            if (minSumLabel == null) {
                break missingId;
            }

            id = R.id.offers_btn;
            Button offersBtn = ViewBindings.findChildViewById(view, id);
            if (offersBtn == null) {
                break missingId;
            }

            id = R.id.panelBottom;
            RelativeLayout panelBottom = ViewBindings.findChildViewById(view, id);
            if (panelBottom == null) {
                break missingId;
            }

            // panel_top and the next lookup's panelTop are distinct IDs, and each is required on
            // its own.
            id = R.id.panel_top;
            RelativeLayout panelTopAlt = ViewBindings.findChildViewById(view, id);
            if (panelTopAlt == null) {
                break missingId;
            }

            id = R.id.panelTop;
            RelativeLayout panelTop = ViewBindings.findChildViewById(view, id);
            if (panelTop == null) {
                break missingId;
            }

            id = R.id.playerContainer;
            FrameLayout playerContainer = ViewBindings.findChildViewById(view, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refreshButton;
            ImageButton refreshButton = ViewBindings.findChildViewById(view, id);
            if (refreshButton == null) {
                break missingId;
            }

            // Optional view: may be null.
            ScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);

            // The optional lookup above never assigns id, so any failure from here on is still
            // reported under the ID of the required view that was being searched for.
            id = R.id.shine;
            ImageView shine = ViewBindings.findChildViewById(view, id);
            if (shine == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.userBalance;
            TextView userBalance = ViewBindings.findChildViewById(view, id);
            if (userBalance == null) {
                break missingId;
            }

            id = R.id.userBalanceLabel;
            TextView userBalanceLabel = ViewBindings.findChildViewById(view, id);
            if (userBalanceLabel == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object already held as container.
            return new MenuBinding(
                    (LinearLayout) view,
                    VideoButton,
                    container,
                    balanceBlock,
                    footer,
                    helpButton,
                    logo,
                    mainMenuView,
                    mainMenuWatchStreamsBtn,
                    minSum,
                    minSumBlock,
                    minSumLabel,
                    offersBtn,
                    panelBottom,
                    panelTopAlt,
                    panelTop,
                    playerContainer,
                    progressBar,
                    refreshButton,
                    scrollView,
                    shine,
                    swipeRefresh,
                    userBalance,
                    userBalanceLabel
            );
        }
        // Reached only through break. For example, a layout without userBalanceLabel yields a
        // message ending in id/userBalanceLabel.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
