/*
 * Binds the payouts layout under a FrameLayout root: a group of views whose IDs begin with
 * payouts_empty, plus a RecyclerView and a SwipeRefreshLayout whose IDs begin with payouts_items.
 * inflate builds the tree and passes it to bind, which finds eight views by ID and takes the ninth
 * field, rootContainer, from the root itself. bind throws on the first missing ID, so a binding
 * exists only when all nine fields are filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class PayoutsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout payoutsEmptyCl;

    @NonNull
    public final FrameLayout payoutsEmptyFooterFl;

    @NonNull
    public final ImageView payoutsEmptyIv;

    @NonNull
    public final TextView payoutsEmptyMessageTv;

    @NonNull
    public final Button payoutsEmptyOffersBtn;

    @NonNull
    public final TextView payoutsEmptyTitleTv;

    @NonNull
    public final RecyclerView payoutsItemsRv;

    @NonNull
    public final SwipeRefreshLayout payoutsItemsSrl;

    /**
     * Always the same object as rootView, because findChildViewById never matches the root, so
     * bind fills this field by casting.
     */
    @NonNull
    public final FrameLayout rootContainer;

    private PayoutsBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout payoutsEmptyCl,
            @NonNull FrameLayout payoutsEmptyFooterFl, @NonNull ImageView payoutsEmptyIv,
            @NonNull TextView payoutsEmptyMessageTv, @NonNull Button payoutsEmptyOffersBtn,
            @NonNull TextView payoutsEmptyTitleTv, @NonNull RecyclerView payoutsItemsRv,
            @NonNull SwipeRefreshLayout payoutsItemsSrl, @NonNull FrameLayout rootContainer) {
        this.rootView = rootView;
        this.payoutsEmptyCl = payoutsEmptyCl;
        this.payoutsEmptyFooterFl = payoutsEmptyFooterFl;
        this.payoutsEmptyIv = payoutsEmptyIv;
        this.payoutsEmptyMessageTv = payoutsEmptyMessageTv;
        this.payoutsEmptyOffersBtn = payoutsEmptyOffersBtn;
        this.payoutsEmptyTitleTv = payoutsEmptyTitleTv;
        this.payoutsItemsRv = payoutsItemsRv;
        this.payoutsItemsSrl = payoutsItemsSrl;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A non-null parent is required when attachToParent is true. The layout is inflated with
     * attach set to false so that bind gets the FrameLayout root, not the parent.
     */
    @NonNull
    public static PayoutsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(gift.freecards.apex.R.layout.payouts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayoutsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so that, after a break, the failing ID can be
        // reported.
        int id;
        // The eight lookups run in alphabetical order of ID, and the first one that returns null
        // ends the block without building a binding.
        missingId:
        {
            id = R.id.payouts_empty_cl;
            ConstraintLayout payoutsEmptyCl = ViewBindings.findChildViewById(rootView, id);
            if (payoutsEmptyCl == null) {
                break missingId;
            }

            id = R.id.payouts_empty_footer_fl;
            FrameLayout payoutsEmptyFooterFl = ViewBindings.findChildViewById(rootView, id);
            if (payoutsEmptyFooterFl == null) {
                break missingId;
            }

            id = R.id.payouts_empty_iv;
            ImageView payoutsEmptyIv = ViewBindings.findChildViewById(rootView, id);
            if (payoutsEmptyIv == null) {
                break missingId;
            }

            id = R.id.payouts_empty_message_tv;
            TextView payoutsEmptyMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (payoutsEmptyMessageTv == null) {
                break missingId;
            }

            id = R.id.payouts_empty_offers_btn;
            Button payoutsEmptyOffersBtn = ViewBindings.findChildViewById(rootView, id);
            if (payoutsEmptyOffersBtn == null) {
                break missingId;
            }

            id = R.id.payouts_empty_title_tv;
            TextView payoutsEmptyTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (payoutsEmptyTitleTv == null) {
                break missingId;
            }

            id = R.id.payouts_items_rv;
            // Like every lookup here, this searches all descendants of the root, so the
            // RecyclerView is found however deeply it is nested. A view with this ID that is not a
            // RecyclerView throws ClassCastException on assignment.
            RecyclerView payoutsItemsRv = ViewBindings.findChildViewById(rootView, id);
            if (payoutsItemsRv == null) {
                break missingId;
            }

            id = R.id.payouts_items_srl;
            SwipeRefreshLayout payoutsItemsSrl = ViewBindings.findChildViewById(rootView, id);
            if (payoutsItemsSrl == null) {
                break missingId;
            }

            // Cast only after all eight lookups succeed, so a root that is not a FrameLayout fails
            // with ClassCastException rather than with the missing-ID error.
            FrameLayout rootContainer = (FrameLayout) rootView;

            return new PayoutsBinding((FrameLayout) rootView, payoutsEmptyCl, payoutsEmptyFooterFl,
                    payoutsEmptyIv, payoutsEmptyMessageTv, payoutsEmptyOffersBtn,
                    payoutsEmptyTitleTv, payoutsItemsRv, payoutsItemsSrl, rootContainer);
        }
        // The full resource name, such as …:id/payouts_items_rv, is used so the message identifies
        // the view directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
