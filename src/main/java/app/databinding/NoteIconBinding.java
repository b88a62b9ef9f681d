/*
 * Concrete binding for a note icon item. The single id ivNoteIcon maps to slot 1 of the array
 * mapBindings fills, and slot 0 goes to AbstractNoteIconBinding as rootLayout. A long mask tracks
 * pending rebinds: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;

public class NoteIconBinding extends AbstractNoteIconBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.ivNoteIcon, 1);
    }

    public NoteIconBinding(DataBindingComponent dataBindingComponent, View view) {
        // Array size 2 is slot 0 plus the one id in viewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIds));
    }

    // Receives the views looked up once for the layout
    private NoteIconBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is the icon image and slot 0 the LinearLayout that the base class stores as
        // rootLayout.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (LinearLayout) bindings[0]);
        // rootLayout is assigned inside the super call, so clearing its tag must follow it.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing only clears the mask.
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
