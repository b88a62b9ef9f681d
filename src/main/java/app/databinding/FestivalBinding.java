/*
 * Concrete binding for the festival list item. One view id, tvFestival, maps to slot 1 of the
 * array mapBindings fills, and slot 0 becomes the LinearLayout root kept here. A long mask records
 * whether a rebind is pending: invalidateAll sets it to 2 and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;

public class FestivalBinding extends AbstractFestivalBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    /**
     * Slot 0 cast to LinearLayout; the base class keeps only the text view.
     */
    public final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.tvFestival, 1);
    }

    public FestivalBinding(DataBindingComponent dataBindingComponent, View view) {
        // Array size 2 is slot 0 plus the single id in viewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIds));
    }

    // Receives the views looked up once for the layout
    private FestivalBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Only slot 1 reaches the base class, where it becomes tvFestival.
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing just resets the mask to 0.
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
            // Dirty mask 2: hasPendingBindings() is true until executeBindings() resets it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
