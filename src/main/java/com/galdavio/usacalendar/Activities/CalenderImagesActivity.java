/*
 * Shows the entries of a calendar file as swipeable ViewPager2 pages, opening on the page whose
 * index equals the current month. onCreate loads the data named by the "file" intent extra and
 * builds the banner and adapter only when that list is non-empty. It then attaches the page-change
 * counter that triggers interstitials, the back button and the toolbar title from "cat_name".
 * onClick moves one page forward or back for views whose ids match.
 */
package com.galdavio.usacalendar.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.model.CalendarResponse;
import app.calendar.ui.CalendarImageAdapter;
import app.countdown.BaseAdActivity;
import app.databinding.PagerLayoutBinding;

import com.galdavio.usacalendar.R;

import java.util.Calendar;
import java.util.TimeZone;

public class CalenderImagesActivity extends BaseAdActivity implements View.OnClickListener {

    public CalendarImageAdapter adapter;
    public CalendarResponse calendarData=null;
    public PagerLayoutBinding binding;
    public String categoryName="";

    @Override
    public void onClick(View view) {
        // Steps the pager by one page with smooth scrolling; ViewPager2 clamps the target to the
        // adapter's range, so "next" on the last page stays put.
        if (view.getId()==R.id.ivNext){
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem()+1,true);
        }
        if (view.getId()==R.id.ivPervious) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem()-1,true);
        }
    }

    /**
     * Counts page selections since the last interstitial; it starts at 1, so three selections
     * raise it to 4 and the fourth one shows the ad.
     */
    public int slideCount=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_calender_images);
        calendarData=loadConfig(getIntent().getStringExtra("file"));

        // A null result skips pager setup, yet the callbacks and listeners below are still
        // attached.
        if (calendarData != null) {
            if (calendarData.days.size() == 0) {
                showMessageDialog("No data.");
            } else {
                showBannerAd(binding.frameContainer);
                // The adapter receives the same list object held in calendarData.days.
                adapter = new CalendarImageAdapter(this, calendarData.days);
                binding.viewPager.setAdapter(adapter);

                try {
                    // Calendar.MONTH is zero-based, so in March (2) the pager opens on the third
                    // page; false jumps there without animation.
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    int month = calendar.get(Calendar.MONTH);
                    binding.viewPager.setCurrentItem(month, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // An interstitial is shown on every fourth page change.
                try {
                    if (slideCount == 4) {
                        showInterstitialAd(CalenderImagesActivity.this);
                        // Resetting to 1 rather than 0 keeps the cycle at exactly four selections:
                        // 1→2→3→4, then show.
                        slideCount = 1;
                    } else {
                        slideCount++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.toolbarBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.titleView.setOnClickListener(this);
        binding.subtitleView.setOnClickListener(this);
        getIntent().getStringExtra("_id");
        categoryName = getIntent().getStringExtra("cat_name");
        binding.toolbarBinding.titleView.setText(categoryName);
    }

}
