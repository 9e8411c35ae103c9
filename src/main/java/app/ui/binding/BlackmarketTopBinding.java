/*
 * Holds typed references to the views of the blackmarket_top layout. Its root is a
 * SwipeRefreshLayout that contains two BlackmarketTop panels, each with a caption, an icon and
 * dividers, plus a progress bar, a state layout and a scroll view. inflate builds the layout and
 * hands the resulting view to bind. bind looks up every required child by resource ID and
 * constructs a binding only once all of them are present. A missing child makes bind throw a
 * NullPointerException naming that ID, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritec.common.gui.util.views.BlackmarketTop;

import gift.freecards.apex.R;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the
 * view tree it was bound against; a new inflate needs a new instance.
 */
public final class BlackmarketTopBinding implements ViewBinding {

    /**
     * The lucky-side views are the panel, its caption, container and icon, and the dividers beside
     * it, matched in bind by the blackmarket_lucky_* IDs.
     */
    public final TextView luckyCaption;
    public final ConstraintLayout luckyLayout;
    public final BlackmarketTop luckyView;
    /**
     * Same object as swipeRefresh, since bind passes the root view for both; it is kept private
     * and exposed only through getRoot.
     */
    private final SwipeRefreshLayout rootView;
    public final ImageView luckyIcon;
    public final View luckyLeftDivider;
    public final View luckyRightDivider;
    /**
     * The progress bar, state layout and scroll view come from the blackmarket_top_* IDs, looked
     * up between the lucky and unlucky groups in bind.
     */
    public final ProgressBar progressBar;
    public final ConstraintLayout stateLayout;
    public final NestedScrollView scrollView;
    /**
     * The layout root itself rather than a looked-up child; bind casts the inflated view to this
     * type.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Unlucky-side counterparts of the lucky fields, found through the blackmarket_unlucky_* IDs.
     */
    public final BlackmarketTop unluckyView;
    public final TextView unluckyCaption;
    public final ConstraintLayout unluckyLayout;
    public final ImageView unluckyIcon;
    public final View unluckyLeftDivider;
    public final View unluckyRightDivider;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field of a
     * constructed binding is null.
     */
    private BlackmarketTopBinding(
            SwipeRefreshLayout rootView,
            BlackmarketTop luckyView,
            TextView luckyCaption,
            ConstraintLayout luckyLayout,
            ImageView luckyIcon,
            View luckyLeftDivider,
            View luckyRightDivider,
            ProgressBar progressBar,
            ConstraintLayout stateLayout,
            NestedScrollView scrollView,
            SwipeRefreshLayout swipeRefresh,
            BlackmarketTop unluckyView,
            TextView unluckyCaption,
            ConstraintLayout unluckyLayout,
            ImageView unluckyIcon,
            View unluckyLeftDivider,
            View unluckyRightDivider) {
        this.rootView = rootView;
        this.luckyView = luckyView;
        this.luckyCaption = luckyCaption;
        this.luckyLayout = luckyLayout;
        this.luckyIcon = luckyIcon;
        this.luckyLeftDivider = luckyLeftDivider;
        this.luckyRightDivider = luckyRightDivider;
        this.progressBar = progressBar;
        this.stateLayout = stateLayout;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.unluckyView = unluckyView;
        this.unluckyCaption = unluckyCaption;
        this.unluckyLayout = unluckyLayout;
        this.unluckyIcon = unluckyIcon;
        this.unluckyLeftDivider = unluckyLeftDivider;
        this.unluckyRightDivider = unluckyRightDivider;
    }

    public static BlackmarketTopBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, which bind needs for its cast. The parent still supplies layout params,
        // and adding to it happens separately below.
        View view = layoutInflater.inflate(R.layout.blackmarket_top, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after attachment, so if a child is missing the exception is thrown with the
        // view already added to the parent.
        return bind(view);
    }

