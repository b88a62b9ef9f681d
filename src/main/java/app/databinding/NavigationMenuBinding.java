/*
 * Concrete binding for the navigation menu. Four menu row ids map to slots 1 to 4 of the array
 * mapBindings fills; the private constructor passes them to AbstractNavigationMenuBinding and
 * keeps slot 0 as rootLayout. The dirtyFlags mask is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;

public class NavigationMenuBinding extends AbstractNavigationMenuBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    /**
     * Slot 0 cast to LinearLayout; it is the only view this binding keeps.
     */
    public final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.llRateNav, 1);
        viewIds.put(R.id.llShareNav, 2);
        viewIds.put(R.id.llMoreAppsNav, 3);
        viewIds.put(R.id.llPrivacyPolicy, 4);
    }

    public NavigationMenuBinding(DataBindingComponent dataBindingComponent, View view) {
        // Array size 5 is slot 0 plus the four ids in viewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIds));
    }

    // Receives the views looked up once for the layout
    private NavigationMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Parameter order is 3 llMoreAppsNav, 4 llPrivacyPolicy, 1 llRateNav, 2 llShareNav, not
        // slot order.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding under R.id.dataBinding on the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing only clears the mask.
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
            // Dirty mask 1: hasPendingBindings() is true until executeBindings() resets it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
