package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calendar.model.CalendarDay;

/**
 * Base for a category grid item; the tvItem argument is accepted but not kept.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    public static final int NONE = 0;

    /**
     * Subclasses may choose to ignore the DayInfo variable.
     */
    public abstract void setDayInfo(CalendarDay DayInfo );

    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout container;

    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCat, LinearLayout llMain, TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ivCat;
        this.container = llMain;
    }
}
