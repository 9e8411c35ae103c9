package androidx.databinding;

import android.view.View;

import app.ui.binding2.FragmentPanelBinding;
import app.ui.binding2.ItemBinding;
import app.ui.binding2.LoadingStatusBinding;
import app.ui.binding2.OfferItemBindingImpl;
import app.ui.binding2.OfferPopWindowBindingImpl;
import app.ui.binding2.ProgressStatusBindingImpl;
import app.ui.binding2.RecyclerBindingImpl;
import app.ui.binding2.RecyclerListBindingImpl;
import app.ui.binding2.TabsBinding;
import res.R;

/**
 * The mapper that a data-binding build generates for each app: DataBindingUtil asks it for the
 * binding of an inflated layout. It knows the offerwall layouts whose bindings its screens use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * LAYOUTS and TAGS are parallel: TAGS[i] is the tag of LAYOUTS[i], so both must change
     * together.
     */
    private static final int[] LAYOUTS = {
        R.layout.monlix_main_activity, R.layout.monlix_home_fragment, R.layout.monlix_loading_screen,
        R.layout.list_layout, R.layout.monlix_offers_fragment, R.layout.monlix_tasks_fragment,
        R.layout.monlix_offer_pop_window, R.layout.monlix_v4_offer_item_in_pop_window, R.layout.monlix_search_offers
    };
    /**
     * The _0 suffix is part of the tag that data binding puts on a layout's root view.
     */
    private static final String[] TAGS = {
        "layout/monlix_main_activity_0", "layout/monlix_home_fragment_0", "layout/monlix_loading_screen_0",
        "layout/list_layout_0", "layout/monlix_offers_fragment_0", "layout/monlix_tasks_fragment_0",
        "layout/monlix_offer_pop_window_0", "layout/monlix_v4_offer_item_in_pop_window_0", "layout/monlix_search_offers_0"
    };
    /**
     * The index is the BR id: 0 is "_all", 1 is "viewModel".
     */
    private static final String[] BR_NAMES = {"_all", "viewModel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.monlix_main_activity: return new FragmentPanelBinding(component, view);
            case R.layout.monlix_home_fragment: return new TabsBinding(component, view);
            case R.layout.monlix_loading_screen: return new ProgressStatusBindingImpl(component, view);
            case R.layout.list_layout: return new LoadingStatusBinding(component, view);
            case R.layout.monlix_offers_fragment: return new RecyclerListBindingImpl(component, view);
            case R.layout.monlix_tasks_fragment: return new RecyclerBindingImpl(component, view);
            case R.layout.monlix_offer_pop_window: return new OfferPopWindowBindingImpl(component, view);
            case R.layout.monlix_v4_offer_item_in_pop_window: return new OfferItemBindingImpl(component, view);
            case R.layout.monlix_search_offers: return new ItemBinding(component, view);
            // Any other layout gives null: this mapper has no binding for it.
            default: return null;
        }
    }

    /** None of these layouts has a merge root, which is what binds several views at once. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) return LAYOUTS[i];
        }
        // 0 means an unknown tag; no resource id is 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // An unknown id gives null rather than throwing.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
