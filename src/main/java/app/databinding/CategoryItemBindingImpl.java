/*
 * Binds a category row with three slots: the root container at 0 and the two ids from the table at
 * 1 and 2. No expressions are bound, so the methods below only set, report and clear the pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.galdavio.usacalendar.R;

import app.calendar.model.CalendarDay;

public class CategoryItemBindingImpl extends CategoryItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cat, 1);
        sViewsWithIds.put(R.id.tv_cat_name, 2);
    }

    public CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
        // 3 slots: the root plus the two ids.
        this(bindings, root, mapBindings(bindings, root, 3, null, sViewsWithIds));
    }
    private CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // The root at slot 0 becomes container, slot 1 the image view, and slot 2 is passed as the
        // text view.
        super(bindings, root, 0
            , (android.widget.ImageView) bindingMap[1]
            , (android.widget.LinearLayout) bindingMap[0]
            , (android.widget.TextView) bindingMap[2]
            );
        this.container.setTag(null);

        View view = root;
        // Lets DataBindingUtil find this binding from the row view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here because executeBindings binds nothing; it only
                // keeps hasPendingBindings true until the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()  {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    // the layout binds no expressions to this variable
    @Override
    public void setDayInfo(CalendarDay DayInfo) {}

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
