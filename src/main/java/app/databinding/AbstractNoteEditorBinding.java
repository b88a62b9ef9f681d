/*
 * Abstract binding for the add-note dialog layout. It exposes the date label, note icon list, hint
 * field, save, update and delete buttons and the delete row as final fields set once in the
 * constructor, and inflates dialog_add_note through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavio.usacalendar.R;

public abstract class AbstractNoteEditorBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    public final Button btnDelete;
    public final Button btnSave;
    public final Button btnUpdate;
    public final EditText edtHint;
    public final LinearLayout llDelete;
    public final RecyclerView rcNoteIcons;
    public final TextView tvSelectDate;

    /**
     * Parameter order is delete, save, update, text field, delete row, icon list, date label. The
     * three buttons share a type, so a subclass that passes them in another order compiles and
     * runs but wires the wrong button to each field.
     */
    public AbstractNoteEditorBinding(Object obj, View view, int i, Button button, Button button2, Button button3, EditText editText, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.btnDelete = button;
        this.btnSave = button2;
        this.btnUpdate = button3;
        this.edtHint = editText;
        this.llDelete = linearLayout;
        this.rcNoteIcons = recyclerView;
        this.tvSelectDate = textView;
    }

    /**
     * attachToRoot decides, as with LayoutInflater, whether the inflated dialog view is added to
     * root.
     */
    public static AbstractNoteEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_add_note, root, attachToRoot);
    }
}
