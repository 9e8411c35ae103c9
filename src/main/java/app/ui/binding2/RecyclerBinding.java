/*
 * Holds a single RecyclerView reference, stored after the component, root and local field count
 * are passed to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView list;

    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView list
        ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

}
