package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a category list screen; it keeps only the recycler, three text views and the two
 * includes.
 */
public abstract class CategoryListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView footerView;

    public final AbstractRootBinding toolbarBinding;

    public final ProgressBarBinding progressBinding;

    /**
     * Many parameters are discarded. subtitleView becomes titleView, tvAds becomes subtitleView
     * and tvIssues becomes footerView, so callers must pass arguments by position.
     */
    public CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout llAd, LinearLayout llLabel, LinearLayout llRcdata, AbstractRootBinding toolbarBinding, RecyclerView rcCatData,
                                  NestedScrollView scrollView, ProgressBarBinding progressBinding, TextView tvCatName, TextView tvCatValue, TextView subtitleView, TextView tvAds, TextView tvIssues) {

        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;

        this.recyclerView = rcCatData;
        this.progressBinding = progressBinding;
        this.titleView = subtitleView;
        this.subtitleView = tvAds;
        this.footerView = tvIssues;
    }
}
