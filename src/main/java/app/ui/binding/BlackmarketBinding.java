/*
 * Holds typed references to the views of the blackmarket layout, so callers reach widgets through
 * fields instead of repeated id lookups. inflate turns R.layout.blackmarket into a view tree and
 * hands it to bind. bind checks nineteen children one after another and builds the binding only
 * when all of them are present. The root must be a SwipeRefreshLayout, and it is exposed both
 * through getRoot and through the refreshLayout field. A missing child stops the checks and raises
 * an exception naming that child's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.ixritec.common.gui.util.views.BlackmarketPager;

import gift.freecards.apex.R;

/**
 * Instances come only from bind, because the constructor is private; all fields are final, so a
 * binding keeps pointing at the views found when it was built.
 */
public final class BlackmarketBinding implements ViewBinding {
    /**
     * Same object as refreshLayout; kept private so it is reached through getRoot, whose return
     * type narrows the ViewBinding contract to SwipeRefreshLayout.
     */
    private final SwipeRefreshLayout root;
    public final ImageView cardImage;
    public final ImageView cardShadowImage;
    public final ImageView helpImage;
    public final TextView blackmarketInfoCardCostTv;
    public final LinearLayout blackmarketInfoLl;
    public final TextView blackmarketInfoWinChanceTv;
    public final ConstraintLayout initStateLayout;
    public final TextView luckyLabelText;
    public final TextView blackmarketMainTitleTvText;
    public final ProgressBar progressBar;
    public final Button blackmarketRollCardBtn;
    public final FrameLayout rollCardFrame;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * bind casts the found view to BlackmarketPager, so the layout must declare that class or a
     * subclass under this id for the cast to succeed.
     */
    public final BlackmarketPager blackmarketTopHeaderPager;
    public final LinearLayout blackmarketTopLl;
    public final TextView unluckyLabelText;
    /**
     * Guidelines only position other views in the ConstraintLayout, yet bind treats all three as
     * required and fails if any of them is absent.
     */
    public final Guideline bottomGuideline;
    public final Guideline centerGuideline;
    public final Guideline topGuideline;

    /**
     * Stores the looked-up views unchanged; the root arrives twice, as root and as refreshLayout,
     * because bind passes the same SwipeRefreshLayout for both.
     */
    private BlackmarketBinding(SwipeRefreshLayout root, ImageView cardImage, ImageView cardShadowImage, ImageView helpImage, TextView infoCardCostText, LinearLayout infoLayout, TextView winChanceText, ConstraintLayout initStateLayout, TextView luckyLabelText, TextView mainTitleText, ProgressBar progressBar, Button rollCardButton, FrameLayout rollCardFrame, NestedScrollView nestedScrollView, SwipeRefreshLayout refreshLayout, BlackmarketPager topHeaderPager, LinearLayout topLayout, TextView unluckyLabelText, Guideline guidelineBottom, Guideline guidelineCenter, Guideline guidelineTop) {
        this.root = root;
        this.cardImage = cardImage;
        this.cardShadowImage = cardShadowImage;
        this.helpImage = helpImage;
        this.blackmarketInfoCardCostTv = infoCardCostText;
        this.blackmarketInfoLl = infoLayout;
        this.blackmarketInfoWinChanceTv = winChanceText;
        this.initStateLayout = initStateLayout;
        this.luckyLabelText = luckyLabelText;
        this.blackmarketMainTitleTvText = mainTitleText;
        this.progressBar = progressBar;
        this.blackmarketRollCardBtn = rollCardButton;
        this.rollCardFrame = rollCardFrame;
        this.scrollView = nestedScrollView;
        this.refreshLayout = refreshLayout;
        this.blackmarketTopHeaderPager = topHeaderPager;
        this.blackmarketTopLl = topLayout;
        this.unluckyLabelText = unluckyLabelText;
        this.bottomGuideline = guidelineBottom;
        this.centerGuideline = guidelineCenter;
        this.topGuideline = guidelineTop;
    }

    /**
     * Inflates with attachment always off, so root, when non-null, only supplies layout params.
     * The view is then added by hand when attachToRoot is true. In that case root must be
     * non-null, or addView throws a NullPointerException before bind runs.
     */
    public static BlackmarketBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        View view = layoutInflater.inflate(R.layout.blackmarket, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs after the optional addView, so a missing child still throws even though the
        // view has already been added to root.
        return bind(view);
    }

