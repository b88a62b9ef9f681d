/*
 * Shows one year as a horizontal pager of month pages, with a card for today's weather, daylight
 * and moon phase, a category grid, and a list of holidays for the month on screen. onCreateView
 * binds the views and checks a year button. That fires the toggle listener, which loads the year's
 * calendar and dashboard data through MainActivity.loadConfig and calls setupCalendar.
 * setupCalendar builds the pager, opens it on the current month and fills today's card and the
 * grid. Its page callback reloads holidays through loadMonthHolidays, loadHolidays and
 * readHolidayJson. The note classes in this package reach the fragment's context, iconAdapter and
 * monthPagerAdapter directly.
 */
package app.calendar.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.model.CalendarResponse;
import app.calendar.ui.CategoryAdapter;
import app.calendar.ui.EventAdapter;
import app.calendar.ui.EventAdapter2;
import app.calendar.ui.IconAdapter;
import app.db.EventItem;
import app.network.NetworkUtils;
import app.util.SpacingItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CategoryAdapter.ItemClickListener so that setupCalendar can set this fragment as the
 * listener of each CategoryAdapter it creates.
 */
public class CalendarFragment extends Fragment implements CategoryAdapter.ItemClickListener {

    public EventAdapter monthPagerAdapter;
    /**
     * Static, so every instance of this fragment shares it. The toggle listener sets it to null
     * and then reloads it on each year switch.
     */
    public static CalendarResponse yearData;
    /**
     * Text of the checked year button. EventAdapter receives it, and readHolidayJson puts it into
     * the holiday asset file name. Static like yearData.
     */
    public static String selectedYear = "";
    public Context context;
    public ViewPager2 monthPager;
    /**
     * Dashboard data for the selected year. When it is non-null, setupCalendar builds the category
     * grid from its days list.
     */
    public CalendarResponse dashboardData = null;
    public TextView dateText;
    public TextView dayText;
    public TextView monthText;
    public ImageView moonPhaseImage;
    public ImageView dayLightImage;
    public ImageView weatherImage;
    public TextView weatherInfoText;
    public TextView dayLightInfoText;
    public TextView moonPhaseInfoText;
    /**
     * Carries the icon choice of the note dialog. SaveNoteListener and UpdateNoteListener read
     * selectedIcon, and LoadNoteTask sets it from a stored note.
     */
    public IconAdapter iconAdapter;
    public ImageView previousButton;
    public ImageView nextButton;
    public RadioButton year2023Button;
    public RadioButton year2024Button;
    public NestedScrollView scrollView;
    public TextView monthNameText;
    public RecyclerView categoryList;
    public RecyclerView festivalList;
    public EventAdapter2 festivalAdapter;
    public FrameLayout adContainer;
    public RadioGroup yearToggle;
    public RelativeLayout fiveStarLayout;
    /**
     * loadHolidays replaces this with a new list each time a month has holidays, then hands it to
     * festivalAdapter.
     */
    public ArrayList<EventItem> holidays = new ArrayList<>();
    /**
     * Counts page changes since the last interstitial ad. onPageSelected increments and resets it.
     */
    public int adCounter = 0;
    /**
     * Kept so that the next setupCalendar call can unregister it before registering a new one.
     * Without this, each year switch would add one more callback to the pager.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Rebuilds the calendar from yearData and dashboardData, and runs on every year toggle. The
     * pager block runs only when yearData is set. The today-card lookup below reads yearData in
     * any case, and any exception it raises ends in its catch block.
     */
    public void setupCalendar() {
        if(yearData!=null) {
            monthPager.setOrientation( ViewPager2.ORIENTATION_HORIZONTAL);
            // A new adapter on each call, so a year switch replaces all pages. Each page is
            // indexed by its position in yearData.days.
            monthPagerAdapter= new EventAdapter(context,yearData.days,selectedYear);
            monthPager.setAdapter(monthPagerAdapter);

            previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ViewPager2 clamps the requested index to the adapter's range, so pressing
                    // back on the first page leaves the pager where it is.
                    monthPager.setCurrentItem(monthPager.getCurrentItem()-1,false);
                }
            });
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    monthPager.setCurrentItem(monthPager.getCurrentItem()+1,false);
                }
            });
            // Jumps to the current month only when there are at least twelve pages, so that
            // Calendar.MONTH (0 to 11) is a valid page index. For example, in March the pager
            // opens on page 2.
            if(yearData.days.size()>=12) {
                try {

                    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                    int currentMonth = cal.get(Calendar.MONTH);
                    monthPager.setCurrentItem(currentMonth, false);
                    // The new page callback is not registered yet at this point, so the current
                    // month's holidays are loaded directly.
                    loadMonthHolidays(currentMonth);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Refreshes the pager adapter once more a second after setup. Handler() posts to the
            // looper of the calling thread, which is the main thread when this runs from the
            // toggle listener.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // notify the pager adapter that its data changed
                        monthPagerAdapter.notifyDataSetChanged();
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            },1000);
            // Runs after the jump above, so the title names the page now shown: the current month,
            // or page 0 when there are fewer than twelve pages.
            monthNameText.setText(yearData.days.get(monthPager.getCurrentItem()).monthName+"-"+yearData.days.get(monthPager.getCurrentItem()).yearName);
            // register the page change callback in place of the one an earlier setup registered
            monthPager.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {

                    // Position serves both as a yearData.days index for the title and as a month
                    // index for the holiday lookup.
                    try {
                        monthNameText.setText(yearData.days.get(position).monthName+"-"+yearData.days.get(position).yearName);
                        scrollView.fullScroll(View.FOCUS_UP);
                        scrollView.scrollTo(0,0);
                        loadMonthHolidays(position);
                        // show an ad after every few page changes
                        if(adCounter>5)
                        {
                            ((MainActivity) context).showInterstitialAd(getActivity());
                            adCounter=0;
                        }
                        else
                        {
                            adCounter++;
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {


                }
            };
            monthPager.registerOnPageChangeCallback(pageChangeCallback);

        }

        // Fills today's card. It scans the current month's page for the first entry whose non-null
        // fullDate equals today, formatted with the yyyy-MM-dd pattern in the default time zone.
        // Page index currentMonth is taken to be that month. Entries with a null fullDate are
        // skipped, and break stops at the first match.
        try {

            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            int currentMonth = cal.get(Calendar.MONTH);
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            Date dt1 = new Date();
            String dateTime = format1.format(dt1);
            for (int i = 0; i <yearData.days.get(currentMonth).data.size() ; i++) {
                if(yearData.days.get(currentMonth).data.get(i).fullDate!=null) {
                    if (yearData.days.get(currentMonth).data.get(i).fullDate.equalsIgnoreCase(dateTime)) {
                        monthText.setText(yearData.days.get(currentMonth).data.get(i).monthNameEng);
                        dateText.setText(yearData.days.get(currentMonth).data.get(i).date);
                        dayText.setText(yearData.days.get(currentMonth).data.get(i).dayNumber);
                        weatherInfoText.setText(yearData.days.get(currentMonth).data.get(i).weather);
                        dayLightInfoText.setText(yearData.days.get(currentMonth).data.get(i).dayLight);
                        moonPhaseInfoText.setText("Moon: " + yearData.days.get(currentMonth).data.get(i).moonPhases);
                        // Icon names from the data are resolved to drawable ids by name.
                        // getIdentifier returns 0 when no drawable has that name. ic_placeholder
                        // shows while loading and again on error. The disk cache is skipped
                        // because these are local resources.
                        Glide.with(weatherImage.getContext()).load(context.getResources().getIdentifier(yearData.days.get(currentMonth).data.get(i).weatherIcon, "drawable", context.getPackageName())).placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.ic_placeholder).into(weatherImage);
                        Glide.with(dayLightImage.getContext()).load(context.getResources().getIdentifier(yearData.days.get(currentMonth).data.get(i).dayLightIcon, "drawable", context.getPackageName())).placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.ic_placeholder).into(dayLightImage);
                        Glide.with(moonPhaseImage.getContext()).load(context.getResources().getIdentifier(yearData.days.get(currentMonth).data.get(i).moonPhasesIcon, "drawable", context.getPackageName())).placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.ic_placeholder).into(moonPhaseImage);
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The grid is built only when dashboard data loaded. The adapter gets this fragment as its
        // click listener.
        if(dashboardData!=null) {

            // Posted so that it runs after layout, when categoryList.getWidth() holds the measured
            // width. Before layout it would return 0.
            categoryList.post(new Runnable() {
                @Override
                public void run() {
                    CategoryAdapter adapter = new CategoryAdapter(CalendarFragment.this.context, dashboardData.days,categoryList.getWidth());
                    adapter.listener = CalendarFragment.this;
                    categoryList.setAdapter(adapter);
                }
            });


        }
    }
    /**
     * Parses the selected year's holiday JSON, an object keyed by month name whose values are
     * arrays of holiday objects, and shows them in holidayRecyclerView. A missing key or an empty
     * array hides the list. Every item needs title, color, date and day strings, or getString
     * throws and the catch leaves the view unchanged. imageUri is optional, and optString yields
     * an empty string when it is absent.
     */
    public final void loadHolidays(String monthName, RecyclerView holidayRecyclerView) {
        try {
            JSONObject holidaysJson = new JSONObject(readHolidayJson());
            if (holidaysJson.has(monthName)) {
                JSONArray monthHolidays = holidaysJson.getJSONArray(monthName);
                if(monthHolidays.length()!=0) {
                    holidays= new ArrayList<>();

                    for (int j = 0; j < monthHolidays.length(); j++) {
                        EventItem eventItem = new EventItem();
                        JSONObject holidayItem = monthHolidays.getJSONObject(j);
                        eventItem.title=holidayItem.getString("title");
                        eventItem.image = holidayItem.optString("imageUri");
                        eventItem.color=holidayItem.getString("color");
                        eventItem.date=holidayItem.getString("date");
                        eventItem.label=holidayItem.getString("day");
                        eventItem.id=0;
                        holidays.add(eventItem);
                    }
                    // A fresh layout manager and adapter on every call, so each month change fully
                    // reconfigures the list.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    holidayRecyclerView.setLayoutManager(linearLayoutManager);
                    festivalAdapter = new EventAdapter2(context, holidays);
                    holidayRecyclerView.setAdapter(festivalAdapter);
                    holidayRecyclerView.setVisibility(View.VISIBLE);
                }
                else
                {
                    holidayRecyclerView.setVisibility(View.GONE);
                }
            }
            else
            {
                holidayRecyclerView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, then sets up ads, the category grid, the year toggle and the rating row.
     * The year button is checked only after the toggle listener is attached, so that the check
     * fires it when the button was not already checked. That loads data and runs setupCalendar,
     * which needs every view field assigned above.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_calendar, container, false);

        // The host context. The casts to MainActivity below require that the host is MainActivity.
        context = getContext();
        dateText= view.findViewById(R.id.tvDate);
        dayText= view.findViewById(R.id.tvDay);
        monthText=view.findViewById(R.id.tvMonth);
        moonPhaseImage=view.findViewById(R.id.ivMoonPhases);
        dayLightImage=view.findViewById(R.id.iv_dayLight);
        weatherImage=view.findViewById(R.id.ivWeather);
        moonPhaseInfoText= view.findViewById(R.id.tvMoonPhasesInfo);
        weatherInfoText=view.findViewById(R.id.tvWeatherInfo);
        dayLightInfoText=view.findViewById(R.id.tvDayLightInfo);
        adContainer = view.findViewById(R.id.adViewContainer);

        ImageView imgShare = view.findViewById(R.id.share);

        categoryList=view.findViewById(R.id.rcMainCategory);
        festivalList=view.findViewById(R.id.rcFestivals);
        yearToggle =  view.findViewById(R.id.yearToggle);
        fiveStarLayout = view.findViewById(R.id.rl5Star);

        previousButton=view.findViewById(R.id.ivPervious);
        nextButton=view.findViewById(R.id.ivNext);
        monthNameText=view.findViewById(R.id.tvMonthName);
        scrollView=view.findViewById(R.id.nestedScrollView);
        monthPager = view.findViewById(R.id.rvNumbers);

        // The banner ad loads only when NetworkUtils reports the device online. Otherwise its
        // container is removed from the layout.
        if (NetworkUtils.isOnline(context)) {
            ((MainActivity) context).showBannerAd(adContainer);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3,GridLayoutManager.VERTICAL,false);
        categoryList.setLayoutManager(gridLayoutManager);
        getResources().getDimensionPixelSize(R.dimen._1sdp);
        categoryList.addItemDecoration(new SpacingItemDecoration(2));
        year2023Button = view.findViewById(R.id.rb2023);
        year2024Button = view.findViewById(R.id.rb2024);
        // Default value before any toggle fires. The toggle listener overwrites it with the
        // checked button's text.
        selectedYear=year2023Button.getText().toString();
        // Both branches follow the same order. They recolour the buttons, set selectedYear from
        // the checked button's text, clear both data fields, set the subtitle, load that year's
        // calendar and dashboard configs, and rebuild.
        yearToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb2023) {
                    year2023Button.setTextColor(Color.parseColor("#FFFFFF"));
                    year2024Button.setTextColor(Color.parseColor("#FF00A9FF"));
                    selectedYear=year2023Button.getText().toString();
                    yearData=null;
                    dashboardData=null;
                    ((MainActivity)context).setSubtitle(selectedYear);
                    yearData=((MainActivity)context).loadConfig("calendar_data_2023");
                    dashboardData=((MainActivity)context).loadConfig("dashboard2023");
                    setupCalendar();

                } else if (checkedId == R.id.rb2024) {
                    year2024Button.setTextColor(Color.parseColor("#FFFFFF"));
                    year2023Button.setTextColor(Color.parseColor("#FF00A9FF"));
                    selectedYear=year2024Button.getText().toString();
                    yearData=null;
                    dashboardData=null;
                    ((MainActivity)context).setSubtitle(selectedYear);
                    yearData=((MainActivity)context).loadConfig("calendar_data_2024");
                    dashboardData=((MainActivity)context).loadConfig("dashboard2024");
                    setupCalendar();
                }
            }
        });
        // The current year as text. Any year other than 2023, later ones included, falls to the
        // 2024 button.
        String year=String.valueOf(Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR));
        if(year.equalsIgnoreCase("2023")) {
            year2023Button.setChecked(true);
        }
        else
        {

            year2024Button.setChecked(true);
        }

        // The rating row opens this app's store listing.
        fiveStarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStore();
            }
        });

        return view;
    }

    /**
     * First tries a market: URI, which a store app handles. If no activity can handle it,
     * ActivityNotFoundException makes it open the store's web page instead, keyed by the same
     * package name.
     */
    public final void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));

        }
    }

    /**
     * Maps a month index, 0 to 11, to the first space-separated word of the matching month_names
     * entry, which is used as the JSON key. For example, an entry of two words yields only its
     * first word. Any exception, including one raised inside loadHolidays, makes it retry with the
     * whole entry as the key.
     */
    public void loadMonthHolidays(int month)
    {
        try {

            String monthName = context.getResources().getStringArray(R.array.month_names)[month].split(" ")[0];
            loadHolidays(monthName, festivalList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            String monthName = context.getResources().getStringArray(R.array.month_names)[month];
            loadHolidays(monthName, festivalList);

        }
    }


    /**
     * Reads the asset at toolbarSubtitle/calendar_holidays_<selectedYear>.json into a string
     * decoded as UTF-8. The buffer is sized by available() and filled by a single read. Returns
     * null when opening or reading throws IOException.
     */
    public String readHolidayJson() {
        String json = null;
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(MainActivity.toolbarSubtitle + "/calendar_holidays_"+selectedYear+".json");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }
}