    /**
     * Tries the required IDs in a fixed order, nesting each lookup inside the previous null check;
     * the first absent child ends the walk and falls through to the throw at the end.
     */
    public static BlackmarketTopBinding bind(View view) {
        // Holds the ID of the most recently tried lookup, which on failure is the one that
        // returned null. For example, if the lucky panel and caption are found but
        // blackmarket_lucky_cl is not, id still equals R.id.blackmarket_lucky_cl when control
        // reaches the throw.
        int id;

        id = R.id.blackmarket_lucky;
        BlackmarketTop luckyView = ViewBindings.findChildViewById(view, id);
        if (luckyView != null) {

            id = R.id.blackmarket_lucky_caption_tv;
            TextView luckyCaption = ViewBindings.findChildViewById(view, id);
            if (luckyCaption != null) {

                id = R.id.blackmarket_lucky_cl;
                ConstraintLayout luckyLayout = ViewBindings.findChildViewById(view, id);
                if (luckyLayout != null) {

                    id = R.id.blackmarket_lucky_icon_iv;
                    ImageView luckyIcon = ViewBindings.findChildViewById(view, id);
                    if (luckyIcon != null) {

                        id = R.id.blackmarket_lucky_left_divider;
                        View luckyLeftDivider = ViewBindings.findChildViewById(view, id);
                        if (luckyLeftDivider != null) {

                            id = R.id.blackmarket_lucky_right_divider;
                            View luckyRightDivider = ViewBindings.findChildViewById(view, id);
                            if (luckyRightDivider != null) {

                                id = R.id.blackmarket_top_progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {

                                    id = R.id.blackmarket_top_state_cl;
                                    ConstraintLayout stateLayout = ViewBindings.findChildViewById(view, id);
                                    if (stateLayout != null) {

                                        id = R.id.blackmarket_top_sv;
                                        NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                        if (scrollView != null) {

                                            // The root is cast rather than looked up because the
                                            // SwipeRefreshLayout is the top element of the layout;
                                            // a root of another type throws ClassCastException
                                            // here, after the first nine lookups have succeeded.
                                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view;
                                            id = R.id.blackmarket_unlucky;
                                            BlackmarketTop unluckyView = ViewBindings.findChildViewById(view, id);
                                            if (unluckyView != null) {

                                                id = R.id.blackmarket_unlucky_caption_tv;
                                                TextView unluckyCaption = ViewBindings.findChildViewById(view, id);
                                                if (unluckyCaption != null) {

                                                    id = R.id.blackmarket_unlucky_cl;
                                                    ConstraintLayout unluckyLayout = ViewBindings.findChildViewById(view, id);
                                                    if (unluckyLayout != null) {

                                                        id = R.id.blackmarket_unlucky_icon_iv;
                                                        ImageView unluckyIcon = ViewBindings.findChildViewById(view, id);
                                                        if (unluckyIcon != null) {

                                                            id = R.id.blackmarket_unlucky_left_divider;
                                                            View unluckyLeftDivider = ViewBindings.findChildViewById(view, id);
                                                            if (unluckyLeftDivider != null) {

                                                                id = R.id.blackmarket_unlucky_right_divider;
                                                                View unluckyRightDivider = ViewBindings.findChildViewById(view, id);
                                                                if (unluckyRightDivider != null) {

                                                                    // The root is passed twice: once as rootView for
                                                                    // getRoot and once as the public swipeRefresh field.
                                                                    return new BlackmarketTopBinding(
                                                                            swipeRefresh,
                                                                            luckyView,
                                                                            luckyCaption,
                                                                            luckyLayout,
                                                                            luckyIcon,
                                                                            luckyLeftDivider,
                                                                            luckyRightDivider,
                                                                            progressBar,
                                                                            stateLayout,
                                                                            scrollView,
                                                                            swipeRefresh,
                                                                            unluckyView,
                                                                            unluckyCaption,
                                                                            unluckyLayout,
                                                                            unluckyIcon,
                                                                            unluckyLeftDivider,
                                                                            unluckyRightDivider);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into the
        // full resource name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same SwipeRefreshLayout held in swipeRefresh, which is the outermost view of the
     * layout.
     */
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
