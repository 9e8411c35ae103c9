/*
 * Gives typed access to the history screen's list, filter spinner and empty-state text, all held
 * under a SwipeRefreshLayout root. inflate inflates R.layout.fragment_history and delegates to
 * bind. bind looks up the three child ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class HistoryBinding implements ViewBinding {
   public final TextView eventsHistoryEmptyTv;

   public final RecyclerView eventsHistoryRv;

   public final Spinner eventsHistorySpinner;

   /**
    * Same object as root; bind fills it by casting rootView, not by an id lookup.
    */
   public final SwipeRefreshLayout eventsHistorySrl;

   private final SwipeRefreshLayout root;

   private HistoryBinding(SwipeRefreshLayout rootView, TextView emptyText, RecyclerView historyList,
      Spinner historySpinner, SwipeRefreshLayout refreshLayout) {
     this.root = rootView;
     this.eventsHistoryEmptyTv = emptyText;
     this.eventsHistoryRv = historyList;
     this.eventsHistorySpinner = historySpinner;
     this.eventsHistorySrl = refreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens on the next lines, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HistoryBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view; for
    // example, a missing spinner reports events_history_spinner.
    missingId: {
      id = R.id.events_history_empty_tv;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.events_history_rv;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.events_history_spinner;
      Spinner historySpinner = ViewBindings.findChildViewById(rootView, id);
      if (historySpinner == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, after all three
      // children have been found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new HistoryBinding((SwipeRefreshLayout) rootView, emptyText, historyList, historySpinner, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
