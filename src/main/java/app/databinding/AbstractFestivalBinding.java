package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that exposes the festival TextView as a field.
 */
public abstract class AbstractFestivalBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    public final TextView tvFestival;

    public AbstractFestivalBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.tvFestival = textView;
    }
}
