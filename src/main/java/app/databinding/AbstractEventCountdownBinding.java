/*
 * Abstract base for the event countdown binding. Its constructor accepts a linear layout, an image
 * view, ten text views and a divider view, but passes only the component, root view and int on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEventCountdownBinding extends ViewDataBinding {
    public AbstractEventCountdownBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, View view2) {
        super(obj, view, i);
    }
}
