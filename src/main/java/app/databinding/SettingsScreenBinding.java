/*
 * Concrete binding for the settings screen. Nine view ids map to slots 1 to 9 of the array
 * mapBindings fills. The private constructor casts them into AbstractSettingsScreenBinding's
 * parameter order and keeps slot 0 as rootLayout, the only view it stores. The dirtyFlags mask is
 * set to 2 by invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;

public class SettingsScreenBinding extends AbstractSettingsScreenBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    /**
     * Slot 0 cast to LinearLayout; none of the other views are kept by this binding or its base
     * class.
     */
    public final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.view_toolbar, 1);
        viewIds.put(R.id.llShareNav, 2);
        viewIds.put(R.id.share_icon, 3);
        viewIds.put(R.id.llRateNav, 4);
        viewIds.put(R.id.rate_icon, 5);
        viewIds.put(R.id.llMoreAppsNav, 6);
        viewIds.put(R.id.feedback_icon, 7);
        viewIds.put(R.id.llPrivacyPolicy, 8);
        viewIds.put(R.id.policy_icon, 9);
    }

    public SettingsScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        // Array size 10 is slot 0 plus the nine ids in viewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIds));
    }

    // Receives the views looked up once for the layout
    private SettingsScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Parameter order, not slot order: 7 feedback_icon, then the rows 6 llMoreAppsNav, 8
        // llPrivacyPolicy, 4 llRateNav, 2 llShareNav as ConstraintLayouts, then icons 9
        // policy_icon, 5 rate_icon, 3 share_icon, and 1 view_toolbar as a RelativeLayout.
        super(dataBindingComponent, view, 0, (ImageView) bindings[7], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[2], (ImageView) bindings[9], (ImageView) bindings[5], (ImageView) bindings[3], (RelativeLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Runs after rootLayout is assigned and its tag cleared, so the requested rebind sees a
        // finished binding.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound in this layout, so executing only resets the mask to 0.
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
            // Dirty mask 2: hasPendingBindings() is true until executeBindings() clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
