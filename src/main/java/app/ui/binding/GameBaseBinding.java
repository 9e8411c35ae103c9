/*
 * Binds the activity_game layout under a LinearLayout root: two Toolbars, a FrameLayout container,
 * and three ConstraintLayout groups with their progress bars, images and text views, fifteen
 * fields in all. inflate builds the tree and passes its root to bind; bind finds every field by
 * ID, and unlike some sibling bindings, none of them is the root. A single missing ID stops bind,
 * so all fifteen views must be present for any of them to be used. Field names drop the game_
 * prefix of their IDs and sometimes more, so a field cannot always be found by searching for its
 * ID name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class GameBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar gameBaseToolbar;

    @NonNull
    public final FrameLayout gameContainer;

    /**
     * Looked up through game_player_finished_toolbar_cl. Its text field below maps to
     * game_player_finished_toolbar_level_finished_tv, which is an example of field names being
     * shortened from ID names.
     */
    @NonNull
    public final ConstraintLayout playerFinishedToolbarCl;

    @NonNull
    public final TextView playerFinishedLevelFinishedTv;

    @NonNull
    public final ConstraintLayout playerLevelsToolbarCl;

    @NonNull
    public final ProgressBar playerLevelsToolbarLevelsPb;

    @NonNull
    public final ImageView playerLevelsToolbarTicketIv;

    @NonNull
    public final ConstraintLayout playerScoreToolbarCl;

    @NonNull
    public final ProgressBar playerScoreToolbarScorePb;

    @NonNull
    public final TextView playerScoreToolbarScoreTv;

    @NonNull
    public final TextView playerScoreToolbarTaskTv;

    @NonNull
    public final Toolbar playerToolbar;

    @NonNull
    public final ImageView playerToolbarBackBtn;

    @NonNull
    public final TextView toolbarPlayerAmountRewardTv;

    @NonNull
    public final TextView toolbarPlayerGameCounterTv;

    /**
     * Private, and called from bind only after all fifteen lookups have returned a view.
     */
    private GameBaseBinding(@NonNull LinearLayout rootView, @NonNull Toolbar gameBaseToolbar,
            @NonNull FrameLayout gameContainer,
            @NonNull ConstraintLayout playerFinishedToolbarCl,
            @NonNull TextView playerFinishedLevelFinishedTv,
            @NonNull ConstraintLayout playerLevelsToolbarCl,
            @NonNull ProgressBar playerLevelsToolbarLevelsPb,
            @NonNull ImageView playerLevelsToolbarTicketIv,
            @NonNull ConstraintLayout playerScoreToolbarCl,
            @NonNull ProgressBar playerScoreToolbarScorePb,
            @NonNull TextView playerScoreToolbarScoreTv,
            @NonNull TextView playerScoreToolbarTaskTv, @NonNull Toolbar playerToolbar,
            @NonNull ImageView playerToolbarBackBtn,
            @NonNull TextView toolbarPlayerAmountRewardTv,
            @NonNull TextView toolbarPlayerGameCounterTv) {
        this.rootView = rootView;
        this.gameBaseToolbar = gameBaseToolbar;
        this.gameContainer = gameContainer;
        this.playerFinishedToolbarCl = playerFinishedToolbarCl;
        this.playerFinishedLevelFinishedTv = playerFinishedLevelFinishedTv;
        this.playerLevelsToolbarCl = playerLevelsToolbarCl;
        this.playerLevelsToolbarLevelsPb = playerLevelsToolbarLevelsPb;
        this.playerLevelsToolbarTicketIv = playerLevelsToolbarTicketIv;
        this.playerScoreToolbarCl = playerScoreToolbarCl;
        this.playerScoreToolbarScorePb = playerScoreToolbarScorePb;
        this.playerScoreToolbarScoreTv = playerScoreToolbarScoreTv;
        this.playerScoreToolbarTaskTv = playerScoreToolbarTaskTv;
        this.playerToolbar = playerToolbar;
        this.playerToolbarBackBtn = playerToolbarBackBtn;
        this.toolbarPlayerAmountRewardTv = toolbarPlayerAmountRewardTv;
        this.toolbarPlayerGameCounterTv = toolbarPlayerGameCounterTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with no parent and no attaching, so the caller must attach
     * getRoot() itself, for example as an activity's content view.
     */
    @NonNull
    public static GameBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static GameBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the call returns the layout's own LinearLayout root,
        // which bind needs, rather than the parent; a given parent still supplies the root's
        // layout params.
        View root = inflater.inflate(gift.freecards.apex.R.layout.activity_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameBaseBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the ID of the failed lookup is still available for the
        // error message after a break.
        int id;
        // The checks run in alphabetical order of ID name, not in the order of the layout's
        // nesting, so the views inside game_player_toolbar are checked before the toolbar itself.
        missingId:
        {
            id = R.id.game_base_toolbar;
            // findChildViewById calls findViewById on each child of the root, so views nested
            // inside toolbars and ConstraintLayouts are found too, but an ID on the root itself
            // never matches.
            Toolbar gameBaseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (gameBaseToolbar == null) {
                break missingId;
            }

            id = R.id.game_container;
            FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameContainer == null) {
                break missingId;
            }

            id = R.id.game_player_finished_toolbar_cl;
            ConstraintLayout playerFinishedToolbarCl = ViewBindings.findChildViewById(rootView, id);
            if (playerFinishedToolbarCl == null) {
                break missingId;
            }

            id = R.id.game_player_finished_toolbar_level_finished_tv;
            TextView playerFinishedLevelFinishedTv = ViewBindings.findChildViewById(rootView, id);
            if (playerFinishedLevelFinishedTv == null) {
                break missingId;
            }

            id = R.id.game_player_levels_toolbar_cl;
            ConstraintLayout playerLevelsToolbarCl = ViewBindings.findChildViewById(rootView, id);
            if (playerLevelsToolbarCl == null) {
                break missingId;
            }

            id = R.id.game_player_levels_toolbar_levels_pb;
            ProgressBar playerLevelsToolbarLevelsPb = ViewBindings.findChildViewById(rootView, id);
            if (playerLevelsToolbarLevelsPb == null) {
                break missingId;
            }

            id = R.id.game_player_levels_toolbar_ticket_iv;
            ImageView playerLevelsToolbarTicketIv = ViewBindings.findChildViewById(rootView, id);
            if (playerLevelsToolbarTicketIv == null) {
                break missingId;
            }

            id = R.id.game_player_score_toolbar_cl;
            ConstraintLayout playerScoreToolbarCl = ViewBindings.findChildViewById(rootView, id);
            if (playerScoreToolbarCl == null) {
                break missingId;
            }

            id = R.id.game_player_score_toolbar_score_pb;
            ProgressBar playerScoreToolbarScorePb = ViewBindings.findChildViewById(rootView, id);
            if (playerScoreToolbarScorePb == null) {
                break missingId;
            }

            id = R.id.game_player_score_toolbar_score_tv;
            TextView playerScoreToolbarScoreTv = ViewBindings.findChildViewById(rootView, id);
            if (playerScoreToolbarScoreTv == null) {
                break missingId;
            }

            id = R.id.game_player_score_toolbar_task_tv;
            TextView playerScoreToolbarTaskTv = ViewBindings.findChildViewById(rootView, id);
            if (playerScoreToolbarTaskTv == null) {
                break missingId;
            }

            id = R.id.game_player_toolbar;
            // A second Toolbar, separate from gameBaseToolbar, with its own ID; finding one of
            // them does not satisfy the other.
            Toolbar playerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (playerToolbar == null) {
                break missingId;
            }

            id = R.id.game_player_toolbar_back_btn;
            ImageView playerToolbarBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (playerToolbarBackBtn == null) {
                break missingId;
            }

            id = R.id.game_toolbar_player_amount_reward_tv;
            // The field is named toolbarPlayer… because its ID begins with game_toolbar_player,
            // not game_player.
            TextView toolbarPlayerAmountRewardTv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPlayerAmountRewardTv == null) {
                break missingId;
            }

            id = R.id.game_toolbar_player_game_counter_tv;
            TextView toolbarPlayerGameCounterTv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPlayerGameCounterTv == null) {
                break missingId;
            }

            // All fifteen views were found. The root is cast to LinearLayout last, so a root of
            // another type throws ClassCastException only after the child checks pass.
            return new GameBaseBinding((LinearLayout) rootView, gameBaseToolbar, gameContainer,
                    playerFinishedToolbarCl, playerFinishedLevelFinishedTv, playerLevelsToolbarCl,
                    playerLevelsToolbarLevelsPb, playerLevelsToolbarTicketIv, playerScoreToolbarCl,
                    playerScoreToolbarScorePb, playerScoreToolbarScoreTv, playerScoreToolbarTaskTv,
                    playerToolbar, playerToolbarBackBtn, toolbarPlayerAmountRewardTv,
                    toolbarPlayerGameCounterTv);
        }
        // Turns the failing int ID into its full name, such as …:id/game_container, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
