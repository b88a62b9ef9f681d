/*
 * Binds a day cell by mapping 14 slots, the root at 0 and 13 ids at 1 to 13, and passing them to
 * DayCellBinding by position. No expressions are bound, so the flag methods only mark, report and
 * clear a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.galdavio.usacalendar.R;

public class DayCellBindingImpl extends DayCellBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlCalData, 1);
        sViewsWithIds.put(R.id.rlTop, 2);
        sViewsWithIds.put(R.id.tvItem1, 3);
        sViewsWithIds.put(R.id.tvDayLight, 4);
        sViewsWithIds.put(R.id.ivPath, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.tvItem4, 7);
        sViewsWithIds.put(R.id.tvItem5, 8);
        sViewsWithIds.put(R.id.tvItemsun, 9);
        sViewsWithIds.put(R.id.tvItem, 10);
        sViewsWithIds.put(R.id.tvItemMon, 11);
        sViewsWithIds.put(R.id.tvItem51, 12);
        sViewsWithIds.put(R.id.llCalLogo, 13);
    }

    public DayCellBindingImpl(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 14, null, sViewsWithIds));
    }
    private DayCellBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // Slot 0 (the root) becomes topLayout and slot 1 (rlCalData) becomes bottomLayout. Slot 6
        // (tvDate) is labelFirst, slot 4 labelSecond, slot 3 labelThird, slots 7 and 8 labelFourth
        // and labelFifth, slot 11 iconLeft and slot 9 iconRight.
        super(bindings, root, 0
            , (android.widget.ImageView) bindingMap[5]
            , (android.widget.LinearLayout) bindingMap[13]
            , (android.widget.RelativeLayout) bindingMap[0]
            , (android.widget.RelativeLayout) bindingMap[1]
            , (android.widget.LinearLayout) bindingMap[2]
            , (android.widget.TextView) bindingMap[6]
            , (android.widget.TextView) bindingMap[4]
            , (android.widget.TextView) bindingMap[10]
            , (android.widget.TextView) bindingMap[3]
            , (android.widget.TextView) bindingMap[7]
            , (android.widget.TextView) bindingMap[8]
            , (android.widget.TextView) bindingMap[12]
            , (android.widget.ImageView) bindingMap[11]
            , (android.widget.ImageView) bindingMap[9]
            );
        // Only the root's tag is cleared here; the other views are located through the id table.
        this.topLayout.setTag(null);

        View view = root;
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a pending flag, so hasPendingBindings stays true until executeBindings
                // clears it.
                dirtyFlags = 0x2L;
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
