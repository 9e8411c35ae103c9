/*
 * Gives typed access to the faq layout's views: inflate builds the view tree and hands it to bind,
 * which needs a FrameLayout root holding a RecyclerView with ID faq_rv, and otherwise throws an
 * exception naming the missing ID. The root is stored both as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class FaqBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout container;

    public final RecyclerView faqList;

    private FaqBinding(
            FrameLayout rootView,
            FrameLayout container,
            RecyclerView faqList
    ) {
        this.rootView = rootView;
        this.container = container;
        this.faqList = faqList;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FaqBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean addToParent
    ) {
        // attachToRoot is false, so parent only supplies layout params; attaching is done below by
        // hand, and a null parent with addToParent true fails at addView.
        View view = inflater.inflate(R.layout.faq, parent, false);
        if (addToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FaqBinding bind(View view) {

        FrameLayout container = (FrameLayout) view;

        int id;
        missingId:
        {
            id = R.id.faq_rv;
            RecyclerView faqList = ViewBindings.findChildViewById(view, id);
            if (faqList == null) {
                break missingId;
            }

            return new FaqBinding(
                    (FrameLayout) view,
                    container,
                    faqList
            );
        }
        // Reached only through break, with id still set to the lookup that failed, so the message
        // ends in id/faq_rv.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
