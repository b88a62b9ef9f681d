/*
 * Abstract base for the image detail screen. Its constructor takes the ZoomageView and the other
 * views in a fixed order that the casts in ImageDetailBindingImpl follow, and forwards the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jsibbold.zoomage.ZoomageView;

public abstract class ImageDetailBinding extends ViewDataBinding {
    public ImageDetailBinding(Object bindingComponent, View root, int localFieldCount
    , ZoomageView ivArtCalendar
    , ImageView tvItemsunPer
    , ImageView tvItemsunNext
    , ImageView tvItemMonPer
    , ImageView tvItemMonNext
    , LinearLayout llLoader
    , ProgressBar progressCircular
    , RecyclerView imgList
    , RelativeLayout rlcenter
    , RelativeLayout rlTam
    , TextView tvHeader) {
        super(bindingComponent, root, localFieldCount);
    }
}
