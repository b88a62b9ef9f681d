/*
 * Concrete binding for the category toolbar. Three view ids map to slots 1 to 3 of the array that
 * mapBindings fills, and the private constructor casts those slots and slot 0 into
 * ProgressBarBinding's parameters. A long mask tracks rebinding through invalidateAll,
 * executeBindings and hasPendingBindings. The CalendarDay and CommonData setters have empty
 * bodies, so values passed to them are ignored.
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

import app.calendar.model.CalendarDay;
import app.calendar.model.CommonData;

import com.galdavio.usacalendar.R;

public class CategoryToolbarBinding extends ProgressBarBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.ivBack, 1);
        viewIds.put(R.id.tvToolbarCatName, 2);
        viewIds.put(R.id.llMore, 3);
    }

    public CategoryToolbarBinding(DataBindingComponent dataBindingComponent, View view) {
        // Array size 4 is slot 0 plus the three ids in viewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIds));
    }

    // Receives the views looked up once for the layout
    private CategoryToolbarBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots in parameter order: 1 ivBack, 3 llMore, 0 as a RelativeLayout, 2 tvToolbarCatName.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (LinearLayout) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        // container is an inherited field, so this line can only run after the super call has set
        // it.
        this.container.setTag(null);
        // Stores this binding under R.id.dataBinding on the root view so
        // DataBindingUtil.getBinding can find it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only resets the mask to 0.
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
            // Sets the dirty mask to 4 before requestRebind(); hasPendingBindings() then stays true
            // until executeBindings() clears the mask.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Empty body: the day passed in is neither stored nor shown.
     */
    @Override
    public void setDayInfo(CalendarDay calendarDay) {
    }

    @Override
    public void setItemListener(CommonData commonData) {
    }
}
