/*
 * Abstract base for the navigation menu binding. It receives four linear layouts but forwards only
 * the component, root view and int to ViewDataBinding, and stores none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractNavigationMenuBinding extends ViewDataBinding {
    public AbstractNavigationMenuBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        super(obj, view, i);
    }
}
