/*
 * Abstract base for the pager screen. It keeps the frame container, two text views, both included
 * bindings and the ViewPager2 as public final fields, filled by position from a subclass's mapped
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerLayoutBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;

    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Typed as AbstractRootBinding; MainPagerBinding passes the progress_bar include (slot 2)
     * here.
     */
    public final AbstractRootBinding progressBinding;
    /**
     * Typed as ProgressBarBinding; MainPagerBinding passes the toolbar include (slot 1) here.
     */
    public final ProgressBarBinding toolbarBinding;

    public final ViewPager2 viewPager;

    public PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout frameContainer,
                                 TextView titleView, TextView subtitleView,
                                 AbstractRootBinding progressBinding, RelativeLayout rlBtm,
                                 ProgressBarBinding toolbarBinding, TextView tvMonthName,
                                 ViewPager2 viewPagerCalender) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBinding = progressBinding;
        this.toolbarBinding = toolbarBinding;
        // viewPagerCalender is the last parameter and is stored as viewPager.
        this.viewPager = viewPagerCalender;
    }
}
