/*
 * Wraps an inflated game_top layout, whose root must be a SwipeRefreshLayout, and keeps typed
 * references to its child views so callers need no findViewById calls of their own. inflate builds
 * the view tree from R.layout.game_top, adds it to a parent if asked, and passes it to bind. bind
 * looks up each required child by resource ID in a fixed order, wraps the included toolbar in its
 * own UserScopeBinding, and passes everything to the private constructor. If any child is missing,
 * the chain of lookups stops and ends in a NullPointerException naming the first absent ID. Once
 * built, an instance only holds these references and never reassigns them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. Every view field that bind looks up has therefore been null-checked before
 * construction, so callers can read those fields without guards. All fields are final, so a
 * binding always points at the tree it was built from, and a fresh inflation needs a new instance.
 */
public final class GameTopBinding implements ViewBinding {
    /**
     * Root of the bound tree, handed out by getRoot to meet the ViewBinding contract. bind fills
     * it by casting rootView, so it is the same object that refreshLayout holds.
     */
    private final SwipeRefreshLayout root;

    /**
     * Nested binding for the included toolbar, built by UserScopeBinding.bind from the child found
     * under bottom_user_toolbar. The toolbar's own children are reached through this object, not
     * through fields of this class.
     */
    public final UserScopeBinding bottomUserToolbar;

    /**
     * Guideline found under game_top_bottom_userbar_top_guideline. Guidelines are ConstraintLayout
     * positioning helpers. They are held here like any other child, so a caller that wants to move
     * one at runtime works on this reference.
     */
    public final Guideline bottomUserbarTopGuideline;

    /**
     * ConstraintLayout found under game_top_cl. It is a separate child from the root, which is the
     * SwipeRefreshLayout, so layout changes made here do not touch the refresh container.
     */
    public final ConstraintLayout gameTopLayout;

    /**
     * The decoration guidelines come in sets numbered 327 to 333. Set 327 has end, start and top
     * guidelines, while 328 through 333 each have bottom, end and start. Code that walks these
     * sets by suffix has to handle 327 on its own, because it has no bottom guideline and is the
     * only set with a top one.
     */
    public final Guideline decoration327EndGuideline;

    public final Guideline decoration327StartGuideline;

    /**
     * Only set 327 has a top guideline; every later set has a bottom guideline in that slot.
     */
    public final Guideline decoration327TopGuideline;

    public final Guideline decoration328BottomGuideline;

    public final Guideline decoration328EndGuideline;

    public final Guideline decoration328StartGuideline;

    public final Guideline decoration329BottomGuideline;

    public final Guideline decoration329EndGuideline;

    public final Guideline decoration329StartGuideline;

    public final Guideline decoration330BottomGuideline;

    public final Guideline decoration330EndGuideline;

    public final Guideline decoration330StartGuideline;

    public final Guideline decoration331BottomGuideline;

    public final Guideline decoration331EndGuideline;

    public final Guideline decoration331StartGuideline;

    public final Guideline decoration332BottomGuideline;

    public final Guideline decoration332EndGuideline;

    public final Guideline decoration332StartGuideline;

    public final Guideline decoration333BottomGuideline;

    public final Guideline decoration333EndGuideline;

    public final Guideline decoration333StartGuideline;

    /**
     * Seven ImageViews, one for each decoration number from game_top_decoration_iv_327 to
     * game_top_decoration_iv_333, matching the numbers of the guideline sets above.
     */
    public final ImageView decorationIcon327;

    public final ImageView decorationIcon328;

    public final ImageView decorationIcon329;

    public final ImageView decorationIcon330;

    public final ImageView decorationIcon331;

    public final ImageView decorationIcon332;

    public final ImageView decorationIcon333;

    /**
     * ImageView found under game_top_earn_points_iv. earnPointsIcon, infoPointsIcon and pointsIcon
     * are three separate views with different IDs, so updating one leaves the other two unchanged.
     */
    public final ImageView earnPointsIcon;

