/*
 * Binds the invite layout, whose root must be a ScrollView, to its copy and share controls,
 * images, code rows and texts. inflate inflates R.layout.invite and passes the view to bind. bind
 * resolves each child id in a fixed order and creates the instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class InviteBinding implements ViewBinding {
   public final ImageView copyToClipboardButton;

   public final TextView shareButton;

   public final ImageView bonusImage;

   public final LinearLayout inviteCodeRow;

   public final ImageView messageImage;

   /**
    * Found by id below the ScrollView root, so this is a separate view from root and scrollView.
    */
   public final RelativeLayout inviteRootLayout;

   /**
    * Same object as root; bind fills it by casting rootView rather than by looking up an id.
    */
   public final ScrollView scrollView;

   public final LinearLayout inviteCodeContainer;

   public final TextView shareTitle;

   public final TextView inviteCodeText;

   public final TextView inviteDescription;

   private final ScrollView root;

   private InviteBinding(ScrollView rootView, ImageView copyToClipboardButton,
      TextView shareButton, ImageView bonusImage, LinearLayout inviteCodeRow, ImageView messageImage,
      RelativeLayout inviteRootLayout, ScrollView scrollView, LinearLayout inviteCodeContainer,
      TextView shareTitle, TextView inviteCodeText, TextView inviteDescription) {
     this.root = rootView;
     this.copyToClipboardButton = copyToClipboardButton;
     this.shareButton = shareButton;
     this.bonusImage = bonusImage;
     this.inviteCodeRow = inviteCodeRow;
     this.messageImage = messageImage;
     this.inviteRootLayout = inviteRootLayout;
     this.scrollView = scrollView;
     this.inviteCodeContainer = inviteCodeContainer;
     this.shareTitle = shareTitle;
     this.inviteCodeText = inviteCodeText;
     this.inviteDescription = inviteDescription;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static InviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot as false keeps the parent for layout params only; addView below
    // attaches when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InviteBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id still naming the
    // missing view, and the views after it are not searched.
    missingId: {
      id = R.id.btn_invite_copy_to_clipboard;
      ImageView copyToClipboardButton = ViewBindings.findChildViewById(rootView, id);
      if (copyToClipboardButton == null) {
        break missingId;
      }

      id = R.id.btn_invite_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.invite_bonus_iv;
      ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.invite_code_ll;
      LinearLayout inviteCodeRow = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeRow == null) {
        break missingId;
      }

      id = R.id.invite_message_iv;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.inviteRootRl;
      RelativeLayout inviteRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteRootLayout == null) {
        break missingId;
      }

      // The root is cast after six children have been found; a root of another type throws
      // ClassCastException here rather than a missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.layout_invite_code;
      LinearLayout inviteCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeContainer == null) {
        break missingId;
      }

      id = R.id.share_invite_code_title_tv;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.tv_invite_description;
      TextView inviteDescription = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescription == null) {
        break missingId;
      }

      return new InviteBinding((ScrollView) rootView, copyToClipboardButton, shareButton,
          bonusImage, inviteCodeRow, messageImage, inviteRootLayout, scrollView, inviteCodeContainer,
          shareTitle, inviteCodeText, inviteDescription);
    }
    // For example, with tv_invite_code absent the message ends with that id's
    // package:id/tv_invite_code name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
