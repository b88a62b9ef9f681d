/*
 * Wires the category detail screen. mapBindings fills 13 slots from the include table and the id
 * table, the private constructor passes them to CategoryListBinding by position, and the two
 * included bindings are attached as children. Rebinding is coordinated with those children:
 * invalidateAll and hasPendingBindings cover this binding and both includes. executeBindings
 * clears the three text views and both includes' item listeners, then runs the includes' own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;

import app.calendar.model.CalendarDay;

/**
 * Category screen binding that owns the toolbar (slot 4) and progress bar (slot 5) includes, plus
 * three text views that are bound without ids (slots 1 to 3).
 */
public class CategoryDetailBinding extends CategoryListBinding {
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Describes the two included layouts, which sit under the root at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 13, the same count that is passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"toolbar", "progress_bar"}, new int[] {4, 5}, new int[] {R.layout.toolbar, R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLabel, 6);
        sViewsWithIds.put(R.id.tvCatName, 7);
        sViewsWithIds.put(R.id.tvCatValue, 8);
        sViewsWithIds.put(R.id.adViewContainer, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.llRcdata, 11);
        sViewsWithIds.put(R.id.rcCatData, 12);
    }

    public CategoryDetailBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 13, sIncludes, sViewsWithIds));
    }
    private CategoryDetailBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // The 2 is the local field count. The casts follow CategoryListBinding's parameter order,
        // so slot 5 becomes progressBinding and slot 4 becomes toolbarBinding, and slots 1, 3 and
        // 2 become titleView, subtitleView and footerView.
        super(bindings, root, 2
            , (android.widget.FrameLayout) bindingMap[9]
            , (android.widget.LinearLayout) bindingMap[6]
            , (android.widget.LinearLayout) bindingMap[11]
            , (app.databinding.AbstractRootBinding) bindingMap[5]
            , (androidx.recyclerview.widget.RecyclerView) bindingMap[12]
            , (androidx.core.widget.NestedScrollView) bindingMap[10]
            , (app.databinding.ProgressBarBinding) bindingMap[4]
            , (android.widget.TextView) bindingMap[7]
            , (android.widget.TextView) bindingMap[8]
            , (android.widget.TextView) bindingMap[1]
            , (android.widget.TextView) bindingMap[3]
            , (android.widget.TextView) bindingMap[2]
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

        // These three slots come from neither table above; their tags are cleared once they are
        // mapped.
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.footerView.setTag(null);

        View view = root;
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit that executeBindings tests with the 0x14 mask, so a full
                // invalidation always resets the texts and listeners.
                dirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so the next executeBindings pass also rebinds them.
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
        // A pending change in either include counts as pending for the whole screen, even when
        // this binding's own flags are zero.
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
            // The flags are copied and zeroed under the lock, so a flag set during the pass is
            // kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x10, and 0x10 & 0x14 = 0x10, so this block
        // runs; with flags 0 it is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            progressBinding.setItemListener(null);
            toolbarBinding.setItemListener(null);
            CalendarDay.setHtmlText(titleView, null);
            CalendarDay.setHtmlText(subtitleView, null);
            CalendarDay.setHtmlText(footerView, null);
        }
        // The children bind after this binding has set their listeners, the toolbar first and then
        // the progress bar.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressBinding);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