    /**
     * RecyclerView found under game_top_game_rv. The binding only holds the reference. The caller
     * must attach a layout manager and an adapter before the list can show any items.
     */
    public final RecyclerView gameRecycler;

    /**
     * ConstraintLayout found under game_top_info_cl. The info_ views below are looked up from
     * rootView, not from this layout, so bind accepts them wherever they sit in the tree.
     */
    public final ConstraintLayout gameInfoLayout;

    public final ImageView infoPointsIcon;

    /**
     * TextView found under game_top_info_promo_timer_tv. Its text starts as whatever the layout
     * sets and changes only when a caller writes to this reference.
     */
    public final TextView promoTimerText;

    public final TextView rewardTitleText;

    /**
     * rewardTitleText and rewardValueText are two separate TextViews, each with its own ID, so a
     * caller sets a title and a value independently.
     */
    public final TextView rewardValueText;

    /**
     * ProgressBar found under game_top_pb. The binding never changes its visibility or progress,
     * so its initial state comes entirely from the layout.
     */
    public final ProgressBar progressBar;

    /**
     * TextView found under game_top_players_hint_tv. It is a different view from rewardHintText
     * even though both are hint texts.
     */
    public final TextView playersHintText;

    /**
     * Guideline found under game_top_points_end_guideline. It is a separate guideline from the
     * decoration sets and from the two user-related guidelines.
     */
    public final Guideline pointsEndGuideline;

    public final ImageView pointsIcon;

    /**
     * LinearLayout found under game_top_points_ll. pointsIcon and pointsValueText are fields in
     * their own right, found from rootView, so hiding this layout does not change those
     * references.
     */
    public final LinearLayout pointsLayout;

    public final TextView pointsValueText;

    public final TextView rewardHintText;

    /**
     * NestedScrollView found under game_top_sv. It sits inside the SwipeRefreshLayout root, and
     * both are held here, so a caller can scroll it and control refreshing separately.
     */
    public final NestedScrollView gameScrollView;

    /**
     * Holds the same object as root, without a separate lookup. It is public while root is
     * private, so callers can use either this field or getRoot to reach the refresh container.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * userBottomGuideline and userIcon are the last two lookups in bind, so they are checked only
     * after everything else, including the root cast, has succeeded.
     */
    public final Guideline userBottomGuideline;

    public final ImageView userIcon;

