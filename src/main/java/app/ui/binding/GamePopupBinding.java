/*
 * Binds the game_popup layout, whose root is a ConstraintLayout, to typed fields for its buttons,
 * icons, guidelines, reward texts and a KonfettiView. inflate builds the tree from the layout and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. bind requires every
 * listed view, checks them in a fixed order and builds the object only when all are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;


/**
 * The constructor is private, so instances come only from bind, and a returned binding holds a
 * non-null reference in each of its fields.
 */
public final class GamePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under game_popup_btn. Field names here are shorter than their ids, so use the id
   * assignments in bind to match fields to the layout.
   */
  @NonNull
  public final Button popupButton;

  /**
   * A nested ConstraintLayout found under game_popup_cl, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Guideline innerIconEndGuideline;

  @NonNull
  public final ImageView innerIconIv;

  @NonNull
  public final Guideline innerIconStartGuideline;

  @NonNull
  public final ImageView innerIconSuccessIv;

  @NonNull
  public final Guideline innerIconSuccessStartGuideline;

  @NonNull
  public final Guideline innerIconSuccessTopGuideline;

  @NonNull
  public final Guideline outerIconEndGuideline;

  @NonNull
  public final ImageView outerIconIv;

  @NonNull
  public final TextView outerIconLevelTv;

  @NonNull
  public final Guideline outerIconStartGuideline;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final ImageView rewardTicketIv;

  @NonNull
  public final TextView rewardTitleTv;

  @NonNull
  public final TextView rewardValueTv;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Comes from the confetti library, so bind's cast requires the view with this id to be a
   * KonfettiView.
   */
  @NonNull
  public final KonfettiView konfettiView;

  /**
   * Assigns references only; all checking happens in bind before this is called.
   */
  private GamePopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button popupButton,
      @NonNull ConstraintLayout popupLayout, @NonNull ImageView closeIv,
      @NonNull Guideline innerIconEndGuideline, @NonNull ImageView innerIconIv,
      @NonNull Guideline innerIconStartGuideline, @NonNull ImageView innerIconSuccessIv,
      @NonNull Guideline innerIconSuccessStartGuideline,
      @NonNull Guideline innerIconSuccessTopGuideline, @NonNull Guideline outerIconEndGuideline,
      @NonNull ImageView outerIconIv, @NonNull TextView outerIconLevelTv,
      @NonNull Guideline outerIconStartGuideline, @NonNull ConstraintLayout rewardLayout,
      @NonNull ImageView rewardTicketIv, @NonNull TextView rewardTitleTv,
      @NonNull TextView rewardValueTv, @NonNull Button secondButton, @NonNull TextView subtitleTv,
      @NonNull TextView titleTv, @NonNull KonfettiView konfettiView) {
    this.rootView = rootView;
    this.popupButton = popupButton;
    this.popupLayout = popupLayout;
    this.closeIv = closeIv;
    this.innerIconEndGuideline = innerIconEndGuideline;
    this.innerIconIv = innerIconIv;
    this.innerIconStartGuideline = innerIconStartGuideline;
    this.innerIconSuccessIv = innerIconSuccessIv;
    this.innerIconSuccessStartGuideline = innerIconSuccessStartGuideline;
    this.innerIconSuccessTopGuideline = innerIconSuccessTopGuideline;
    this.outerIconEndGuideline = outerIconEndGuideline;
    this.outerIconIv = outerIconIv;
    this.outerIconLevelTv = outerIconLevelTv;
    this.outerIconStartGuideline = outerIconStartGuideline;
    this.rewardLayout = rewardLayout;
    this.rewardTicketIv = rewardTicketIv;
    this.rewardTitleTv = rewardTitleTv;
    this.rewardValueTv = rewardValueTv;
    this.secondButton = secondButton;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.konfettiView = konfettiView;
  }

  /**
   * Returns the ConstraintLayout root that bind received, with a narrower type than the View that
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is given to the inflater only for layout params, with attaching turned off. When
   * attachToParent is true the root is added with addView, so parent must not be null in that
   * case.
   */
  @NonNull
  public static GamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are bound after any attach, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants. A view found with the expected id but a different
   * class fails with ClassCastException at its cast instead of the missing-id error below.
   */
  @NonNull
  public static GamePopupBinding bind(@NonNull View rootView) {
    // Tracks the id under search so that the code after the block can name it in the error.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call.
    missingId: {
      // Lookups follow the order in which the fields are declared, and the first absence stops the
      // search.
      id = R.id.game_popup_btn;
      Button popupButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (popupButton == null) {
        break missingId;
      }

      id = R.id.game_popup_cl;
      ConstraintLayout popupLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.game_popup_close_iv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.game_popup_inner_icon_end_guideline;
      Guideline innerIconEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (innerIconEndGuideline == null) {
        break missingId;
      }

      id = R.id.game_popup_inner_icon_iv;
      ImageView innerIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (innerIconIv == null) {
        break missingId;
      }

      id = R.id.game_popup_inner_icon_start_guideline;
      Guideline innerIconStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (innerIconStartGuideline == null) {
        break missingId;
      }

      id = R.id.game_popup_inner_icon_success_iv;
      ImageView innerIconSuccessIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (innerIconSuccessIv == null) {
        break missingId;
      }

      id = R.id.game_popup_inner_icon_success_start_guideline;
      Guideline innerIconSuccessStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (innerIconSuccessStartGuideline == null) {
        break missingId;
      }

      id = R.id.game_popup_inner_icon_success_top_guideline;
      Guideline innerIconSuccessTopGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (innerIconSuccessTopGuideline == null) {
        break missingId;
      }

      id = R.id.game_popup_outer_icon_end_guideline;
      Guideline outerIconEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (outerIconEndGuideline == null) {
        break missingId;
      }

      id = R.id.game_popup_outer_icon_iv;
      ImageView outerIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (outerIconIv == null) {
        break missingId;
      }

      id = R.id.game_popup_outer_icon_level_tv;
      TextView outerIconLevelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outerIconLevelTv == null) {
        break missingId;
      }

      id = R.id.game_popup_outer_icon_start_guideline;
      Guideline outerIconStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (outerIconStartGuideline == null) {
        break missingId;
      }

      id = R.id.game_popup_reward_cl;
      ConstraintLayout rewardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.game_popup_reward_ticket_iv;
      ImageView rewardTicketIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTicketIv == null) {
        break missingId;
      }

      id = R.id.game_popup_reward_title_tv;
      TextView rewardTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleTv == null) {
        break missingId;
      }

      id = R.id.game_popup_reward_value_tv;
      TextView rewardValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardValueTv == null) {
        break missingId;
      }

      id = R.id.game_popup_second_btn;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.game_popup_subtitle_tv;
      TextView subtitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.game_popup_title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The only id here without the game_popup_ prefix, but it is still required like the others.
      id = R.id.konfettiView;
      KonfettiView konfettiView = (KonfettiView) ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast requires the layout's top element
      // to be a ConstraintLayout.
      return new GamePopupBinding((ConstraintLayout) rootView, popupButton, popupLayout, closeIv,
          innerIconEndGuideline, innerIconIv, innerIconStartGuideline, innerIconSuccessIv,
          innerIconSuccessStartGuideline, innerIconSuccessTopGuideline, outerIconEndGuideline,
          outerIconIv, outerIconLevelTv, outerIconStartGuideline, rewardLayout, rewardTicketIv,
          rewardTitleTv, rewardValueTv, secondButton, subtitleTv, titleTv, konfettiView);
    }
    // id still holds the failed lookup, for example R.id.game_popup_close_iv if that image is
    // absent, and getResourceName renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
