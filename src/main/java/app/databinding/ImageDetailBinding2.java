/*
 * Abstract binding for the calendar image item. It holds the zoomable image, the next and previous
 * controls and the month label, and inflates calender_image_item through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavio.usacalendar.R;
import com.jsibbold.zoomage.ZoomageView;

public abstract class ImageDetailBinding2 extends ViewDataBinding {
    public static final int ZERO = 0;
    public final ZoomageView ivCalenderImage;
    public final TextView ivNext;
    public final TextView ivPervious;
    public final TextView tvMonthName;

    /**
     * Of the seven views passed in, the loading LinearLayout, the ProgressBar and the
     * RelativeLayout are accepted but not kept; textView becomes ivNext and textView2 ivPervious,
     * matching CalendarImageBinding's slots 4 and 2.
     */
    public ImageDetailBinding2(Object dataBindingComponent, View view, int i, ZoomageView zoomageView, TextView textView, TextView textView2, LinearLayout linearLayout, ProgressBar progressBar, RelativeLayout relativeLayout, TextView textView3) {
        super(dataBindingComponent, view, i);
        this.ivCalenderImage = zoomageView;
        this.ivNext = textView;
        this.ivPervious = textView2;
        this.tvMonthName = textView3;
    }

    /**
     * Returns the binding DataBindingUtil creates for calender_image_item, typed as this class.
     */
    public static ImageDetailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.calender_image_item, root, attachToRoot);
    }
}
