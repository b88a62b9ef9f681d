/*
 * Abstract binding for an included layout. It exposes an item-listener setter and a day setter for
 * parent bindings to call, and keeps an image view, a container and a text view as fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calendar.model.CalendarDay;
import app.calendar.model.CommonData;

public abstract class ProgressBarBinding extends ViewDataBinding {
    public abstract void setItemListener(CommonData ItemListener );

    public abstract void setDayInfo(CalendarDay DayInfo );

    public final android.widget.ImageView imageView;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView titleView;

    public ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivLoader, android.widget.LinearLayout llloading, android.widget.RelativeLayout rltbspinner, android.widget.TextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ivLoader;
        // The container field is filled from the rltbspinner parameter, not from llloading.
        this.container = rltbspinner;
        this.titleView = tvLoading;
    }

}
