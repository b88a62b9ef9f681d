package app.calendar.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.galdavio.usacalendar.Activities.CalenderImagesActivity;

/**
 * Moves the image pager one page back without animation, using the binding of the adapter's
 * CalenderImagesActivity.
 */
public class PreviousPageClickListener implements View.OnClickListener {
    public final CalendarImageAdapter adapter;

    public PreviousPageClickListener(CalendarImageAdapter calendarImageAdapter) {
        adapter = calendarImageAdapter;
    }

    @Override
    public void onClick(View v) {
        ViewPager2 viewPager = ((CalenderImagesActivity) adapter.context).binding.viewPager;
        // Nothing here checks the bounds when moving below page 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
    }
}
