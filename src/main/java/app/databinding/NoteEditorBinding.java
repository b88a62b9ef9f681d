/*
 * Concrete binding for the add-note dialog. Seven view ids map to slots 1 to 7 of the array
 * mapBindings fills, and the private constructor casts each slot into the matching final field of
 * AbstractNoteEditorBinding, keeping slot 0 here as rootLayout. Binding state is the single
 * dirtyFlags mask, which invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavio.usacalendar.R;

public class NoteEditorBinding extends AbstractNoteEditorBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    /**
     * Slot 0 cast to LinearLayout; the base class has no root field.
     */
    public final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.tvSelectDate, 1);
        viewIds.put(R.id.rcNoteIcons, 2);
        viewIds.put(R.id.edtHint, 3);
        viewIds.put(R.id.btnSave, 4);
        viewIds.put(R.id.llDelete, 5);
        viewIds.put(R.id.btnUpdate, 6);
        viewIds.put(R.id.btnDelete, 7);
    }

    public NoteEditorBinding(DataBindingComponent dataBindingComponent, View view) {
        // Array size 8 is slot 0 plus the seven ids in viewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIds));
    }

    // Receives the views looked up once for the layout
    private NoteEditorBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Parameter order: 7 btnDelete, 4 btnSave, 6 btnUpdate, 3 edtHint, 5 llDelete, 2
        // rcNoteIcons, 1 tvSelectDate. Each slot lands in the base field of the same name.
        super(dataBindingComponent, view, 0, (Button) bindings[7], (Button) bindings[4], (Button) bindings[6], (EditText) bindings[3], (LinearLayout) bindings[5], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Last step, so the first rebind it requests sees every field assigned.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only resets the mask.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Dirty mask 1: hasPendingBindings() is true until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
