/*
 * Abstract binding for the festival list item. It holds the item's single text view and inflates
 * the festival_item layout through DataBindingUtil, returning whatever binding that utility
 * creates, typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;

public abstract class AbstractFestivalBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    public final TextView tvFestival;

    public AbstractFestivalBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.tvFestival = textView;
    }

    /**
     * As with LayoutInflater, attachToRoot decides whether the inflated view is added to root or
     * root only supplies layout parameters.
     */
    public static AbstractFestivalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.festival_item, root, attachToRoot);
    }
}
