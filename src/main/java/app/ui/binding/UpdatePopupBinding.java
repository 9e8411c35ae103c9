/*
 * Binds the views of the update_popup layout: a ConstraintLayout root with a bottom panel, an
 * update button, an icon and a message text. inflate builds the layout and passes it to bind. bind
 * checks the four children in that order and constructs the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class UpdatePopupBinding implements ViewBinding {

    public final FrameLayout bottomPanel;
    public final Button updateButton;
    public final ImageView updateIcon;
    public final TextView updateMessage;
    /**
     * No public field refers to the root; it is reachable only through getRoot.
     */
    private final ConstraintLayout rootView;

    private UpdatePopupBinding(
            ConstraintLayout rootView,
            FrameLayout bottomPanel,
            Button updateButton,
            ImageView updateIcon,
            TextView updateMessage) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.updateButton = updateButton;
        this.updateIcon = updateIcon;
        this.updateMessage = updateMessage;
    }

    public static UpdatePopupBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects.
        // Attachment, if requested, happens just below and needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.update_popup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static UpdatePopupBinding bind(View view) {
        int id;

        id = R.id.bottom_panel;
        FrameLayout bottomPanel = ViewBindings.findChildViewById(view, id);
        if (bottomPanel != null) {

            id = R.id.update_button;
            Button updateButton = ViewBindings.findChildViewById(view, id);
            if (updateButton != null) {

                id = R.id.update_icon;
                ImageView updateIcon = ViewBindings.findChildViewById(view, id);
                if (updateIcon != null) {

                    id = R.id.update_message;
                    TextView updateMessage = ViewBindings.findChildViewById(view, id);
                    if (updateMessage != null) {

                        // The root is cast only here, after all four lookups, so a missing child
                        // is reported before a root of the wrong type could fail the cast.
                        return new UpdatePopupBinding(
                                (ConstraintLayout) view,
                                bottomPanel,
                                updateButton,
                                updateIcon,
                                updateMessage);
                    }
                }
            }
        }
        // id is the last lookup tried, for instance R.id.update_icon when the panel and button
        // exist but the icon does not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
