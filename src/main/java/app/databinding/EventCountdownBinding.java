/*
 * Concrete binding for the event countdown layout. Thirteen view ids map to slots 1 to 13 of the
 * array mapBindings fills, and the private constructor casts them into
 * AbstractEventCountdownBinding's parameter order while keeping slot 0 here as rootLayout. The
 * long dirtyFlags mask is the only binding state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;

public class EventCountdownBinding extends AbstractEventCountdownBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    /**
     * Slot 0 of the mapped views, kept here because the base class stores none of the views it
     * receives.
     */
    public final RelativeLayout rootLayout;

    static {
        viewIds.put(R.id.mainIMG, 1);
        viewIds.put(R.id.linearlayoutBg, 2);
        viewIds.put(R.id.tvEventTitle, 3);
        viewIds.put(R.id.tvEventDate, 4);
        viewIds.put(R.id.viewDivider, 5);
        viewIds.put(R.id.tvDayCount, 6);
        viewIds.put(R.id.tvDay, 7);
        viewIds.put(R.id.tvHourTitle, 8);
        viewIds.put(R.id.tvHour, 9);
        viewIds.put(R.id.tvMinutesTitle, 10);
        viewIds.put(R.id.tvMinutes, 11);
        viewIds.put(R.id.tvSecondTitle, 12);
        viewIds.put(R.id.tvSecond, 13);
    }

    public EventCountdownBinding(DataBindingComponent dataBindingComponent, View view) {
        // Array size 14 is slot 0 plus the thirteen ids in viewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, viewIds));
    }

    // Receives the views looked up once for the layout
    private EventCountdownBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Parameter order, not slot order: 2 linearlayoutBg, 1 mainIMG, 7 tvDay, 6 tvDayCount, 4
        // tvEventDate, 3 tvEventTitle, 9 tvHour, 8 tvHourTitle, 11 tvMinutes, 10 tvMinutesTitle,
        // 13 tvSecond, 12 tvSecondTitle, and 5 viewDivider last as a plain View.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[2], (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[12], (View) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding for later lookup.
        view.setTag(R.id.dataBinding, this);
        // Comes last so the first rebind starts after rootLayout is assigned.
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
