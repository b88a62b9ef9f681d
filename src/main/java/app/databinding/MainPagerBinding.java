/*
 * Wires the month pager screen. mapBindings fills nine slots from the include table and the id
 * table, the private constructor hands them to PagerLayoutBinding by position, and both included
 * bindings become children of this one. invalidateAll and hasPendingBindings span this binding and
 * both includes. executeBindings clears the day on both includes when its bit is set, then runs
 * their pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;

/**
 * Pager screen binding that owns the included toolbar (slot 1) and progress bar (slot 2) bindings.
 */
public class MainPagerBinding extends PagerLayoutBinding {
    public final android.widget.RelativeLayout rootLayout;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 9, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include slots 1 and 2 must match the casts below: bindingMap[1] is passed as the
        // toolbar and bindingMap[2] as the progress bar.
        sIncludes.setIncludes(0, new String[] {"toolbar", "progress_bar"}, new int[] {1, 2}, new int[] {R.layout.toolbar, R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBtm, 3);
        sViewsWithIds.put(R.id.ivPervious, 4);
        sViewsWithIds.put(R.id.tvMonthName, 5);
        sViewsWithIds.put(R.id.ivNext, 6);
        sViewsWithIds.put(R.id.adViewContainer, 7);
        sViewsWithIds.put(R.id.viewPagerCalender, 8);
    }

    public MainPagerBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 9, sIncludes, sViewsWithIds));
    }
    private MainPagerBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // 2 is the local field count. Slot 7 becomes frameContainer, slot 6 (ivNext) becomes
        // titleView and slot 4 (ivPervious) becomes subtitleView.
        super(bindings, root, 2
            , (android.widget.FrameLayout) bindingMap[7]
            , (android.widget.TextView) bindingMap[6]
            , (android.widget.TextView) bindingMap[4]
            , (app.databinding.AbstractRootBinding) bindingMap[2]
            , (android.widget.RelativeLayout) bindingMap[3]
            , (app.databinding.ProgressBarBinding) bindingMap[1]
            , (android.widget.TextView) bindingMap[5]
            , (androidx.viewpager2.widget.ViewPager2) bindingMap[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindingMap[0];
        this.rootLayout.setTag(null);
        // make this binding the container of the included layouts
        if (this.progressBinding != null) {
            setContainedBinding(this.progressBinding);
        }
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }

        View view = root;
        // Storing the binding on the root under this key lets DataBindingUtil find it from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xc mask in executeBindings, so a full invalidation resets
                // the includes' day.
                dirtyFlags = 0x8L;
        }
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
        // The toolbar is checked first, then the progress bar; either one pending is enough.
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
            // Taken and zeroed under the lock, so changes flagged during the pass are kept for the
            // next one.
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll, 0x8 & 0xc = 0x8, so both includes get a null day; with
        // flags 0 this block is skipped and the includes keep their day.
        if ((dirtyFlags & 0xcL) != 0) {
            progressBinding.setDayInfo(null);
            toolbarBinding.setDayInfo(null);
        }
        // Runs each include's own pending bindings after its day has been set above.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressBinding);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
