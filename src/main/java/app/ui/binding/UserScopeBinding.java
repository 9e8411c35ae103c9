/*
 * Binds an already inflated layout, whose root must be a ConstraintLayout, to its user icon and
 * text views. No inflate method is declared here, so callers pass an existing view to bind. A
 * missing child id ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class UserScopeBinding implements ViewBinding {
   public final ImageView userIcon;

   /**
    * Same object as root; bind fills it by casting rootView.
    */
   public final ConstraintLayout container;

   public final TextView userScopeText;

   private final ConstraintLayout root;

   private UserScopeBinding(ConstraintLayout rootView, ImageView userIcon,
      ConstraintLayout container, TextView userScopeText) {
     this.root = rootView;
     this.userIcon = userIcon;
     this.container = container;
     this.userScopeText = userScopeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static UserScopeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.game_main_user_icon_iv;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so with both a missing icon and a wrong root type,
      // the missing icon is what gets reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.user_scope_txt;
      TextView userScopeText = ViewBindings.findChildViewById(rootView, id);
      if (userScopeText == null) {
        break missingId;
      }

      return new UserScopeBinding((ConstraintLayout) rootView, userIcon, container, userScopeText);
    }
    // id holds whichever of the two lookups returned null, and it is resolved to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
