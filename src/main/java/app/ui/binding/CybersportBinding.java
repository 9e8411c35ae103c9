/*
 * Binds the cybersport layout into typed fields: the SwipeRefreshLayout root, the start-state,
 * success and top views, and two included sections. inflate inflates R.layout.cybersport and
 * passes the result to bind. bind resolves each required id in a fixed order, wraps the two
 * included sections in their own binding classes, and builds the instance only if every lookup
 * succeeds. A missing id stops the lookups at that point and surfaces as a NullPointerException
 * naming the resource. A root that is not a SwipeRefreshLayout fails with a ClassCastException
 * instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixritec.common.gui.util.views.CybersportTop;

import gift.freecards.apex.R;

public final class CybersportBinding implements ViewBinding {
   public final TextView earnedText;

   public final TextView twitchLinkCaption;

   public final EditText twitchLinkInput;

   public final ConstraintLayout startStateLayout;

   public final NestedScrollView startStateScroll;

   public final ConstraintLayout successLayout;

   public final TextView successCaption;

   public final View successDivider;

   public final ImageView successIcon;

   /**
    * Same object as root; bind fills it by casting rootView rather than by an id lookup.
    */
   public final SwipeRefreshLayout refreshLayout;

   /**
    * Declared as CybersportTop, so the view carrying this id must be that class or a subclass, or
    * the assignment in bind throws ClassCastException.
    */
   public final CybersportTop topBanner;

   public final TextView topCaption;

   public final ConstraintLayout topLayout;

   public final ImageView topIcon;

   public final View topLeftDivider;

   public final View topRightDivider;

   public final CheckBox howToStartCheckBox;

   /**
    * A nested binding, not a view: bind finds the included section's root by id and passes it to
    * InstructionBinding.bind, and its inner views are reached through this object.
    */
   public final InstructionBinding instructionSection;

   /**
    * Also a nested binding, built by passing the found view to
    * CybersportHowToStartStreamBinding.bind.
    */
   public final CybersportHowToStartStreamBinding howToStartSection;

   public final TextView startStateTitle;

   public final ProgressBar progressBar;

   public final Button startButton;

   public final FrameLayout startButtonContainer;

   public final CheckBox termsCheckBox;

   /**
    * Returned by getRoot and typed as SwipeRefreshLayout, so callers get the refresh API without
    * casting.
    */
   private final SwipeRefreshLayout root;

   private CybersportBinding(SwipeRefreshLayout rootView, TextView earnedText,
      TextView twitchLinkCaption, EditText twitchLinkInput, ConstraintLayout startStateLayout,
      NestedScrollView startStateScroll, ConstraintLayout successLayout, TextView successCaption,
      View successDivider, ImageView successIcon, SwipeRefreshLayout refreshLayout,
      CybersportTop topBanner, TextView topCaption, ConstraintLayout topLayout, ImageView topIcon,
      View topLeftDivider, View topRightDivider, CheckBox howToStartCheckBox,
      InstructionBinding instructionSection, CybersportHowToStartStreamBinding howToStartSection,
      TextView startStateTitle, ProgressBar progressBar, Button startButton,
      FrameLayout startButtonContainer, CheckBox termsCheckBox) {
     this.root = rootView;
     this.earnedText = earnedText;
     this.twitchLinkCaption = twitchLinkCaption;
     this.twitchLinkInput = twitchLinkInput;
     this.startStateLayout = startStateLayout;
     this.startStateScroll = startStateScroll;
     this.successLayout = successLayout;
     this.successCaption = successCaption;
     this.successDivider = successDivider;
     this.successIcon = successIcon;
     this.refreshLayout = refreshLayout;
     this.topBanner = topBanner;
     this.topCaption = topCaption;
     this.topLayout = topLayout;
     this.topIcon = topIcon;
     this.topLeftDivider = topLeftDivider;
     this.topRightDivider = topRightDivider;
     this.howToStartCheckBox = howToStartCheckBox;
     this.instructionSection = instructionSection;
     this.howToStartSection = howToStartSection;
     this.startStateTitle = startStateTitle;
     this.progressBar = progressBar;
     this.startButton = startButton;
     this.startButtonContainer = startButtonContainer;
     this.termsCheckBox = termsCheckBox;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  public static CybersportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so passing true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cybersport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CybersportBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first id in this order whose
    // view is absent, and no later id is checked.
    missingId: {
      id = R.id.cybersport_earned_text_tv;
      TextView earnedText = ViewBindings.findChildViewById(rootView, id);
      if (earnedText == null) {
        break missingId;
      }

      id = R.id.cybersport_link_to_twitch_caption;
      TextView twitchLinkCaption = ViewBindings.findChildViewById(rootView, id);
      if (twitchLinkCaption == null) {
        break missingId;
      }

      id = R.id.cybersport_link_to_twitch_et;
      EditText twitchLinkInput = ViewBindings.findChildViewById(rootView, id);
      if (twitchLinkInput == null) {
        break missingId;
      }

      id = R.id.cybersport_start_state_cl;
      ConstraintLayout startStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startStateLayout == null) {
        break missingId;
      }

      id = R.id.cybersport_start_state_sv;
      NestedScrollView startStateScroll = ViewBindings.findChildViewById(rootView, id);
      if (startStateScroll == null) {
        break missingId;
      }

      id = R.id.cybersport_success;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.cybersport_success_caption_tv;
      TextView successCaption = ViewBindings.findChildViewById(rootView, id);
      if (successCaption == null) {
        break missingId;
      }

      id = R.id.cybersport_success_divider_v;
      View successDivider = ViewBindings.findChildViewById(rootView, id);
      if (successDivider == null) {
        break missingId;
      }

      id = R.id.cybersport_success_icon_iv;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      // Reuses the root instead of looking it up by id; a different root type throws
      // ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.cybersport_top;
      CybersportTop topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.cybersport_top_caption_tv;
      TextView topCaption = ViewBindings.findChildViewById(rootView, id);
      if (topCaption == null) {
        break missingId;
      }

      id = R.id.cybersport_top_cl;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.cybersport_top_icon_iv;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.cybersport_top_left_divider;
      View topLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLeftDivider == null) {
        break missingId;
      }

      id = R.id.cybersport_top_right_divider;
      View topRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (topRightDivider == null) {
        break missingId;
      }

      id = R.id.how_to_start_stream_tv_text;
      CheckBox howToStartCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (howToStartCheckBox == null) {
        break missingId;
      }

      id = R.id.inc_cybersport_instruction;
      // The include is found as a plain View first, so this null check covers only the include's
      // own id; its inner views are left to InstructionBinding.bind.
      View instructionSection = ViewBindings.findChildViewById(rootView, id);
      if (instructionSection == null) {
        break missingId;
      }
      InstructionBinding _instructionSection = InstructionBinding.bind(instructionSection);

      id = R.id.inc_how_to_start_stream;
      // Same pattern as the instruction section: the include's root is checked here and then
      // handed to its own binding's bind.
      View howToStartSection = ViewBindings.findChildViewById(rootView, id);
      if (howToStartSection == null) {
        break missingId;
      }
      CybersportHowToStartStreamBinding _howToStartSection = CybersportHowToStartStreamBinding.bind(howToStartSection);

      id = R.id.main_title_start_state_tv_text;
      TextView startStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startStateTitle == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's, so the progress bar in
      // the layout must carry that id.
      id = com.tapr.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_using_cybersport_btn;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_using_cybersport_fl;
      FrameLayout startButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (startButtonContainer == null) {
        break missingId;
      }

      id = R.id.terms_start_state_tv_text;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the include views found above, so the fields expose
      // the sections' own views.
      return new CybersportBinding((SwipeRefreshLayout) rootView, earnedText,
          twitchLinkCaption, twitchLinkInput, startStateLayout, startStateScroll, successLayout,
          successCaption, successDivider, successIcon, refreshLayout, topBanner, topCaption,
          topLayout, topIcon, topLeftDivider, topRightDivider, howToStartCheckBox,
          _instructionSection, _howToStartSection, startStateTitle, progressBar, startButton,
          startButtonContainer, termsCheckBox);
    }
    // Turns the stored id into its package:type/entry resource name, for example ending in
    // id/cybersport_top, so the failure says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
