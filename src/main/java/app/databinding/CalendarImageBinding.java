/*
 * Concrete binding for the calendar image page. A static table maps seven view ids to slots 1 to 7
 * of the array that mapBindings fills, and the private constructor casts those slots into
 * ImageDetailBinding2's fields, keeping slot 0 as the bottom layout. A single long tracks
 * rebinding: invalidateAll marks it non-zero, executeBindings clears it, and hasPendingBindings
 * tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;
import com.jsibbold.zoomage.ZoomageView;

public class CalendarImageBinding extends ImageDetailBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1 and the constructor's invalidateAll() replaces it with 2, so only 0 means no
     * binding is pending.
     */
    public long dirtyFlags = -1;

    public final RelativeLayout bottomLayout;

    static {
        viewIds.put(R.id.rlBtm, 1);
        viewIds.put(R.id.ivPervious, 2);
        viewIds.put(R.id.tvMonthName, 3);
        viewIds.put(R.id.ivNext, 4);
        viewIds.put(R.id.iv_calenderImage, 5);
        viewIds.put(R.id.llImageLoading, 6);
        viewIds.put(R.id.progress_circular, 7);
    }

    public CalendarImageBinding(DataBindingComponent dataBindingComponent, View view) {
        // Array size 8 is slot 0 plus the seven ids in viewIds; null means there are no included
        // layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIds));
    }

    // Receives the views looked up once for the layout
    private CalendarImageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: 5 iv_calenderImage, 4
        // ivNext, 2 ivPervious, 6 llImageLoading, 7 progress_circular, 1 rlBtm, 3 tvMonthName.
        super(dataBindingComponent, view, 0, (ZoomageView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (LinearLayout) bindings[6], (ProgressBar) bindings[7], (RelativeLayout) bindings[1], (TextView) bindings[3]);
        this.bottomLayout = (RelativeLayout) bindings[0];
        this.bottomLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where
        // DataBindingUtil.getBinding looks it up.
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, so the first rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound in this layout, so executing only clears the mask.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Dirty mask 2: hasPendingBindings() is true until executeBindings() resets it to 0.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
