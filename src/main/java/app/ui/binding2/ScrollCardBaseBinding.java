/*
 * Holds typed references to six views of a card layout: a description, the card, a content layout,
 * a scroll view, a label and an icon. The constructor forwards the component, root and local field
 * count to ViewDataBinding, then stores each view unchanged, so null arguments leave null fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollCardBaseBinding extends ViewDataBinding {

    public final TextView descriptionText;

    public final CardView card;

    public final LinearLayout contentLayout;

    public final ScrollView scrollView;

    public final AppCompatTextView labelText;

    public final ImageView iconImage;

    /**
     * Subclasses must follow this parameter order even where it differs from their binding slots.
     */
    protected ScrollCardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView descriptionText
        , CardView card
        , LinearLayout contentLayout
        , ScrollView scrollView
        , AppCompatTextView labelText
        , ImageView iconImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.card = card;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }

}
