/*
 * Binds the image detail screen. 11 ids occupy slots 1 to 11, the NestedScrollView root sits at
 * slot 0 and is kept as scrollView, and the other slots go to ImageDetailBinding by position. No
 * expressions are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.galdavio.usacalendar.R;

public class ImageDetailBindingImpl extends ImageDetailBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMid, 1);
        sViewsWithIds.put(R.id.ivPervious, 2);
        sViewsWithIds.put(R.id.tvmonthName, 3);
        sViewsWithIds.put(R.id.ivNext, 4);
        sViewsWithIds.put(R.id.imageCalendar, 5);
        sViewsWithIds.put(R.id.llImageLoading, 6);
        sViewsWithIds.put(R.id.progress_circular, 7);
        sViewsWithIds.put(R.id.rlRate, 8);
        sViewsWithIds.put(R.id.iv1, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    public final androidx.core.widget.NestedScrollView scrollView;

    public ImageDetailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
        // 12 slots: the root plus the 11 ids in the table.
        this(bindings, root, mapBindings(bindings, root, 12, null, sViewsWithIds));
    }
    private ImageDetailBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // Argument order differs from slot order: slot 5 (imageCalendar) comes first, then slots 9
        // and 10, then slot 4 (ivNext) before slot 2 (ivPervious).
        super(bindings, root, 0
            , (com.jsibbold.zoomage.ZoomageView) bindingMap[5]
            , (android.widget.ImageView) bindingMap[9]
            , (android.widget.ImageView) bindingMap[10]
            , (android.widget.ImageView) bindingMap[4]
            , (android.widget.ImageView) bindingMap[2]
            , (android.widget.LinearLayout) bindingMap[6]
            , (android.widget.ProgressBar) bindingMap[7]
            , (androidx.recyclerview.widget.RecyclerView) bindingMap[11]
            , (android.widget.RelativeLayout) bindingMap[1]
            , (android.widget.RelativeLayout) bindingMap[8]
            , (android.widget.TextView) bindingMap[3]
            );
        // The root must be a NestedScrollView; the cast throws ClassCastException if the layout's
        // root is another type.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindingMap[0];
        this.scrollView.setTag(null);

        View view = root;
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses 0x1 rather than 0x2; any nonzero value marks a pending rebind,
                // because executeBindings only clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()  {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
