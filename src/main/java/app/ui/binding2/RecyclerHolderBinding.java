package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the single RecyclerView of its layout as a final field, set once by a subclass through
 * the constructor.
 */
public abstract class RecyclerHolderBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  protected RecyclerHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