    /**
     * Takes its arguments in exactly the order bind passes them and checks none of them, because
     * bind has already rejected null views. Many parameters share a type: there are twenty-four
     * Guidelines, eleven ImageViews and six TextViews. If two parameters of the same type are
     * swapped, the code still compiles but wires a field to the wrong view. Any reordering must be
     * made in both places at once.
     */
    private GameTopBinding(SwipeRefreshLayout root, UserScopeBinding bottomUserToolbar,
            Guideline bottomUserbarTopGuideline, ConstraintLayout gameTopLayout,
            Guideline decoration327EndGuideline, Guideline decoration327StartGuideline,
            Guideline decoration327TopGuideline, Guideline decoration328BottomGuideline,
            Guideline decoration328EndGuideline, Guideline decoration328StartGuideline,
            Guideline decoration329BottomGuideline, Guideline decoration329EndGuideline,
            Guideline decoration329StartGuideline, Guideline decoration330BottomGuideline,
            Guideline decoration330EndGuideline, Guideline decoration330StartGuideline,
            Guideline decoration331BottomGuideline, Guideline decoration331EndGuideline,
            Guideline decoration331StartGuideline, Guideline decoration332BottomGuideline,
            Guideline decoration332EndGuideline, Guideline decoration332StartGuideline,
            Guideline decoration333BottomGuideline, Guideline decoration333EndGuideline,
            Guideline decoration333StartGuideline, ImageView decorationIcon327,
            ImageView decorationIcon328, ImageView decorationIcon329, ImageView decorationIcon330,
            ImageView decorationIcon331, ImageView decorationIcon332, ImageView decorationIcon333,
            ImageView earnPointsIcon, RecyclerView gameRecycler, ConstraintLayout gameInfoLayout,
            ImageView infoPointsIcon, TextView promoTimerText, TextView rewardTitleText,
            TextView rewardValueText, ProgressBar progressBar, TextView playersHintText,
            Guideline pointsEndGuideline, ImageView pointsIcon, LinearLayout pointsLayout,
            TextView pointsValueText, TextView rewardHintText, NestedScrollView gameScrollView,
            SwipeRefreshLayout refreshLayout, Guideline userBottomGuideline, ImageView userIcon) {
        // Each statement is a plain assignment. The constructor does nothing to the views
        // themselves, so creating a binding has no visible effect on screen.
        this.root = root;
        this.bottomUserToolbar = bottomUserToolbar;
        this.bottomUserbarTopGuideline = bottomUserbarTopGuideline;
        this.gameTopLayout = gameTopLayout;
        // The decoration guidelines are assigned in number order, and within each number by
        // suffix, matching the parameter list one for one.
        this.decoration327EndGuideline = decoration327EndGuideline;
        this.decoration327StartGuideline = decoration327StartGuideline;
        this.decoration327TopGuideline = decoration327TopGuideline;
        this.decoration328BottomGuideline = decoration328BottomGuideline;
        this.decoration328EndGuideline = decoration328EndGuideline;
        this.decoration328StartGuideline = decoration328StartGuideline;
        this.decoration329BottomGuideline = decoration329BottomGuideline;
        this.decoration329EndGuideline = decoration329EndGuideline;
        this.decoration329StartGuideline = decoration329StartGuideline;
        this.decoration330BottomGuideline = decoration330BottomGuideline;
        this.decoration330EndGuideline = decoration330EndGuideline;
        this.decoration330StartGuideline = decoration330StartGuideline;
        this.decoration331BottomGuideline = decoration331BottomGuideline;
        this.decoration331EndGuideline = decoration331EndGuideline;
        this.decoration331StartGuideline = decoration331StartGuideline;
        this.decoration332BottomGuideline = decoration332BottomGuideline;
        this.decoration332EndGuideline = decoration332EndGuideline;
        this.decoration332StartGuideline = decoration332StartGuideline;
        this.decoration333BottomGuideline = decoration333BottomGuideline;
        this.decoration333EndGuideline = decoration333EndGuideline;
        this.decoration333StartGuideline = decoration333StartGuideline;
        // The seven decoration icons follow their guidelines, in the same 327-to-333 order.
        this.decorationIcon327 = decorationIcon327;
        this.decorationIcon328 = decorationIcon328;
        this.decorationIcon329 = decorationIcon329;
        this.decorationIcon330 = decorationIcon330;
        this.decorationIcon331 = decorationIcon331;
        this.decorationIcon332 = decorationIcon332;
        this.decorationIcon333 = decorationIcon333;
        this.earnPointsIcon = earnPointsIcon;
        // The RecyclerView is stored as found. No adapter or layout manager is attached here.
        this.gameRecycler = gameRecycler;
        this.gameInfoLayout = gameInfoLayout;
        this.infoPointsIcon = infoPointsIcon;
        this.promoTimerText = promoTimerText;
        this.rewardTitleText = rewardTitleText;
        this.rewardValueText = rewardValueText;
        // The ProgressBar reference is stored unchanged, so it keeps the state the layout gave it.
        this.progressBar = progressBar;
        this.playersHintText = playersHintText;
        this.pointsEndGuideline = pointsEndGuideline;
        this.pointsIcon = pointsIcon;
        this.pointsLayout = pointsLayout;
        this.pointsValueText = pointsValueText;
        this.rewardHintText = rewardHintText;
        this.gameScrollView = gameScrollView;
        // refreshLayout gets the same object as root, because bind passes its cast of rootView to
        // both parameters.
        this.refreshLayout = refreshLayout;
        this.userBottomGuideline = userBottomGuideline;
        // userIcon is the last parameter and the last assignment, matching its place as the final
        // lookup in bind.
        this.userIcon = userIcon;
    }

