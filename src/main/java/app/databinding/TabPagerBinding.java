/*
 * Abstract base for the tab pager screen. It holds the ad container, the month name text, the
 * ViewPager2, the TabLayout and both included bindings as public final fields, assigned from the
 * constructor parameters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final android.widget.FrameLayout adContainer;
    public final android.widget.TextView monthName;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Typed as AbstractRootBinding; TabPagerActivityBinding passes the progress_bar include (slot
     * 3) here.
     */
    public final AbstractRootBinding progressBinding;

    /**
     * Typed as ProgressBarBinding; TabPagerActivityBinding passes the toolbar include (slot 2)
     * here.
     */
    public final ProgressBarBinding toolbarBinding;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adViewContainer, app.databinding.AbstractRootBinding progressBinding, com.google.android.material.tabs.TabLayout tabLayout, app.databinding.ProgressBarBinding toolbarBinding, android.widget.TextView tvMonthName, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adViewContainer;
        this.progressBinding = progressBinding;
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarBinding;
        this.monthName = tvMonthName;
        this.viewPager = viewPager;
    }
}
