/*
 * Binds the calendar month layout. The static table gives each of 17 view ids a slot from 1 to 17,
 * and mapBindings fills an 18-element array with the root at slot 0. The private constructor then
 * hands those views to the superclass in its parameter order. No expressions are bound, so the
 * dirty-flag methods only track whether a rebind is pending: invalidateAll sets a flag,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.galdavio.usacalendar.R;

public class CalendarLayoutBindingImpl extends CalendarBinding  {

    /**
     * Maps a view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMonth, 1);
        sViewsWithIds.put(R.id.tvMonthnumber, 2);
        sViewsWithIds.put(R.id.tvMonthName, 3);
        sViewsWithIds.put(R.id.tvYear, 4);
        sViewsWithIds.put(R.id.tvDays, 5);
        sViewsWithIds.put(R.id.tvHours, 6);
        sViewsWithIds.put(R.id.tvMinutes, 7);
        sViewsWithIds.put(R.id.tvSeconds, 8);
        sViewsWithIds.put(R.id.llDays, 9);
        sViewsWithIds.put(R.id.tvSunEng, 10);
        sViewsWithIds.put(R.id.tvMonEng, 11);
        sViewsWithIds.put(R.id.tvTueEng, 12);
        sViewsWithIds.put(R.id.tvWedEng, 13);
        sViewsWithIds.put(R.id.tvThuEng, 14);
        sViewsWithIds.put(R.id.tvFriEng, 15);
        sViewsWithIds.put(R.id.tvSatEng, 16);
        sViewsWithIds.put(R.id.rcCalendar, 17);
    }
    public final android.widget.LinearLayout rootLayout;

    public CalendarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
        // 18 is the array length: the root at slot 0 plus the 17 id slots from the table above.
        this(bindings, root, mapBindings(bindings, root, 18, null, sViewsWithIds));
    }
    private CalendarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // The casts follow the alphabetical order of the ids, not slot order, so slot 5 (tvDays)
        // is the fourth view and slot 4 (tvYear) the last; any reorder must match the superclass
        // constructor's parameter list.
        super(bindings, root, 0
            , (android.widget.ImageView) bindingMap[1]
            , (android.widget.LinearLayout) bindingMap[9]
            , (androidx.recyclerview.widget.RecyclerView) bindingMap[17]
            , (android.widget.TextView) bindingMap[5]
            , (android.widget.TextView) bindingMap[15]
            , (android.widget.TextView) bindingMap[6]
            , (android.widget.TextView) bindingMap[7]
            , (android.widget.TextView) bindingMap[11]
            , (android.widget.TextView) bindingMap[3]
            , (android.widget.TextView) bindingMap[2]
            , (android.widget.TextView) bindingMap[16]
            , (android.widget.TextView) bindingMap[8]
            , (android.widget.TextView) bindingMap[10]
            , (android.widget.TextView) bindingMap[14]
            , (android.widget.TextView) bindingMap[12]
            , (android.widget.TextView) bindingMap[13]
            , (android.widget.TextView) bindingMap[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindingMap[0];
        this.rootLayout.setTag(null);
        View view = root;
        // Storing the binding under this key lets DataBindingUtil look it up from the root view
        // later.
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial dirtyFlags with 0x2 and schedules a rebind, so
        // hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // There is nothing to bind; clearing the flags is what makes hasPendingBindings return
            // false again.
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