    /**
     * The return type is narrowed from View to SwipeRefreshLayout, which Java allows for an
     * overriding method. Callers can therefore use refresh-specific methods on the result without
     * a cast.
     */
    @Override
    public SwipeRefreshLayout getRoot() {
        // Returns the stored field. Repeated calls give the same object and never search the tree
        // again.
        return root;
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call throws NullPointerException. The caller then owns a view that has been inflated
     * but not bound.
     */
    public static GameTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root, not
        // the parent. Passing a non-null parent still lets the layout's own layout parameters be
        // built for the parent's type.
        View root = inflater.inflate(R.layout.game_top, parent, false);
        // The view is attached by hand, not through the inflate flag. That way root is the layout
        // root in both cases. If true were passed to inflate, it would return the parent, and the
        // cast in bind would then be applied to the wrong view.
        if (attachToParent) {
            // The view joins the parent before any lookup runs. If bind then throws on a missing
            // ID, the view stays attached to the parent.
            parent.addView(root);
        }
        // Binding is the final step. A layout that lacks any required ID makes this call throw, so
        // inflate never returns a binding with a null view field.
        return bind(root);
    }

    /**
     * Accepts any tree that is already inflated, such as one set as content elsewhere. The root
     * must be a SwipeRefreshLayout and must hold every required ID beneath it. The method returns
     * only when all lookups succeed. Otherwise it throws NullPointerException naming the first
     * missing ID, or ClassCastException if a view or the root has an unexpected class.
     */
    public static GameTopBinding bind(View rootView) {
        // Holds the ID of the lookup currently in progress. Each lookup sets it first, so when a
        // lookup returns null and control falls out of the nested ifs, id names the view that
        // failed. If the assignment came after the lookup, the message would name the last view
        // that was found.
        int id;

        // The bottom toolbar comes first, so a layout with no required children at all reports
        // bottom_user_toolbar as missing.
        id = R.id.bottom_user_toolbar;
        // The result is kept as a plain View because UserScopeBinding.bind takes a View. No cast
        // happens on this line.
        View bottomUserToolbar = ViewBindings.findChildViewById(rootView, R.id.bottom_user_toolbar);
        // If the toolbar is absent, every later lookup is skipped and the method reaches the throw
        // with id still equal to R.id.bottom_user_toolbar.
        if (bottomUserToolbar != null) {
            // The toolbar is wrapped before any later lookup runs. If a later view turns out to be
            // missing, this nested binding is simply dropped along with the exception.
            UserScopeBinding bottomUserToolbarBinding = UserScopeBinding.bind(bottomUserToolbar);

            id = R.id.game_top_bottom_userbar_top_guideline;
            // findChildViewById has a generic return type, so the cast to Guideline happens on
            // this assignment. If a view with this ID exists but has another class, a
            // ClassCastException is thrown here instead of the NullPointerException used for
            // missing IDs.
            Guideline bottomUserbarTopGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_bottom_userbar_top_guideline);
            if (bottomUserbarTopGuideline != null) {

                id = R.id.game_top_cl;
                // The same generic cast applies to ConstraintLayout and to every typed lookup that
                // follows.
                ConstraintLayout gameTopLayout = ViewBindings.findChildViewById(rootView, R.id.game_top_cl);
                if (gameTopLayout != null) {

                    // Twenty-one decoration guideline lookups follow, grouped by number. Within a
                    // group they run in alphabetical order of suffix: bottom, end, start, and for
                    // 327 end, start, top. The order only decides which ID is reported first when
                    // several are missing.
                    id = R.id.game_top_decoration_327_end_guideline;
                    Guideline decoration327EndGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_327_end_guideline);
                    if (decoration327EndGuideline != null) {

                        id = R.id.game_top_decoration_327_start_guideline;
                        Guideline decoration327StartGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_327_start_guideline);
                        if (decoration327StartGuideline != null) {

                            id = R.id.game_top_decoration_327_top_guideline;
                            Guideline decoration327TopGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_327_top_guideline);
                            if (decoration327TopGuideline != null) {

                                id = R.id.game_top_decoration_328_bottom_guideline;
                                Guideline decoration328BottomGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_328_bottom_guideline);
                                if (decoration328BottomGuideline != null) {

                                    id = R.id.game_top_decoration_328_end_guideline;
                                    Guideline decoration328EndGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_328_end_guideline);
                                    if (decoration328EndGuideline != null) {

                                        id = R.id.game_top_decoration_328_start_guideline;
                                        Guideline decoration328StartGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_328_start_guideline);
                                        if (decoration328StartGuideline != null) {

                                            id = R.id.game_top_decoration_329_bottom_guideline;
                                            Guideline decoration329BottomGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_329_bottom_guideline);
                                            if (decoration329BottomGuideline != null) {

                                                id = R.id.game_top_decoration_329_end_guideline;
                                                // Worked case: if both the 329 end guideline and the
                                                // 331 start guideline are missing, the chain stops
                                                // here. id then equals
                                                // R.id.game_top_decoration_329_end_guideline, and
                                                // the message names only that view. The 331 gap
                                                // shows up on a later run, once 329 has been
                                                // restored.
                                                Guideline decoration329EndGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_329_end_guideline);
                                                if (decoration329EndGuideline != null) {

                                                    id = R.id.game_top_decoration_329_start_guideline;
                                                    Guideline decoration329StartGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_329_start_guideline);
                                                    if (decoration329StartGuideline != null) {

                                                        id = R.id.game_top_decoration_330_bottom_guideline;
                                                        Guideline decoration330BottomGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_330_bottom_guideline);
                                                        if (decoration330BottomGuideline != null) {

                                                            id = R.id.game_top_decoration_330_end_guideline;
                                                            Guideline decoration330EndGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_330_end_guideline);
                                                            if (decoration330EndGuideline != null) {

                                                                id = R.id.game_top_decoration_330_start_guideline;
                                                                Guideline decoration330StartGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_330_start_guideline);
                                                                if (decoration330StartGuideline != null) {

                                                                    id = R.id.game_top_decoration_331_bottom_guideline;
                                                                    Guideline decoration331BottomGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_331_bottom_guideline);
                                                                    if (decoration331BottomGuideline != null) {

                                                                        id = R.id.game_top_decoration_331_end_guideline;
                                                                        Guideline decoration331EndGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_331_end_guideline);
                                                                        if (decoration331EndGuideline != null) {

                                                                            id = R.id.game_top_decoration_331_start_guideline;
                                                                            Guideline decoration331StartGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_331_start_guideline);
                                                                            if (decoration331StartGuideline != null) {

                                                                                id = R.id.game_top_decoration_332_bottom_guideline;
                                                                                Guideline decoration332BottomGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_332_bottom_guideline);
                                                                                if (decoration332BottomGuideline != null) {

                                                                                    id = R.id.game_top_decoration_332_end_guideline;
                                                                                    Guideline decoration332EndGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_332_end_guideline);
                                                                                    if (decoration332EndGuideline != null) {

                                                                                        id = R.id.game_top_decoration_332_start_guideline;
                                                                                        Guideline decoration332StartGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_332_start_guideline);
                                                                                        if (decoration332StartGuideline != null) {

                                                                                            id = R.id.game_top_decoration_333_bottom_guideline;
                                                                                            Guideline decoration333BottomGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_333_bottom_guideline);
                                                                                            if (decoration333BottomGuideline != null) {

                                                                                                id = R.id.game_top_decoration_333_end_guideline;
                                                                                                Guideline decoration333EndGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_333_end_guideline);
                                                                                                if (decoration333EndGuideline != null) {

                                                                                                    id = R.id.game_top_decoration_333_start_guideline;
                                                                                                    Guideline decoration333StartGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_333_start_guideline);
                                                                                                    if (decoration333StartGuideline != null) {

                                                                                                        // The seven decoration icons are checked only after
                                                                                                        // all twenty-one decoration guidelines have been
                                                                                                        // found.
                                                                                                        id = R.id.game_top_decoration_iv_327;
                                                                                                        ImageView decorationIcon327 = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_iv_327);
                                                                                                        if (decorationIcon327 != null) {

                                                                                                            id = R.id.game_top_decoration_iv_328;
                                                                                                            ImageView decorationIcon328 = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_iv_328);
                                                                                                            if (decorationIcon328 != null) {

                                                                                                                id = R.id.game_top_decoration_iv_329;
                                                                                                                ImageView decorationIcon329 = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_iv_329);
                                                                                                                if (decorationIcon329 != null) {

                                                                                                                    id = R.id.game_top_decoration_iv_330;
                                                                                                                    ImageView decorationIcon330 = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_iv_330);
                                                                                                                    if (decorationIcon330 != null) {

                                                                                                                        id = R.id.game_top_decoration_iv_331;
                                                                                                                        ImageView decorationIcon331 = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_iv_331);
                                                                                                                        if (decorationIcon331 != null) {

                                                                                                                            id = R.id.game_top_decoration_iv_332;
                                                                                                                            ImageView decorationIcon332 = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_iv_332);
                                                                                                                            if (decorationIcon332 != null) {

                                                                                                                                id = R.id.game_top_decoration_iv_333;
                                                                                                                                ImageView decorationIcon333 = ViewBindings.findChildViewById(rootView, R.id.game_top_decoration_iv_333);
                                                                                                                                if (decorationIcon333 != null) {

                                                                                                                                    // The earn-points icon comes next. It is looked up
                                                                                                                                    // under its own ID, separate from the info and
                                                                                                                                    // points icons found later.
                                                                                                                                    id = R.id.game_top_earn_points_iv;
                                                                                                                                    ImageView earnPointsIcon = ViewBindings.findChildViewById(rootView, R.id.game_top_earn_points_iv);
                                                                                                                                    if (earnPointsIcon != null) {

                                                                                                                                        id = R.id.game_top_game_rv;
                                                                                                                                        // A view with this ID that is not a RecyclerView
                                                                                                                                        // fails on this assignment with ClassCastException.
                                                                                                                                        RecyclerView gameRecycler = ViewBindings.findChildViewById(rootView, R.id.game_top_game_rv);
                                                                                                                                        if (gameRecycler != null) {

                                                                                                                                            id = R.id.game_top_info_cl;
                                                                                                                                            // The info layout is checked before its related
                                                                                                                                            // views. Each of those is still searched from
                                                                                                                                            // rootView, not from gameInfoLayout.
                                                                                                                                            ConstraintLayout gameInfoLayout = ViewBindings.findChildViewById(rootView, R.id.game_top_info_cl);
                                                                                                                                            if (gameInfoLayout != null) {

                                                                                                                                                id = R.id.game_top_info_points_iv;
                                                                                                                                                ImageView infoPointsIcon = ViewBindings.findChildViewById(rootView, R.id.game_top_info_points_iv);
                                                                                                                                                if (infoPointsIcon != null) {

                                                                                                                                                    id = R.id.game_top_info_promo_timer_tv;
                                                                                                                                                    // promo_timer, reward_title and reward_value are
                                                                                                                                                    // consecutive TextView lookups. Each one sets id
                                                                                                                                                    // before searching, so a missing one is reported by
                                                                                                                                                    // its own name.
                                                                                                                                                    TextView promoTimerText = ViewBindings.findChildViewById(rootView, R.id.game_top_info_promo_timer_tv);
                                                                                                                                                    if (promoTimerText != null) {

                                                                                                                                                        id = R.id.game_top_info_reward_title_tv;
                                                                                                                                                        TextView rewardTitleText = ViewBindings.findChildViewById(rootView, R.id.game_top_info_reward_title_tv);
                                                                                                                                                        if (rewardTitleText != null) {

                                                                                                                                                            id = R.id.game_top_info_reward_value_tv;
                                                                                                                                                            TextView rewardValueText = ViewBindings.findChildViewById(rootView, R.id.game_top_info_reward_value_tv);
                                                                                                                                                            if (rewardValueText != null) {

                                                                                                                                                                id = R.id.game_top_pb;
                                                                                                                                                                // ProgressBar lookup. Reaching this line means every
                                                                                                                                                                // earlier ID, including all the decorations, was
                                                                                                                                                                // found.
                                                                                                                                                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.game_top_pb);
                                                                                                                                                                if (progressBar != null) {

                                                                                                                                                                    id = R.id.game_top_players_hint_tv;
                                                                                                                                                                    TextView playersHintText = ViewBindings.findChildViewById(rootView, R.id.game_top_players_hint_tv);
                                                                                                                                                                    if (playersHintText != null) {

                                                                                                                                                                        id = R.id.game_top_points_end_guideline;
                                                                                                                                                                        // This guideline belongs to the points area and is
                                                                                                                                                                        // looked up just before the points views.
                                                                                                                                                                        Guideline pointsEndGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_points_end_guideline);
                                                                                                                                                                        if (pointsEndGuideline != null) {

                                                                                                                                                                            id = R.id.game_top_points_iv;
                                                                                                                                                                            ImageView pointsIcon = ViewBindings.findChildViewById(rootView, R.id.game_top_points_iv);
                                                                                                                                                                            if (pointsIcon != null) {

                                                                                                                                                                                id = R.id.game_top_points_ll;
                                                                                                                                                                                // The LinearLayout is found from rootView, like
                                                                                                                                                                                // pointsIcon before it and pointsValueText after it.
                                                                                                                                                                                // Their nesting is not checked here.
                                                                                                                                                                                LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, R.id.game_top_points_ll);
                                                                                                                                                                                if (pointsLayout != null) {

                                                                                                                                                                                    id = R.id.game_top_points_value_tv;
                                                                                                                                                                                    TextView pointsValueText = ViewBindings.findChildViewById(rootView, R.id.game_top_points_value_tv);
                                                                                                                                                                                    if (pointsValueText != null) {

                                                                                                                                                                                        id = R.id.game_top_reward_hint_tv;
                                                                                                                                                                                        TextView rewardHintText = ViewBindings.findChildViewById(rootView, R.id.game_top_reward_hint_tv);
                                                                                                                                                                                        if (rewardHintText != null) {

                                                                                                                                                                                            id = R.id.game_top_sv;
                                                                                                                                                                                            // Last typed lookup before the root cast. A missing
                                                                                                                                                                                            // scroll view is reported ahead of any problem with
                                                                                                                                                                                            // the root's class.
                                                                                                                                                                                            NestedScrollView gameScrollView = ViewBindings.findChildViewById(rootView, R.id.game_top_sv);
                                                                                                                                                                                            if (gameScrollView != null) {

                                                                                                                                                                                                // No lookup and no null check here: the root stands
                                                                                                                                                                                                // in for the refresh layout. A root of any other
                                                                                                                                                                                                // class throws ClassCastException, but only after
                                                                                                                                                                                                // all earlier lookups have succeeded. id is not
                                                                                                                                                                                                // updated, because this path never reaches the
                                                                                                                                                                                                // missing-view message.
                                                                                                                                                                                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

                                                                                                                                                                                                id = R.id.game_top_user_bottom_guideline;
                                                                                                                                                                                                // A missing guideline here still reports its own ID,
                                                                                                                                                                                                // because id was set just before the search.
                                                                                                                                                                                                Guideline userBottomGuideline = ViewBindings.findChildViewById(rootView, R.id.game_top_user_bottom_guideline);
                                                                                                                                                                                                if (userBottomGuideline != null) {

                                                                                                                                                                                                    id = R.id.game_top_user_icon_iv;
                                                                                                                                                                                                    // Final lookup. Once userIcon is found, every
                                                                                                                                                                                                    // required view is present and the binding can be
                                                                                                                                                                                                    // built.
                                                                                                                                                                                                    ImageView userIcon = ViewBindings.findChildViewById(rootView, R.id.game_top_user_icon_iv);
                                                                                                                                                                                                    if (userIcon != null) {


                                                                                                                                                                                                        // rootView is cast again for the root field. It is
                                                                                                                                                                                                        // the same object as refreshLayout, so root and
                                                                                                                                                                                                        // refreshLayout end up pointing at one view. The
                                                                                                                                                                                                        // arguments follow the constructor's parameter order
                                                                                                                                                                                                        // exactly.
                                                                                                                                                                                                        return new GameTopBinding(
                                                                                                                                                                                                                (SwipeRefreshLayout) rootView,
                                                                                                                                                                                                                bottomUserToolbarBinding,
                                                                                                                                                                                                                bottomUserbarTopGuideline,
                                                                                                                                                                                                                gameTopLayout,
                                                                                                                                                                                                                decoration327EndGuideline,
                                                                                                                                                                                                                decoration327StartGuideline,
                                                                                                                                                                                                                decoration327TopGuideline,
                                                                                                                                                                                                                decoration328BottomGuideline,
                                                                                                                                                                                                                decoration328EndGuideline,
                                                                                                                                                                                                                decoration328StartGuideline,
                                                                                                                                                                                                                decoration329BottomGuideline,
                                                                                                                                                                                                                decoration329EndGuideline,
                                                                                                                                                                                                                decoration329StartGuideline,
                                                                                                                                                                                                                decoration330BottomGuideline,
                                                                                                                                                                                                                decoration330EndGuideline,
                                                                                                                                                                                                                decoration330StartGuideline,
                                                                                                                                                                                                                decoration331BottomGuideline,
                                                                                                                                                                                                                decoration331EndGuideline,
                                                                                                                                                                                                                decoration331StartGuideline,
                                                                                                                                                                                                                decoration332BottomGuideline,
                                                                                                                                                                                                                decoration332EndGuideline,
                                                                                                                                                                                                                decoration332StartGuideline,
                                                                                                                                                                                                                decoration333BottomGuideline,
                                                                                                                                                                                                                decoration333EndGuideline,
                                                                                                                                                                                                                decoration333StartGuideline,
                                                                                                                                                                                                                decorationIcon327,
                                                                                                                                                                                                                decorationIcon328,
                                                                                                                                                                                                                decorationIcon329,
                                                                                                                                                                                                                decorationIcon330,
                                                                                                                                                                                                                decorationIcon331,
                                                                                                                                                                                                                decorationIcon332,
                                                                                                                                                                                                                decorationIcon333,
                                                                                                                                                                                                                earnPointsIcon,
                                                                                                                                                                                                                gameRecycler,
                                                                                                                                                                                                                gameInfoLayout,
                                                                                                                                                                                                                infoPointsIcon,
                                                                                                                                                                                                                promoTimerText,
                                                                                                                                                                                                                rewardTitleText,
                                                                                                                                                                                                                rewardValueText,
                                                                                                                                                                                                                progressBar,
                                                                                                                                                                                                                playersHintText,
                                                                                                                                                                                                                pointsEndGuideline,
                                                                                                                                                                                                                pointsIcon,
                                                                                                                                                                                                                pointsLayout,
                                                                                                                                                                                                                pointsValueText,
                                                                                                                                                                                                                rewardHintText,
                                                                                                                                                                                                                gameScrollView,
                                                                                                                                                                                                                refreshLayout,
                                                                                                                                                                                                                userBottomGuideline,
                                                                                                                                                                                                                userIcon
                                                                                                                                                                                                        );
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
        // Reached only after a lookup returns null, with id holding the ID that failed.
        // getResourceName turns the int into its full name, such as a string ending in
        // ":id/game_top_pb" when the progress bar is missing. It throws
        // Resources.NotFoundException for an ID unknown to these Resources, but every value id can
        // hold here is an R.id constant used above.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view appears in the message, whose text is the fixed prefix plus
        // the resource name. Code that catches this exception cannot learn about any other missing
        // views from it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
