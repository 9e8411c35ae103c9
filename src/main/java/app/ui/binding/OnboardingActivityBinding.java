/*
 * Binds the onboarding layout: a ConstraintLayout root with a guideline, a ViewPager2 and a
 * scrolling page indicator. bind finds the three children in order and casts the root only when it
 * builds the result. inflate, with or without a parent, feeds its new view to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import gift.freecards.apex.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class OnboardingActivityBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final Guideline scrollIndicatorGuideline;
    /**
     * A separate view from pager; bind does not connect the indicator to the pager.
     */
    public final ScrollingPagerIndicator indicator;
    public final ViewPager2 pager;

    private OnboardingActivityBinding(ConstraintLayout root, Guideline guidelineScrollIndicator, ScrollingPagerIndicator indicator, ViewPager2 pager) {
        this.root = root;
        this.scrollIndicatorGuideline = guidelineScrollIndicator;
        this.indicator = indicator;
        this.pager = pager;
    }

    public static OnboardingActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // root, if given, only supplies layout params here; attaching happens through addView
        // below, which needs a non-null root.
        View view = layoutInflater.inflate(R.layout.activity_onboarding, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Calls the three-argument overload with no parent and no attachment.
     */
    public static OnboardingActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static OnboardingActivityBinding bind(View root) {
        int id;
        id = R.id.guideline_scroll_indicator;
        // id is updated before each find so the throw below reports the exact child that was
        // absent.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_scroll_indicator);
        if (guideline != null) {
            id = R.id.indicator;
            ScrollingPagerIndicator scrollingPagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(root, R.id.indicator);
            if (scrollingPagerIndicator != null) {
                id = R.id.onboarding_vp;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(root, R.id.onboarding_vp);
                if (viewPager2 != null) {
                    // The root cast is the last step, so a root that is not a ConstraintLayout
                    // fails with ClassCastException only after all three children were found.
                    return new OnboardingActivityBinding((ConstraintLayout) root, guideline, scrollingPagerIndicator, viewPager2);
                }
            }
        }
        // Example: with the indicator absent, the guideline is found, id stays R.id.indicator, and
        // the message names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
