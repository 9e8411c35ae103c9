/*
 * Binds the views of the fragment_chest layout, whose root is a ScrollView, to typed final fields
 * so callers can reach each child without doing their own id lookups. A caller gets an instance
 * from inflate, which builds the view tree and hands it to bind, or from bind directly on a tree
 * it already has. bind looks up every required child in a fixed order and builds the object only
 * when all of them are found. Otherwise it throws with the resource name of the first id that was
 * absent. The fields are set once in the constructor and never change afterwards.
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;


/**
 * The constructor is private, so instances come only from bind, which guarantees every field is
 * non-null and of its declared type once an instance is returned.
 */
public final class ChestFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than as
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout balanceDataLl;

  @NonNull
  public final TextView balanceLabelTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView cantOpenTodayTv;

  @NonNull
  public final ConstraintLayout chestCl;

  @NonNull
  public final ConstraintLayout chestFl;

  @NonNull
  public final ProgressBar chestProgressBar;

  @NonNull
  public final ViewSwitcher chestSwitcher;

  @NonNull
  public final ImageView chestWithPrizeIv;

  @NonNull
  public final Guideline guidelineChestBottom;

  @NonNull
  public final Guideline guidelineChestTop;

  @NonNull
  public final Guideline guidelinePrizeBottom;

  @NonNull
  public final Guideline guidelinePrizeStart;

  @NonNull
  public final Guideline guidelineTopOfChestImg;

  @NonNull
  public final ImageView helpButtonIv;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final ViewSwitcher infoSwitcher;

  @NonNull
  public final TextView jackpotChanceText;

  @NonNull
  public final TextView jackpotChanceTv;

  @NonNull
  public final TextView jackpotSumText;

  @NonNull
  public final TextView jackpotSumTv;

  @NonNull
  public final ViewSwitcher mainTitleTv;

  @NonNull
  public final TextView mainTitleTvText;

  @NonNull
  public final Button openNewChestBtn;

  @NonNull
  public final TextView openPriceText;

  @NonNull
  public final TextView openPriceTv;

  @NonNull
  public final FrameLayout prizeTextViewFl;

  @NonNull
  public final TextView prizeTv;

  /**
   * Unlike chestProgressBar, this one is looked up by an id defined outside the app's own resource
   * class; see bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView sadIv;

  /**
   * Only stores the references and does no lookups or checks of its own, so the non-null guarantee
   * rests entirely on bind passing it views it actually found.
   */
  private ChestFragmentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout balanceDataLl,
      @NonNull TextView balanceLabelTv, @NonNull TextView balanceTv,
      @NonNull TextView cantOpenTodayTv, @NonNull ConstraintLayout chestCl,
      @NonNull ConstraintLayout chestFl, @NonNull ProgressBar chestProgressBar,
      @NonNull ViewSwitcher chestSwitcher, @NonNull ImageView chestWithPrizeIv,
      @NonNull Guideline guidelineChestBottom, @NonNull Guideline guidelineChestTop,
      @NonNull Guideline guidelinePrizeBottom, @NonNull Guideline guidelinePrizeStart,
      @NonNull Guideline guidelineTopOfChestImg, @NonNull ImageView helpButtonIv,
      @NonNull ImageView helpIv, @NonNull LinearLayout infoLl, @NonNull ViewSwitcher infoSwitcher,
      @NonNull TextView jackpotChanceText, @NonNull TextView jackpotChanceTv,
      @NonNull TextView jackpotSumText, @NonNull TextView jackpotSumTv,
      @NonNull ViewSwitcher mainTitleTv, @NonNull TextView mainTitleTvText,
      @NonNull Button openNewChestBtn, @NonNull TextView openPriceText, @NonNull TextView openPriceTv,
      @NonNull FrameLayout prizeTextViewFl, @NonNull TextView prizeTv,
      @NonNull ProgressBar progressBar, @NonNull ImageView sadIv) {
    this.rootView = rootView;
    this.balanceDataLl = balanceDataLl;
    this.balanceLabelTv = balanceLabelTv;
    this.balanceTv = balanceTv;
    this.cantOpenTodayTv = cantOpenTodayTv;
    this.chestCl = chestCl;
    this.chestFl = chestFl;
    this.chestProgressBar = chestProgressBar;
    this.chestSwitcher = chestSwitcher;
    this.chestWithPrizeIv = chestWithPrizeIv;
    this.guidelineChestBottom = guidelineChestBottom;
    this.guidelineChestTop = guidelineChestTop;
    this.guidelinePrizeBottom = guidelinePrizeBottom;
    this.guidelinePrizeStart = guidelinePrizeStart;
    this.guidelineTopOfChestImg = guidelineTopOfChestImg;
    this.helpButtonIv = helpButtonIv;
    this.helpIv = helpIv;
    this.infoLl = infoLl;
    this.infoSwitcher = infoSwitcher;
    this.jackpotChanceText = jackpotChanceText;
    this.jackpotChanceTv = jackpotChanceTv;
    this.jackpotSumText = jackpotSumText;
    this.jackpotSumTv = jackpotSumTv;
    this.mainTitleTv = mainTitleTv;
    this.mainTitleTvText = mainTitleTvText;
    this.openNewChestBtn = openNewChestBtn;
    this.openPriceText = openPriceText;
    this.openPriceTv = openPriceTv;
    this.prizeTextViewFl = prizeTextViewFl;
    this.prizeTv = prizeTv;
    this.progressBar = progressBar;
    this.sadIv = sadIv;
  }

  /**
   * Returns the same root that was passed to bind, which is the view inflate created when inflate
   * was used.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attaching forced off, so the parent supplies layout params without the inflater
   * attaching the root, then adds the root itself when asked. parent must be non-null whenever
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ChestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chest, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a layout with a missing view throws only after its root
      // is already in the parent.
      parent.addView(root);
    }
    // bind does all the lookups, so inflate fails exactly as bind does when the layout lacks a
    // required id.
    return bind(root);
  }

  /**
   * Works for any already inflated tree whose root is a ScrollView. Each required view is searched
   * for among the root's descendants with ViewBindings.findChildViewById and then cast to its
   * field type, so a view with the right id but another class throws ClassCastException instead of
   * the missing-id error.
   */
  @NonNull
  public static ChestFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is written before each search, so after a break
    // it names the view that was not found.
    int id;
    // Labeled block that gives every failed lookup a single exit: a break skips the constructor
    // call and falls through to the error code after the block.
    missingId: {
      // Lookups run in field order, and the first one that fails ends the search, so any later
      // missing ids are not reported.
      id = R.id.balance_data_ll;
      LinearLayout balanceDataLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceDataLl == null) {
        break missingId;
      }

      id = R.id.balanceLabelTv;
      TextView balanceLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceLabelTv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.cant_open_today_tv;
      TextView cantOpenTodayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cantOpenTodayTv == null) {
        break missingId;
      }

      id = R.id.chest_cl;
      ConstraintLayout chestCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chestCl == null) {
        break missingId;
      }

      id = R.id.chest_fl;
      ConstraintLayout chestFl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chestFl == null) {
        break missingId;
      }

      id = R.id.chest_progress_bar;
      ProgressBar chestProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (chestProgressBar == null) {
        break missingId;
      }

      id = R.id.chest_switcher;
      ViewSwitcher chestSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (chestSwitcher == null) {
        break missingId;
      }

      id = R.id.chest_with_prize_iv;
      ImageView chestWithPrizeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chestWithPrizeIv == null) {
        break missingId;
      }

      id = R.id.guideline_chest_bottom;
      Guideline guidelineChestBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineChestBottom == null) {
        break missingId;
      }

      id = R.id.guideline_chest_top;
      Guideline guidelineChestTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineChestTop == null) {
        break missingId;
      }

      id = R.id.guideline_prize_bottom;
      Guideline guidelinePrizeBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePrizeBottom == null) {
        break missingId;
      }

      id = R.id.guideline_prize_start;
      Guideline guidelinePrizeStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePrizeStart == null) {
        break missingId;
      }

      id = R.id.guideline_top_of_chest_img;
      Guideline guidelineTopOfChestImg = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopOfChestImg == null) {
        break missingId;
      }

      id = R.id.help_button_iv;
      ImageView helpButtonIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpButtonIv == null) {
        break missingId;
      }

      id = R.id.help_iv;
      ImageView helpIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.info_switcher;
      ViewSwitcher infoSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (infoSwitcher == null) {
        break missingId;
      }

      id = R.id.jackpot_chance_text;
      TextView jackpotChanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jackpotChanceText == null) {
        break missingId;
      }

      id = R.id.jackpot_chance_tv;
      TextView jackpotChanceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jackpotChanceTv == null) {
        break missingId;
      }

      id = R.id.jackpot_sum_text;
      TextView jackpotSumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jackpotSumText == null) {
        break missingId;
      }

      id = R.id.jackpot_sum_tv;
      TextView jackpotSumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jackpotSumTv == null) {
        break missingId;
      }

      id = R.id.main_title_tv;
      ViewSwitcher mainTitleTv = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.main_title_tv_text;
      TextView mainTitleTvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTvText == null) {
        break missingId;
      }

      id = R.id.open_new_chest_btn;
      Button openNewChestBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openNewChestBtn == null) {
        break missingId;
      }

      id = R.id.open_price_text;
      TextView openPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openPriceText == null) {
        break missingId;
      }

      id = R.id.open_price_tv;
      TextView openPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openPriceTv == null) {
        break missingId;
      }

      id = R.id.prize_text_view_fl;
      FrameLayout prizeTextViewFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (prizeTextViewFl == null) {
        break missingId;
      }

      id = R.id.prize_tv;
      TextView prizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prizeTv == null) {
        break missingId;
      }

      // The progress bar id comes from the library's resources, not the app's.
      id = com.tapr.R.id.progress_bar;
      // A null here is handled like any other missing view, and the message then carries that
      // library id's resource name.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sad_iv;
      ImageView sadIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sadIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; any other root throws
      // ClassCastException here, after all the child lookups have passed.
      return new ChestFragmentBinding((ScrollView) rootView, balanceDataLl, balanceLabelTv,
          balanceTv, cantOpenTodayTv, chestCl, chestFl, chestProgressBar, chestSwitcher,
          chestWithPrizeIv, guidelineChestBottom, guidelineChestTop, guidelinePrizeBottom,
          guidelinePrizeStart, guidelineTopOfChestImg, helpButtonIv, helpIv, infoLl, infoSwitcher,
          jackpotChanceText, jackpotChanceTv, jackpotSumText, jackpotSumTv, mainTitleTv,
          mainTitleTvText, openNewChestBtn, openPriceText, openPriceTv, prizeTextViewFl, prizeTv,
          progressBar, sadIv);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // it into the package:type/entry form; for example, if balance_tv is missing, the message ends
    // in id/balance_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null is what keeps the @NonNull return of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
