/*
 * Abstract binding for one category row. It holds the row's image and container views and inflates
 * the row layout through DataBindingUtil, which returns the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.calendar.model.CalendarDay;

import com.galdavio.usacalendar.R;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public static final int NONE = 0;

    /**
     * Subclasses decide how a CalendarDay is applied to the row.
     */
    public abstract void setDayInfo(CalendarDay DayInfo );

    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout container;

    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCat, LinearLayout llMain, TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ivCat;
        this.container = llMain;
    }

    /**
     * attachToRoot is passed through; when it is false the row is inflated against root's layout
     * params without being added to it.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recyclerview_main_row, root, attachToRoot);
    }
}
