/*
 * Abstract binding whose only view field is the root RelativeLayout, set once in the constructor.
 * Subclasses must implement setters taking a CalendarDay and a CommonData item listener.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.calendar.model.CalendarDay;
import app.calendar.model.CommonData;

public abstract class AbstractRootBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public abstract void setDayInfo(CalendarDay calendarDay);

    public abstract void setItemListener(CommonData commonData);

    public AbstractRootBinding(Object obj, View view, int i, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
    }
}
