/*
 * Wires the tab pager screen. mapBindings fills eight slots from two include entries and four ids,
 * the private constructor passes them to TabPagerBinding by position, and both includes become
 * children of this binding. invalidateAll and hasPendingBindings cover this binding and its
 * includes. executeBindings clears the day on both includes when its bit is set, then runs their
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;

public class TabPagerActivityBinding extends TabPagerBinding {
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Slot 1, the view that holds the toolbar include.
     */
    public final android.widget.LinearLayout toolbarContainer;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The first argument is the slot of the parent view that holds the include: the root at
        // slot 0 holds progress_bar at slot 3.
        sIncludes.setIncludes(0, new String[] {"progress_bar"}, new int[] {3}, new int[] {R.layout.progress_bar});
        // The view at slot 1, toolbarContainer, holds the toolbar include at slot 2.
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adViewContainer, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.tvMonthName, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    public TabPagerActivityBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 8, sIncludes, sViewsWithIds));
    }
    private TabPagerActivityBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // The include casts follow those slots: bindingMap[3] is the progress bar and bindingMap[2]
        // the toolbar.
        super(bindings, root, 2
            , (android.widget.FrameLayout) bindingMap[4]
            , (app.databinding.AbstractRootBinding) bindingMap[3]
            , (com.google.android.material.tabs.TabLayout) bindingMap[5]
            , (app.databinding.ProgressBarBinding) bindingMap[2]
            , (android.widget.TextView) bindingMap[6]
            , (androidx.viewpager2.widget.ViewPager2) bindingMap[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindingMap[0];
        this.rootLayout.setTag(null);
        this.toolbarContainer = (android.widget.LinearLayout) bindingMap[1];
        this.toolbarContainer.setTag(null);
        // make this binding the container of the included layouts
        if (this.progressBinding != null) {
            setContainedBinding(this.progressBinding);
        }
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }

        View view = root;
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies within the 0xc mask tested in executeBindings, so a full invalidation
                // always clears both includes' day.
                dirtyFlags = 0x8L;
        }
        // Invalidating the includes as well makes hasPendingBindings report true through them too.
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: with flags 0x8 from invalidateAll, 0x8 & 0xc = 0x8 and both includes get a null
        // day; with flags 0 the block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            progressBinding.setDayInfo(null);
            toolbarBinding.setDayInfo(null);
        }
        // The toolbar binds before the progress bar; each runs only its own pending work.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressBinding);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
