package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calendar.model.CalendarDay;
import app.calendar.model.CommonData;

import com.galdavio.usacalendar.R;

/**
 * Binding whose only view is the root, so no id map is used.
 */
public class RootBinding extends AbstractRootBinding {
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Dirty mask 4: hasPendingBindings() is true until executeBindings() clears it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public RootBinding(DataBindingComponent dataBindingComponent, View view) {
        // The lookup is called with 1 slot and a null id map, so only slot 0, the root, is filled.
        super(dataBindingComponent, view, 0, (RelativeLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        // Set after super() because a field initializer cannot come before the superclass call
        // here. invalidateAll() below then overwrites the value with 4.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setDayInfo(CalendarDay calendarDay) {
    }

    @Override
    public void setItemListener(CommonData commonData) {
    }
}
