/*
 * Holds typed references to the views of the cashback layout so callers need not look them up by
 * id. inflate creates the view tree and passes it to bind. bind looks up each required child in
 * turn, stops at the first one not found and throws an exception naming its id; otherwise it
 * builds the binding through the private constructor. The root is a SwipeRefreshLayout, also
 * exposed as swipeRefresh, and footer is the only child allowed to be absent. Several fields are
 * renamed from their ids, so the layout id of a field is best found in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritec.common.gui.util.views.CashbackProgressbar;

import gift.freecards.apex.R;

/**
 * Instances come only from inflate or bind, since the constructor is private; every field is final
 * and set once.
 */
public final class CashbackBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh; getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the view with id cashback_counter_tv, while counterLabel holds cashback_counter_tv_text;
   * field names differ from ids here and in several other fields, such as percentImage for
   * percent_iv.
   */
  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView counterLabel;

  @NonNull
  public final ConstraintLayout initStateLayout;

  @NonNull
  public final ConstraintLayout cashbackInitStateContentCl;

  @NonNull
  public final ConstraintLayout startStateLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View cashbackVMainDivider;

  @NonNull
  public final ImageView centralImageIv;

  /**
   * Null when the inflated layout has no view with id footer, so callers must check it before use.
   */
  @Nullable
  public final FrameLayout footer;

  @NonNull
  public final Guideline guidelineInitStateContentBottom;

  @NonNull
  public final Guideline guidelineInitStateContentTop;

  @NonNull
  public final Guideline guidelineInnerTop;

  @NonNull
  public final Guideline guidelineStartStateContentBottom;

  @NonNull
  public final Guideline guidelineStartStateContentTop;

  @NonNull
  public final Guideline guidelineTopIcon;

  @NonNull
  public final TextView mainTitleStartStateTvText;

  @NonNull
  public final TextView mainTitleTvText;

  @NonNull
  public final ImageView percentImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView radialGradientView;

  @NonNull
  public final Button startCashbackButton;

  @NonNull
  public final FrameLayout startCashbackContainer;

  @NonNull
  public final Button takeBonusButton;

  @NonNull
  public final CashbackProgressbar tasksCounterPb;

  @NonNull
  public final TextView tasksCounter;

  @NonNull
  public final TextView tasksCounterLabel;

  @NonNull
  public final TextView totalEarnedCounter;

  /**
   * Parameters keep the id-derived names while several fields are renamed, for example
   * startUsingCashbackBtn is stored as startCashbackButton. Many parameters share a type, so a
   * swapped pair in the call from bind would still compile; the argument order there must match
   * this list exactly.
   */
  private CashbackBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView cashbackCounterTv, @NonNull TextView cashbackCounterTvText,
      @NonNull ConstraintLayout cashbackInitStateCl,
      @NonNull ConstraintLayout cashbackInitStateContentCl,
      @NonNull ConstraintLayout cashbackStartStateCl, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull View cashbackVMainDivider, @NonNull ImageView centralImageIv,
      @Nullable FrameLayout footer, @NonNull Guideline guidelineInitStateContentBottom,
      @NonNull Guideline guidelineInitStateContentTop, @NonNull Guideline guidelineInnerTop,
      @NonNull Guideline guidelineStartStateContentBottom,
      @NonNull Guideline guidelineStartStateContentTop, @NonNull Guideline guidelineTopIcon,
      @NonNull TextView mainTitleStartStateTvText, @NonNull TextView mainTitleTvText,
      @NonNull ImageView percentIv, @NonNull ProgressBar progressBar,
      @NonNull ImageView radialGradientView, @NonNull Button startUsingCashbackBtn,
      @NonNull FrameLayout startUsingCashbackFl, @NonNull Button takeBonusBtn,
      @NonNull CashbackProgressbar tasksCounterPb, @NonNull TextView tasksCounterTv,
      @NonNull TextView tasksCounterTvText, @NonNull TextView totalEarnedCounterTv) {
    this.rootView = rootView;
    this.counterText = cashbackCounterTv;
    this.counterLabel = cashbackCounterTvText;
    this.initStateLayout = cashbackInitStateCl;
    this.cashbackInitStateContentCl = cashbackInitStateContentCl;
    this.startStateLayout = cashbackStartStateCl;
    this.swipeRefresh = swipeRefresh;
    this.cashbackVMainDivider = cashbackVMainDivider;
    this.centralImageIv = centralImageIv;
    this.footer = footer;
    this.guidelineInitStateContentBottom = guidelineInitStateContentBottom;
    this.guidelineInitStateContentTop = guidelineInitStateContentTop;
    this.guidelineInnerTop = guidelineInnerTop;
    this.guidelineStartStateContentBottom = guidelineStartStateContentBottom;
    this.guidelineStartStateContentTop = guidelineStartStateContentTop;
    this.guidelineTopIcon = guidelineTopIcon;
    this.mainTitleStartStateTvText = mainTitleStartStateTvText;
    this.mainTitleTvText = mainTitleTvText;
    this.percentImage = percentIv;
    this.progressBar = progressBar;
    this.radialGradientView = radialGradientView;
    this.startCashbackButton = startUsingCashbackBtn;
    this.startCashbackContainer = startUsingCashbackFl;
    this.takeBonusButton = takeBonusBtn;
    this.tasksCounterPb = tasksCounterPb;
    this.tasksCounter = tasksCounterTv;
    this.tasksCounterLabel = tasksCounterTvText;
    this.totalEarnedCounter = totalEarnedCounterTv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the root gets the parent's layout params; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.cashback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the labeled block, it still
    // holds the id that was not found.
    int id;
    // Any break leaves this block and falls through to the throw at the end; only a run in which
    // every required view is found reaches the return.
    missingId: {
      id = R.id.cashback_counter_tv;
      // findChildViewById searches below rootView; a view that has this id but a different class
      // makes the cast throw ClassCastException instead of being reported as missing.
      TextView cashbackCounterTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashbackCounterTv == null) {
        break missingId;
      }

      id = R.id.cashback_counter_tv_text;
      TextView cashbackCounterTvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashbackCounterTvText == null) {
        break missingId;
      }

      id = R.id.cashback_init_state_cl;
      ConstraintLayout cashbackInitStateCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cashbackInitStateCl == null) {
        break missingId;
      }

      id = R.id.cashback_init_state_content_cl;
      ConstraintLayout cashbackInitStateContentCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cashbackInitStateContentCl == null) {
        break missingId;
      }

      id = R.id.cashback_start_state_cl;
      ConstraintLayout cashbackStartStateCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cashbackStartStateCl == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup scans the children of the
      // root; a root that is not a SwipeRefreshLayout throws ClassCastException here, but only
      // after the five lookups above have succeeded.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.cashback_v_main_divider;
      View cashbackVMainDivider = ViewBindings.findChildViewById(rootView, id);
      if (cashbackVMainDivider == null) {
        break missingId;
      }

      id = R.id.central_image_iv;
      ImageView centralImageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centralImageIv == null) {
        break missingId;
      }

      // The footer is optional, so it is not checked.
      FrameLayout footer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.footer);

      // The footer lookup above neither checks for null nor sets id, so id is simply overwritten
      // here and the footer can never appear in the error message.
      id = R.id.guideline_init_state_content_bottom;
      Guideline guidelineInitStateContentBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineInitStateContentBottom == null) {
        break missingId;
      }

      id = R.id.guideline_init_state_content_top;
      Guideline guidelineInitStateContentTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineInitStateContentTop == null) {
        break missingId;
      }

      id = R.id.guideline_inner_top;
      Guideline guidelineInnerTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerTop == null) {
        break missingId;
      }

      id = R.id.guideline_start_state_content_bottom;
      Guideline guidelineStartStateContentBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartStateContentBottom == null) {
        break missingId;
      }

      id = R.id.guideline_start_state_content_top;
      Guideline guidelineStartStateContentTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartStateContentTop == null) {
        break missingId;
      }

      id = R.id.guideline_top_icon;
      Guideline guidelineTopIcon = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopIcon == null) {
        break missingId;
      }

      id = R.id.main_title_start_state_tv_text;
      TextView mainTitleStartStateTvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTitleStartStateTvText == null) {
        break missingId;
      }

      id = R.id.main_title_tv_text;
      TextView mainTitleTvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTvText == null) {
        break missingId;
      }

      id = R.id.percent_iv;
      ImageView percentIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (percentIv == null) {
        break missingId;
      }

      // This id comes from another module's R class rather than the app's own, so the layout must
      // declare the progress bar with that module's id for the lookup to succeed.
      id = com.tapr.R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radial_gradient_view;
      ImageView radialGradientView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radialGradientView == null) {
        break missingId;
      }

      id = R.id.start_using_cashback_btn;
      Button startUsingCashbackBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (startUsingCashbackBtn == null) {
        break missingId;
      }

      id = R.id.start_using_cashback_fl;
      FrameLayout startUsingCashbackFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (startUsingCashbackFl == null) {
        break missingId;
      }

      id = R.id.take_bonus_btn;
      Button takeBonusBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (takeBonusBtn == null) {
        break missingId;
      }

      id = R.id.tasks_counter_pb;
      // The view with id tasks_counter_pb must be declared in the layout as CashbackProgressbar or
      // a subclass of it, otherwise this cast fails.
      CashbackProgressbar tasksCounterPb = (CashbackProgressbar) ViewBindings.findChildViewById(rootView, id);
      if (tasksCounterPb == null) {
        break missingId;
      }

      id = R.id.tasks_counter_tv;
      TextView tasksCounterTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tasksCounterTv == null) {
        break missingId;
      }

      id = R.id.tasks_counter_tv_text;
      TextView tasksCounterTvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tasksCounterTvText == null) {
        break missingId;
      }

      id = R.id.total_earned_counter_tv;
      TextView totalEarnedCounterTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalEarnedCounterTv == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as swipeRefresh, and footer may be null
      // here.
      return new CashbackBinding((SwipeRefreshLayout) rootView, cashbackCounterTv,
          cashbackCounterTvText, cashbackInitStateCl, cashbackInitStateContentCl,
          cashbackStartStateCl, swipeRefresh, cashbackVMainDivider, centralImageIv, footer,
          guidelineInitStateContentBottom, guidelineInitStateContentTop, guidelineInnerTop,
          guidelineStartStateContentBottom, guidelineStartStateContentTop, guidelineTopIcon,
          mainTitleStartStateTvText, mainTitleTvText, percentIv, progressBar, radialGradientView,
          startUsingCashbackBtn, startUsingCashbackFl, takeBonusBtn, tasksCounterPb, tasksCounterTv,
          tasksCounterTvText, totalEarnedCounterTv);
    }
    // getResourceName turns the integer id into a package:type/entry string; for example, if
    // percent_iv is absent, the message ends with :id/percent_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