    /**
     * Looks up each required child under root in the order of the nested checks and returns a
     * binding only when every lookup is non-null; any null falls through to the throw at the end.
     */
    public static BlackmarketBinding bind(View root) {
        // Holds the id of the lookup in progress; it is set before each find, so a find that
        // returns null leaves exactly that id for the message. Example: if blackmarket_help_iv is
        // missing, the two image lookups before it succeed, id stays R.id.blackmarket_help_iv, and
        // the exception names that resource.
        int id;
        id = R.id.blackmarket_card_iv;
        // Each found view is cast to its declared widget type; a view that has this id but another
        // type raises ClassCastException instead of the missing-view error.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.blackmarket_card_iv);
        if (imageView != null) {
            id = R.id.blackmarket_card_shadow_iv;
            ImageView cardShadowImage = (ImageView) ViewBindings.findChildViewById(root, R.id.blackmarket_card_shadow_iv);
            if (cardShadowImage != null) {
                id = R.id.blackmarket_help_iv;
                ImageView helpImage = (ImageView) ViewBindings.findChildViewById(root, R.id.blackmarket_help_iv);
                if (helpImage != null) {
                    id = R.id.blackmarket_info_card_cost_tv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.blackmarket_info_card_cost_tv);
                    if (textView != null) {
                        id = R.id.blackmarket_info_ll;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.blackmarket_info_ll);
                        if (linearLayout != null) {
                            id = R.id.blackmarket_info_win_chance_tv;
                            TextView winChanceText = (TextView) ViewBindings.findChildViewById(root, R.id.blackmarket_info_win_chance_tv);
                            if (winChanceText != null) {
                                id = R.id.blackmarket_init_state_cl;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.blackmarket_init_state_cl);
                                if (constraintLayout != null) {
                                    id = R.id.blackmarket_lucky_tv_label;
                                    TextView luckyLabelText = (TextView) ViewBindings.findChildViewById(root, R.id.blackmarket_lucky_tv_label);
                                    if (luckyLabelText != null) {
                                        id = R.id.blackmarket_main_title_tv_text;
                                        TextView mainTitleText = (TextView) ViewBindings.findChildViewById(root, R.id.blackmarket_main_title_tv_text);
                                        if (mainTitleText != null) {
                                            id = R.id.blackmarket_progress_bar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.blackmarket_progress_bar);
                                            if (progressBar != null) {
                                                id = R.id.blackmarket_roll_card_btn;
                                                Button button = (Button) ViewBindings.findChildViewById(root, R.id.blackmarket_roll_card_btn);
                                                if (button != null) {
                                                    id = R.id.blackmarket_roll_card_fl;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.blackmarket_roll_card_fl);
                                                    if (frameLayout != null) {
                                                        id = R.id.blackmarket_sv;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.blackmarket_sv);
                                                        if (nestedScrollView != null) {
                                                            // The root cast sits after thirteen child lookups. A
                                                            // root of the wrong type therefore only shows up as
                                                            // ClassCastException once those children were all
                                                            // found; a missing earlier child throws the
                                                            // missing-view error first.
                                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root;
                                                            id = R.id.blackmarket_top_header_pager;
                                                            BlackmarketPager blackmarketPager = (BlackmarketPager) ViewBindings.findChildViewById(root, R.id.blackmarket_top_header_pager);
                                                            if (blackmarketPager != null) {
                                                                id = R.id.blackmarket_top_ll;
                                                                LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.blackmarket_top_ll);
                                                                if (topLayout != null) {
                                                                    id = R.id.blackmarket_unlucky_tv_label;
                                                                    TextView unluckyLabelText = (TextView) ViewBindings.findChildViewById(root, R.id.blackmarket_unlucky_tv_label);
                                                                    if (unluckyLabelText != null) {
                                                                        id = R.id.guideline_blackmarket_bottom;
                                                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_blackmarket_bottom);
                                                                        if (guideline != null) {
                                                                            id = R.id.guideline_blackmarket_center;
                                                                            Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_blackmarket_center);
                                                                            if (centerGuideline != null) {
                                                                                id = R.id.guideline_blackmarket_top;
                                                                                Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_blackmarket_top);
                                                                                if (topGuideline != null) {
                                                                                    // The same swipeRefreshLayout fills both the root
                                                                                    // slot and the refreshLayout slot.
                                                                                    return new BlackmarketBinding(swipeRefreshLayout, imageView, cardShadowImage, helpImage, textView, linearLayout, winChanceText, constraintLayout, luckyLabelText, mainTitleText, progressBar, button, frameLayout, nestedScrollView, swipeRefreshLayout, blackmarketPager, topLayout, unluckyLabelText, guideline, centerGuideline, topGuideline);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the remembered id
        // into its full resource name, for example the blackmarket_sv entry when the scroll view
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the same view object that bind received, typed as SwipeRefreshLayout.
     */
    @Override
    public SwipeRefreshLayout getRoot() {
        return this.root;
    }
}
