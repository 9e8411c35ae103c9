/*
 * Binds the game_player layout's ProgressBar and WebView to final fields under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which throws a NullPointerException naming
 * the first missing ID and otherwise returns a binding for that tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class GamePlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar gamePlayerPb;

    @NonNull
    public final WebView gamePlayerWv;

    private GamePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar gamePlayerPb,
            @NonNull WebView gamePlayerWv) {
        this.rootView = rootView;
        this.gamePlayerPb = gamePlayerPb;
        this.gamePlayerWv = gamePlayerWv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload here, so callers always pass parent and attachToParent; a
     * true flag needs a non-null parent for addView.
     */
    @NonNull
    public static GamePlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(gift.freecards.apex.R.layout.game_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamePlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The progress bar is checked first, so if both views are missing, the message names
            // game_player_pb.
            id = R.id.game_player_pb;
            ProgressBar gamePlayerPb = ViewBindings.findChildViewById(rootView, id);
            if (gamePlayerPb == null) {
                break missingId;
            }

            id = R.id.game_player_wv;
            WebView gamePlayerWv = ViewBindings.findChildViewById(rootView, id);
            if (gamePlayerWv == null) {
                break missingId;
            }

            // Both views were found. The root cast to ConstraintLayout comes last and throws
            // ClassCastException for a root of another type.
            return new GamePlayerBinding((ConstraintLayout) rootView, gamePlayerPb, gamePlayerWv);
        }
        // The error message carries the full resource name, such as …:id/game_player_wv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
