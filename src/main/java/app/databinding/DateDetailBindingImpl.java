/*
 * Binds a date row's three text views to the date, day number and name of a CalendarDay.
 * setDayInfo stores the day and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * clears the flags and writes all three texts when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.galdavio.usacalendar.R;

import app.calendar.model.CalendarDay;

public class DateDetailBindingImpl extends DateDetailBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only llDate has an id here; slots 0 to 3 are the root and the three text views, which
        // are not in this table.
        sViewsWithIds.put(R.id.llDate, 4);
    }

    public DateDetailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 5, null, sViewsWithIds));
    }
    private DateDetailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // Slot 0, the root, becomes headerLayout; slots 1 to 3 become textFirst, textSecond and
        // textThird.
        super(bindings, root, 0
            , (android.widget.LinearLayout) bindingMap[4]
            , (android.widget.RelativeLayout) bindingMap[0]
            , (android.widget.TextView) bindingMap[1]
            , (android.widget.TextView) bindingMap[2]
            , (android.widget.TextView) bindingMap[3]
            );
        this.headerLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);

        View view = root;
        view.setTag(R.id.dataBinding, this);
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
    public void setDayInfo(CalendarDay DayInfo) {
        this.dayInfo = DayInfo;
        synchronized (this) {
            // Bit 0x1 marks dayInfo as changed; requestRebind() then asks for a rebind.
            dirtyFlags |= 0x1L;
        }
        synchronized (this) {}
        requestRebind();
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String date = null;
        // Read outside the lock, so the day used is whatever setDayInfo stored last.
        CalendarDay day = this.dayInfo;
        String name = null;
        String dayNumber = null;

        // Example: setDayInfo leaves 0x1 and invalidateAll leaves 0x2; each ANDed with 0x3 gives a
        // nonzero value, so both lead to the texts below.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null day the three strings stay null and are still written below.
                if (day != null) {
                    date = day.date;
                    name = day.name;
                    dayNumber = day.dayNumber;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // date goes to textFirst, dayNumber to textSecond and name to textThird, each through
            // CalendarDay.setHtmlText.
            CalendarDay.setHtmlText(this.textFirst, date);
            CalendarDay.setHtmlText(this.textSecond, dayNumber);
            CalendarDay.setHtmlText(this.textThird, name);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
