/*
 * Binds an ordinal-numbered set of text, bullet and image views whose root is a ConstraintLayout,
 * exposing the root also as rootLayout. bind is the only factory. It takes a view that is already
 * inflated, looks up every child by id in turn, and throws a NullPointerException naming the first
 * id it cannot find. Otherwise it hands all views to the private constructor. Entries first to
 * seventh each have a text view and a bullet view, fourth to seventh also have an ImageView, and
 * eighth has only a text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

/**
 * There is no inflate method, so the view tree has to be created elsewhere and passed to bind.
 */
public final class CybersportHowToStartStreamBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow the alphabetical order of their names
   * rather than the ordinal order, so eighth comes first and third_bullet last; keeping that order
   * when adding an entry helps keep the constructor call in bind lined up.
   */
  @NonNull
  public final TextView cybersportHowToStartStreamInstructionEighth;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionFifth;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionFifthBullet;

  /**
   * The four ImageView fields, for fifth, fourth, seventh and sixth, are the only children that
   * are not TextViews.
   */
  @NonNull
  public final ImageView cybersportHowToStartStreamInstructionFifthIv;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionFirst;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionFirstBullet;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionFourth;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionFourthBullet;

  @NonNull
  public final ImageView cybersportHowToStartStreamInstructionFourthIv;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionSecond;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionSecondBullet;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionSeventh;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionSeventhBullet;

  @NonNull
  public final ImageView cybersportHowToStartStreamInstructionSeventhIv;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionSixth;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionSixthBullet;

  @NonNull
  public final ImageView cybersportHowToStartStreamInstructionSixthIv;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionThird;

  @NonNull
  public final TextView cybersportHowToStartStreamInstructionThirdBullet;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Takes nineteen child views plus the root twice, 21 parameters in all. Because every child is a
   * TextView or an ImageView, swapping two arguments of the same type in bind's call would still
   * compile, so that call must follow this order exactly.
   */
  private CybersportHowToStartStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cybersportHowToStartStreamInstructionEighth,
      @NonNull TextView cybersportHowToStartStreamInstructionFifth,
      @NonNull TextView cybersportHowToStartStreamInstructionFifthBullet,
      @NonNull ImageView cybersportHowToStartStreamInstructionFifthIv,
      @NonNull TextView cybersportHowToStartStreamInstructionFirst,
      @NonNull TextView cybersportHowToStartStreamInstructionFirstBullet,
      @NonNull TextView cybersportHowToStartStreamInstructionFourth,
      @NonNull TextView cybersportHowToStartStreamInstructionFourthBullet,
      @NonNull ImageView cybersportHowToStartStreamInstructionFourthIv,
      @NonNull TextView cybersportHowToStartStreamInstructionSecond,
      @NonNull TextView cybersportHowToStartStreamInstructionSecondBullet,
      @NonNull TextView cybersportHowToStartStreamInstructionSeventh,
      @NonNull TextView cybersportHowToStartStreamInstructionSeventhBullet,
      @NonNull ImageView cybersportHowToStartStreamInstructionSeventhIv,
      @NonNull TextView cybersportHowToStartStreamInstructionSixth,
      @NonNull TextView cybersportHowToStartStreamInstructionSixthBullet,
      @NonNull ImageView cybersportHowToStartStreamInstructionSixthIv,
      @NonNull TextView cybersportHowToStartStreamInstructionThird,
      @NonNull TextView cybersportHowToStartStreamInstructionThirdBullet,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.cybersportHowToStartStreamInstructionEighth = cybersportHowToStartStreamInstructionEighth;
    this.cybersportHowToStartStreamInstructionFifth = cybersportHowToStartStreamInstructionFifth;
    this.cybersportHowToStartStreamInstructionFifthBullet = cybersportHowToStartStreamInstructionFifthBullet;
    this.cybersportHowToStartStreamInstructionFifthIv = cybersportHowToStartStreamInstructionFifthIv;
    this.cybersportHowToStartStreamInstructionFirst = cybersportHowToStartStreamInstructionFirst;
    this.cybersportHowToStartStreamInstructionFirstBullet = cybersportHowToStartStreamInstructionFirstBullet;
    this.cybersportHowToStartStreamInstructionFourth = cybersportHowToStartStreamInstructionFourth;
    this.cybersportHowToStartStreamInstructionFourthBullet = cybersportHowToStartStreamInstructionFourthBullet;
    this.cybersportHowToStartStreamInstructionFourthIv = cybersportHowToStartStreamInstructionFourthIv;
    this.cybersportHowToStartStreamInstructionSecond = cybersportHowToStartStreamInstructionSecond;
    this.cybersportHowToStartStreamInstructionSecondBullet = cybersportHowToStartStreamInstructionSecondBullet;
    this.cybersportHowToStartStreamInstructionSeventh = cybersportHowToStartStreamInstructionSeventh;
    this.cybersportHowToStartStreamInstructionSeventhBullet = cybersportHowToStartStreamInstructionSeventhBullet;
    this.cybersportHowToStartStreamInstructionSeventhIv = cybersportHowToStartStreamInstructionSeventhIv;
    this.cybersportHowToStartStreamInstructionSixth = cybersportHowToStartStreamInstructionSixth;
    this.cybersportHowToStartStreamInstructionSixthBullet = cybersportHowToStartStreamInstructionSixthBullet;
    this.cybersportHowToStartStreamInstructionSixthIv = cybersportHowToStartStreamInstructionSixthIv;
    this.cybersportHowToStartStreamInstructionThird = cybersportHowToStartStreamInstructionThird;
    this.cybersportHowToStartStreamInstructionThirdBullet = cybersportHowToStartStreamInstructionThirdBullet;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, but its type is checked only by the cast near the end,
   * after all nineteen lookups succeed. A root of the wrong type with every child present throws
   * ClassCastException, while one missing a child reports the missing id first.
   */
  @NonNull
  public static CybersportHowToStartStreamBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left by a break, id names the view that
    // was not found.
    int id;
    // Every break jumps past the return to the throw below; the return is reached only when all
    // nineteen lookups found a view.
    missingId: {
      id = R.id.cybersport_how_to_start_stream_instruction_eighth;
      // findChildViewById searches the children of rootView, not rootView itself; a view with this
      // id but another class makes the cast throw ClassCastException instead of producing the
      // missing-id message.
      TextView cybersportHowToStartStreamInstructionEighth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionEighth == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_fifth;
      TextView cybersportHowToStartStreamInstructionFifth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionFifth == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_fifth_bullet;
      TextView cybersportHowToStartStreamInstructionFifthBullet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionFifthBullet == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_fifth_iv;
      ImageView cybersportHowToStartStreamInstructionFifthIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionFifthIv == null) {
        break missingId;
      }

      // Because lookups run alphabetically, the reported id is the alphabetically first missing
      // one; a layout lacking both first and fifth reports fifth, since fifth is checked earlier.
      id = R.id.cybersport_how_to_start_stream_instruction_first;
      TextView cybersportHowToStartStreamInstructionFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionFirst == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_first_bullet;
      TextView cybersportHowToStartStreamInstructionFirstBullet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionFirstBullet == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_fourth;
      TextView cybersportHowToStartStreamInstructionFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionFourth == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_fourth_bullet;
      TextView cybersportHowToStartStreamInstructionFourthBullet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionFourthBullet == null) {
        break missingId;
      }

      // The ImageView cast also accepts subclasses, so a layout may declare this id on an
      // ImageButton and the lookup still succeeds.
      id = R.id.cybersport_how_to_start_stream_instruction_fourth_iv;
      ImageView cybersportHowToStartStreamInstructionFourthIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionFourthIv == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_second;
      TextView cybersportHowToStartStreamInstructionSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionSecond == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_second_bullet;
      TextView cybersportHowToStartStreamInstructionSecondBullet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionSecondBullet == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_seventh;
      TextView cybersportHowToStartStreamInstructionSeventh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionSeventh == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_seventh_bullet;
      TextView cybersportHowToStartStreamInstructionSeventhBullet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionSeventhBullet == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_seventh_iv;
      ImageView cybersportHowToStartStreamInstructionSeventhIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionSeventhIv == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_sixth;
      TextView cybersportHowToStartStreamInstructionSixth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionSixth == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_sixth_bullet;
      TextView cybersportHowToStartStreamInstructionSixthBullet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionSixthBullet == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_sixth_iv;
      ImageView cybersportHowToStartStreamInstructionSixthIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionSixthIv == null) {
        break missingId;
      }

      // The third entry's views are checked last; only if both are present does control reach the
      // root cast below.
      id = R.id.cybersport_how_to_start_stream_instruction_third;
      TextView cybersportHowToStartStreamInstructionThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionThird == null) {
        break missingId;
      }

      id = R.id.cybersport_how_to_start_stream_instruction_third_bullet;
      TextView cybersportHowToStartStreamInstructionThirdBullet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cybersportHowToStartStreamInstructionThirdBullet == null) {
        break missingId;
      }

      // Cast rather than looked up, because the lookup helper only searches below the root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root is passed twice, as rootView and as rootLayout.
      return new CybersportHowToStartStreamBinding((ConstraintLayout) rootView,
          cybersportHowToStartStreamInstructionEighth, cybersportHowToStartStreamInstructionFifth,
          cybersportHowToStartStreamInstructionFifthBullet, cybersportHowToStartStreamInstructionFifthIv,
          cybersportHowToStartStreamInstructionFirst, cybersportHowToStartStreamInstructionFirstBullet,
          cybersportHowToStartStreamInstructionFourth, cybersportHowToStartStreamInstructionFourthBullet,
          cybersportHowToStartStreamInstructionFourthIv, cybersportHowToStartStreamInstructionSecond,
          cybersportHowToStartStreamInstructionSecondBullet, cybersportHowToStartStreamInstructionSeventh,
          cybersportHowToStartStreamInstructionSeventhBullet, cybersportHowToStartStreamInstructionSeventhIv,
          cybersportHowToStartStreamInstructionSixth, cybersportHowToStartStreamInstructionSixthBullet,
          cybersportHowToStartStreamInstructionSixthIv, cybersportHowToStartStreamInstructionThird,
          cybersportHowToStartStreamInstructionThirdBullet, rootLayout);
    }
    // Turns the id into a package:type/entry name; for example, a missing sixth image gives a
    // message ending with :id/cybersport_how_to_start_stream_instruction_sixth_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
