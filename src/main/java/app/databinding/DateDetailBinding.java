/*
 * Abstract binding for a date row. It stores the row's layouts, three text views and the current
 * CalendarDay, and inflates the row layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.calendar.model.CalendarDay;

import com.galdavio.usacalendar.R;

public abstract class DateDetailBinding extends ViewDataBinding {
    /**
     * The subclass stores the day and flags it for rebinding; the texts change on the next
     * executeBindings.
     */
    public abstract void setDayInfo(CalendarDay DayInfo );

    public final android.widget.LinearLayout dateLayout;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textSecond;
    public final android.widget.TextView textThird;

    /**
     * Read by executeBindings in the subclass; it may be null, in which case all three texts are
     * bound to null.
     */
    public CalendarDay dayInfo;

    /**
     * The views are stored in parameter order: tvLange goes to textFirst, tvDate to textSecond and
     * tvLacLang to textThird.
     */
    public DateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llDate, android.widget.RelativeLayout llheader, android.widget.TextView tvLange, android.widget.TextView tvDate, android.widget.TextView tvLacLang) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLayout = llDate;
        this.headerLayout = llheader;
        this.textFirst = tvLange;
        this.textSecond = tvDate;
        this.textThird = tvLacLang;
    }

    public static final int NONE = 0;

    public static DateDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recyclerview_cat_data_row, root, attachToRoot);
    }
}
