/*
 * Gives typed access to the game_main layout's views. inflate builds the tree with a FrameLayout
 * root and passes it to bind, which looks up twenty-four child views one after another by ID,
 * stops at the first it cannot find, and throws an exception that names that ID. When all are
 * found, bind passes them positionally to the private constructor. The constructor's parameter
 * order does not follow the field order, so bind and the constructor must be edited together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class GameMainBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView earnPointsIcon;

    public final RecyclerView gamesList;

    public final TextView gamesSubtitle;

    public final TextView gamesTitle;

    /**
     * Required like every other lookup: removing this Guideline from the layout makes bind throw,
     * even though a Guideline draws nothing.
     */
    public final Guideline infoBottomGuideline;

    public final ConstraintLayout infoLayout;

    public final TextView leaderboardHint;

    public final TextView leaderboardTip;

    /**
     * Bound from game_main_info_points_iv, which the constructor receives as the parameter named
     * pointsIcon; it is a different view from the pointsIcon field below.
     */
    public final ImageView infoPointsIcon;

    public final ProgressBar progressBar;

    public final Guideline pointsEndGuideline;

    /**
     * Bound from game_main_points_iv, which the constructor receives as pointsIcon1.
     */
    public final ImageView pointsIcon;

    public final LinearLayout pointsLayout;

    public final TextView pointsValue;

    public final Guideline promoBottomGuideline;

    public final TextView promoTimer;

    public final Guideline promoTopGuideline;

    public final TextView rewardTitle;

    public final TextView rewardValue;

    public final NestedScrollView scrollView;

    public final SwipeRefreshLayout swipeRefresh;

    public final Guideline userBottomGuideline;

    public final ImageView userIcon;

    public final KonfettiView confettiView;

    /**
     * Takes every view positionally, and several arguments share a type (seven TextViews, five
     * Guidelines, four ImageViews). Swapping two of them in bind still compiles but binds fields
     * to the wrong views.
     */
    private GameMainBinding(
            FrameLayout rootView,
            ImageView earnPointsIcon,
            RecyclerView gamesList,
            TextView gamesSubtitle,
            TextView gamesTitle,
            Guideline infoBottomGuideline,
            ConstraintLayout infoLayout,
            TextView leaderboardHint,
            TextView leaderboardTip,
            ImageView pointsIcon,
            Guideline promoBottomGuideline,
            TextView promoTimer,
            Guideline promoTopGuideline,
            TextView rewardTitle,
            TextView rewardValue,
            ProgressBar progressBar,
            Guideline pointsEndGuideline,
            ImageView pointsIcon1,
            LinearLayout pointsLayout,
            TextView pointsValue,
            NestedScrollView scrollView,
            SwipeRefreshLayout swipeRefresh,
            Guideline userBottomGuideline,
            ImageView userIcon,
            KonfettiView confettiView
    ) {
        this.rootView = rootView;
        this.earnPointsIcon = earnPointsIcon;
        this.gamesList = gamesList;
        this.gamesSubtitle = gamesSubtitle;
        this.gamesTitle = gamesTitle;
        this.infoBottomGuideline = infoBottomGuideline;
        this.infoLayout = infoLayout;
        this.leaderboardHint = leaderboardHint;
        this.leaderboardTip = leaderboardTip;
        // The parameter named pointsIcon is the info-panel icon and lands in infoPointsIcon, while
        // pointsIcon1 fills the pointsIcon field further down.
        this.infoPointsIcon = pointsIcon;
        this.promoBottomGuideline = promoBottomGuideline;
        this.promoTimer = promoTimer;
        this.promoTopGuideline = promoTopGuideline;
        this.rewardTitle = rewardTitle;
        this.rewardValue = rewardValue;
        // progressBar and pointsEndGuideline arrive after rewardValue here, unlike their field
        // declarations, matching the argument order of bind's return.
        this.progressBar = progressBar;
        this.pointsEndGuideline = pointsEndGuideline;
        this.pointsIcon = pointsIcon1;
        this.pointsLayout = pointsLayout;
        this.pointsValue = pointsValue;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.userBottomGuideline = userBottomGuideline;
        this.userIcon = userIcon;
        this.confettiView = confettiView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static GameMainBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean addToParent
    ) {
        // attachToRoot is false, so parent only supplies layout params; a null parent with
        // addToParent true fails at addView.
        View view = inflater.inflate(R.layout.game_main, parent, false);
        if (addToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each step sets id before searching, so when a view is absent, id names exactly that view at
     * the throw below. Checks run top to bottom, so if several views are missing, only the first
     * in this order is reported. ViewBindings.findChildViewById searches the children of view, not
     * view itself, and returns null when nothing matches or view is not a ViewGroup.
     */
    public static GameMainBinding bind(View view) {

        int id;
        // Labeled block: each failed lookup breaks out to the throw after it, and the only normal
        // exit is the return at its end.
        missingId:
        {
            id = R.id.game_main_earn_points_iv;
            ImageView earnPointsIcon = ViewBindings.findChildViewById(view, id);
            if (earnPointsIcon == null) {
                break missingId;
            }

            id = R.id.game_main_games_rv;
            RecyclerView gamesList = ViewBindings.findChildViewById(view, id);
            if (gamesList == null) {
                break missingId;
            }

            id = R.id.game_main_games_subtitle_tv;
            TextView gamesSubtitle = ViewBindings.findChildViewById(view, id);
            if (gamesSubtitle == null) {
                break missingId;
            }

            id = R.id.game_main_games_title_tv;
            TextView gamesTitle = ViewBindings.findChildViewById(view, id);
            if (gamesTitle == null) {
                break missingId;
            }

            id = R.id.game_main_info_bottom_guideline;
            Guideline infoBottomGuideline = ViewBindings.findChildViewById(view, id);
            if (infoBottomGuideline == null) {
                break missingId;
            }

            id = R.id.game_main_info_cl;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(view, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.game_main_info_leaderboard_hint_tv;
            TextView leaderboardHint = ViewBindings.findChildViewById(view, id);
            if (leaderboardHint == null) {
                break missingId;
            }

            id = R.id.game_main_info_leaderboard_tip_tv;
            TextView leaderboardTip = ViewBindings.findChildViewById(view, id);
            if (leaderboardTip == null) {
                break missingId;
            }

            id = R.id.game_main_info_points_iv;
            ImageView pointsIcon = ViewBindings.findChildViewById(view, id);
            if (pointsIcon == null) {
                break missingId;
            }

            id = R.id.game_main_info_promo_bottom_guideline;
            Guideline promoBottomGuideline = ViewBindings.findChildViewById(view, id);
            if (promoBottomGuideline == null) {
                break missingId;
            }

            id = R.id.game_main_info_promo_timer_tv;
            TextView promoTimer = ViewBindings.findChildViewById(view, id);
            if (promoTimer == null) {
                break missingId;
            }

            id = R.id.game_main_info_promo_top_guideline;
            Guideline promoTopGuideline = ViewBindings.findChildViewById(view, id);
            if (promoTopGuideline == null) {
                break missingId;
            }

            id = R.id.game_main_info_reward_title_tv;
            TextView rewardTitle = ViewBindings.findChildViewById(view, id);
            if (rewardTitle == null) {
                break missingId;
            }

            id = R.id.game_main_info_reward_value_tv;
            TextView rewardValue = ViewBindings.findChildViewById(view, id);
            if (rewardValue == null) {
                break missingId;
            }

            id = R.id.game_main_pb;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.game_main_points_end_guideline;
            Guideline pointsEndGuideline = ViewBindings.findChildViewById(view, id);
            if (pointsEndGuideline == null) {
                break missingId;
            }

            id = R.id.game_main_points_iv;
            ImageView pointsIcon1 = ViewBindings.findChildViewById(view, id);
            if (pointsIcon1 == null) {
                break missingId;
            }

            id = R.id.game_main_points_ll;
            LinearLayout pointsLayout = ViewBindings.findChildViewById(view, id);
            if (pointsLayout == null) {
                break missingId;
            }

            id = R.id.game_main_points_value_tv;
            TextView pointsValue = ViewBindings.findChildViewById(view, id);
            if (pointsValue == null) {
                break missingId;
            }

            id = R.id.game_main_sv;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.game_main_swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.game_main_user_bottom_guideline;
            Guideline userBottomGuideline = ViewBindings.findChildViewById(view, id);
            if (userBottomGuideline == null) {
                break missingId;
            }

            id = R.id.game_main_user_icon_iv;
            ImageView userIcon = ViewBindings.findChildViewById(view, id);
            if (userIcon == null) {
                break missingId;
            }

            // The one ID here without the game_main_ prefix; the layout must use exactly
            // mainKonfettiView or bind throws.
            id = R.id.mainKonfettiView;
            KonfettiView confettiView = ViewBindings.findChildViewById(view, id);
            if (confettiView == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed, so a root that is not a
            // FrameLayout surfaces as a ClassCastException rather than a missing-ID error.
            return new GameMainBinding(
                    (FrameLayout) view,
                    earnPointsIcon,
                    gamesList,
                    gamesSubtitle,
                    gamesTitle,
                    infoBottomGuideline,
                    infoLayout,
                    leaderboardHint,
                    leaderboardTip,
                    pointsIcon,
                    promoBottomGuideline,
                    promoTimer,
                    promoTopGuideline,
                    rewardTitle,
                    rewardValue,
                    progressBar,
                    pointsEndGuideline,
                    pointsIcon1,
                    pointsLayout,
                    pointsValue,
                    scrollView,
                    swipeRefresh,
                    userBottomGuideline,
                    userIcon,
                    confettiView
            );
        }
        // getResourceName yields package:type/entry, so a failed progress bar lookup gives a
        // message ending in id/game_main_pb.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
