package app.calendar.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.galdavio.usacalendar.Activities.CalenderImagesActivity;

/**
 * Moves the image pager one page forward without animation, using the binding of the adapter's
 * CalenderImagesActivity.
 */
public class NextPageClickListener implements View.OnClickListener {
    public final CalendarImageAdapter adapter;

    public NextPageClickListener(CalendarImageAdapter calendarImageAdapter) {
        adapter = calendarImageAdapter;
    }

    @Override
    public void onClick(View v) {
        ViewPager2 viewPager = ((CalenderImagesActivity) adapter.context).binding.viewPager;
        // Nothing here checks the bounds when moving past the last page.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
    }
}
