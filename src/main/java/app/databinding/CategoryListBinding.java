/*
 * Abstract base for the category list screen. It keeps the recycler view, three text views and the
 * two included bindings, which subclasses supply from their mapped view arrays.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView footerView;

    /**
     * Typed as AbstractRootBinding; CategoryDetailBinding passes the progress_bar include (slot 5)
     * here.
     */
    public final AbstractRootBinding progressBinding;

    /**
     * Typed as ProgressBarBinding; CategoryDetailBinding passes the toolbar include (slot 4) here.
     */
    public final ProgressBarBinding toolbarBinding;

    /**
     * Many parameters are discarded. tvAds becomes subtitleView and tvIssues becomes footerView, so
     * callers must pass arguments by position.
     */
    public CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout llAd, LinearLayout llLabel, LinearLayout llRcdata, AbstractRootBinding progressBinding, RecyclerView rcCatData,
                                  NestedScrollView scrollView, ProgressBarBinding toolbarBinding, TextView tvCatName, TextView tvCatValue, TextView titleView, TextView tvAds, TextView tvIssues) {

        super(_bindingComponent, _root, _localFieldCount);
        this.progressBinding = progressBinding;

        this.recyclerView = rcCatData;
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
        this.subtitleView = tvAds;
        this.footerView = tvIssues;
    }
}
