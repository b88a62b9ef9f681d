/*
 * Abstract binding for a single note icon item. It holds the icon image and its enclosing linear
 * layout and inflates the item_icon layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;

public abstract class AbstractNoteIconBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    public final ImageView ivNoteIcon;
    public final LinearLayout rootLayout;

    /**
     * The outer LinearLayout is stored here as rootLayout, so NoteIconBinding reads the inherited
     * field instead of declaring its own.
     */
    public AbstractNoteIconBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.ivNoteIcon = imageView;
        this.rootLayout = linearLayout;
    }

    public static AbstractNoteIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_icon, root, attachToRoot);
    }
}
