/*
 * Abstract binding for one day cell. It keeps the cell's icon, its layouts, five labels and two
 * side icons as public fields for callers to fill in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DayCellBinding extends ViewDataBinding {

    public final android.widget.ImageView iconView;
    public final android.widget.LinearLayout listLayout;
    public final android.widget.RelativeLayout topLayout;
    public final android.widget.RelativeLayout bottomLayout;
    public final android.widget.TextView labelFirst;
    public final android.widget.TextView labelSecond;
    public final android.widget.TextView labelThird;
    public final android.widget.TextView labelFourth;
    public final android.widget.TextView labelFifth;
    public final android.widget.ImageView iconLeft;
    public final android.widget.ImageView iconRight;

    /**
     * Fields take their parameters by position: rlcal becomes topLayout, rlTop bottomLayout,
     * tvDate labelFirst, tvDayLight labelSecond, tvItem1 labelThird, tvItem4 labelFourth, tvItem5
     * labelFifth, tvItemMon iconLeft and tvItemsun iconRight. DayCellBindingImpl must pass its
     * views in this order.
     */
    public DayCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPath, LinearLayout llCalLogo, RelativeLayout rlcal, RelativeLayout rlTop, LinearLayout llBottom, TextView tvDate, TextView tvDayLight, TextView tvItem,
                             TextView tvItem1, TextView tvItem4, TextView tvItem5, TextView tvItem51, ImageView tvItemMon, ImageView tvItemsun) {

        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = ivPath;
        this.listLayout = llCalLogo;
        this.topLayout = rlcal;
        this.bottomLayout = rlTop;
        this.labelFirst = tvDate;
        this.labelSecond = tvDayLight;
        this.labelThird = tvItem1;
        this.labelFourth = tvItem4;
        this.labelFifth = tvItem5;
        this.iconLeft = tvItemMon;
        this.iconRight = tvItemsun;
    }
    public static final int NONE = 0;

}
