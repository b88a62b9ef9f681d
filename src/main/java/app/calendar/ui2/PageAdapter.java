package app.calendar.ui2;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import b.o.b.p;

import app.calendar.model.CalendarDay;

import java.util.ArrayList;

/**
 * Pager adapter whose page count is the size of the supplied day list; the list is held by
 * reference, not copied.
 */
public class PageAdapter extends FragmentStateAdapter {

    public ArrayList<CalendarDay> items = new ArrayList<>();
    public String tag = "";

    public PageAdapter(
            p fragmentActivity,
            ArrayList<CalendarDay> items,
            String tag
    ) {
        super(fragmentActivity);
        this.items = items;
        this.tag = tag;
    }

    @Override
    public int c() {
        // One page per CalendarDay; an empty list yields no pages.
        return items.size();
    }
}
