/*
 * Feeds a ViewPager2 with one page per CalendarDay in items; each page is a new
 * CategoryDataFragment whose arguments carry that day's data list and the tag string shared by the
 * whole adapter.
 */
package app.calendar.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.calendar.model.CalendarDay;

import java.util.ArrayList;

public class PageAdapter extends FragmentStateAdapter {

    public ArrayList<CalendarDay> items = new ArrayList<>();
    public String tag = "";

    public PageAdapter(
            FragmentActivity fragmentActivity,
            ArrayList<CalendarDay> items,
            String tag
    ) {
        super(fragmentActivity);
        this.items = items;
        this.tag = tag;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each page shows its own day's list, under the adapter's tag.
        CategoryDataFragment fragment = new CategoryDataFragment();
        Bundle bundle = new Bundle();
        // Arguments travel in a Bundle so the framework can rebuild the fragment with them later;
        // the keys "arrayList" and "tag" are the ones the fragment has to read back.
        bundle.putParcelableArrayList("arrayList", items.get(position).data);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
