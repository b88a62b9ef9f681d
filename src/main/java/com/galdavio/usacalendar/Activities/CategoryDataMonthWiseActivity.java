/*
 * Shows the entries of a calendar file in a ViewPager2 with a linked tab strip, one page per
 * entry, and labels the selected page with its title and subtitle. onCreate styles the tabs and
 * reads "cat_name" and "tag" from the intent. It registers the page callback before loading the
 * "file" extra. The adapter, banner and tab mediator are built only when the loaded list is
 * non-empty. With twelve or more entries the pager opens on the page for the current month.
 */
package com.galdavio.usacalendar.Activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.model.CalendarResponse;
import app.calendar.ui2.PageAdapter;
import app.countdown.BaseAdActivity;
import app.databinding.TabPagerBinding;

import com.galdavio.usacalendar.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Calendar;
import java.util.TimeZone;

public class CategoryDataMonthWiseActivity extends BaseAdActivity {

    public TabPagerBinding binding;
    public CalendarResponse calendarData=null;
    public String tag="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_category_data_month_wise);
        // Indicator, selected and unselected tab text are all white, so text colour does not mark
        // the active tab.
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        getIntent().getStringExtra("_id");
        String categoryName = getIntent().getStringExtra("cat_name");
        // The tag is handed unchanged to PageAdapter when the pager is built.
        tag = getIntent().getStringExtra("tag");
        if (getIntent().hasExtra("commonData1"))
            getIntent().getStringExtra("commonData1");
        binding.toolbarBinding.titleView.setText(categoryName);

        binding.toolbarBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Registered before calendarData is assigned; a selection arriving while the field is
        // still null throws inside the try and is only logged.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // API 24 (N) and later take the flags argument, older versions the
                    // single-argument form. Title and subtitle are joined with "-" before HTML
                    // parsing, so title "A" and subtitle "B" render as "A-B" with any markup
                    // applied.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.monthName.setText(Html.fromHtml(calendarData.days.get(position).title + "-" + calendarData.days.get(position).subtitle, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        binding.monthName.setText(Html.fromHtml(calendarData.days.get(position).title + "-" + calendarData.days.get(position).subtitle));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tag.equalsIgnoreCase("muhurtham");
        calendarData=loadConfig(getIntent().getStringExtra("file"));

        if (calendarData != null) {
            if (calendarData.days.size() == 0) {
                showMessageDialog("No data.");
            } else {
                showBannerAd(binding.adContainer);
                // One page is created per entry in calendarData.days.
                PageAdapter adapter = new PageAdapter(this, calendarData.days,tag);
                binding.viewPager.setAdapter(adapter);
                // The mediator creates one tab per adapter item and keeps tab selection and pager
                // position in step; attach() needs the adapter already set, which is why it
                // follows setAdapter.
                new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                        new TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab(TabLayout.Tab tab, int position) {
                                // Tabs are left without text.
                            }
                        }).attach();

                // The month jump assumes the pages line up with months; with fewer than twelve
                // entries the pager stays on the first page. Calendar.MONTH is zero-based, so in
                // December (11) the twelfth page is selected.
                if (calendarData.days.size() >= 12) {
                    try {
                        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                        int month = calendar.get(Calendar.MONTH);
                        binding.viewPager.setCurrentItem(month, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
