/*
 * Holds one calendar entry as Gson fills it from JSON through the @SerializedName keys, and
 * carries it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * work as a pair: they must handle every field in exactly the same order and with the same
 * encoding, so a new field has to go into the same position in both. Nested objects travel through
 * their own CREATORs or class loaders, and the data list holds further CalendarDay objects, so one
 * entry can carry a tree of sub-entries. setHtmlText is a standalone helper that shows a string
 * value in a TextView.
 */
package app.calendar.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CalendarDay implements Parcelable {


    /**
     * Several Java field names differ from their JSON keys (for example "_id" and "day"), so
     * renaming a field leaves the JSON mapping unchanged; only the annotation string decides which
     * key Gson reads.
     */
    @SerializedName("_id")
    public String recordId;
    @SerializedName("name")
    public String name;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("date")
    public String date;
    @SerializedName("day")
    public String dayNumber;
    @SerializedName("dayLocal")
    public String localDay;
    @SerializedName("value")
    public String value;
    @SerializedName("year")
    public String year;
    @SerializedName("subcategory")
    public Boolean subcategory;
    @SerializedName("path")
    public String path;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("item5")
    public String item5;
    /**
     * The empty-string default applies only when an object is built through the no-arg
     * constructor, which Gson can use, so a response without "tag" keeps "" instead of null. The
     * Parcel constructor overwrites it with whatever was written, including null.
     */
    @SerializedName("tag")
    public String tag = "";
    /**
     * Has the same empty-string default and the same parcel behaviour as tag.
     */
    @SerializedName("file")
    public String file = "";

    @SerializedName("display")
    public Boolean display;

    @SerializedName("commonData")
    public CommonData commonData;
    @SerializedName("item")
    public String item;
    @SerializedName("item1")
    public String item1;
    @SerializedName("item2")
    public String item2;
    @SerializedName("item3")
    public String item3;
    @SerializedName("item4")
    public String item4;
    @SerializedName("value1")
    public String value1;
    @SerializedName("value2")
    public String value2;
    @SerializedName("value3")
    public String value3;
    @SerializedName("value4")
    public String value4;
    @SerializedName("fullDate")
    public String fullDate;
    /**
     * This is a primitive, so a missing JSON key leaves it at 0 rather than null. It is the only
     * int in the parcel layout and travels with writeInt/readInt.
     */
    @SerializedName("dayCount")
    public int dayCount;
    @SerializedName("textcolor")
    public String textColor;
    @SerializedName("month")
    public String month;
    @SerializedName("weather")
    public String weather;
    @SerializedName("dayLight")
    public String dayLight;
    @SerializedName("moonPhases")
    public String moonPhases;
    @SerializedName("dayLightIcon")
    public String dayLightIcon;
    @SerializedName("weatherIcon")
    public String weatherIcon;
    @SerializedName("moonPhasesIcon")
    public String moonPhasesIcon;
    @SerializedName("monthNameEng")
    public String monthNameEng;
    /**
     * The JSON key is spelled "sunRaise" while the field is sunRise; moonRise follows the same
     * pattern with "moonRaise".
     */
    @SerializedName("sunRaise")
    public String sunRise;
    @SerializedName("sunSet")
    public String sunSet;
    @SerializedName("moonRaise")
    public String moonRise;
    @SerializedName("moonSet")
    public String moonSet;
    @SerializedName("nakshtranam2")
    public String nakshatraName2;
    @SerializedName("headItem1")
    public String headItem1;
    @SerializedName("headItem2")
    public String headItem2;
    @SerializedName("headItem3")
    public String headItem3;
    @SerializedName("calendarData1")
    public String calendarData1;
    @SerializedName("calendarData2")
    public String calendarData2;
    @SerializedName("calendarData3")
    public String calendarData3;
    @SerializedName("calendarData4")
    public String calendarData4;
    @SerializedName("calendarData5")
    public String calendarData5;
    @SerializedName("monthnumber")
    public String monthNumber;
    @SerializedName("monthname")
    public String monthName;
    @SerializedName("yearname")
    public String yearName;
    @SerializedName("lunarmonth")
    public String lunarMonth;
    @SerializedName("hinduyearname")
    public String hinduYearName;
    @SerializedName("monthimage")
    public String monthImage;
    /**
     * Gson reads this from the lowercase "daylocal" key. JSON keys are case-sensitive, so
     * "daylocal" is a different key from "dayLocal", which fills localDay, and the two fields are
     * filled independently.
     */
    @SerializedName("daylocal")
    public String dayLocalText;
    @SerializedName("hindumonthname")
    public String hinduMonthName;
    @SerializedName("pakshaname1")
    public String pakshaName1;
    @SerializedName("pakshaname2")
    public String pakshaName2;
    @SerializedName("nakshtraname1")
    public String nakshatraName1;
    @SerializedName("todayfestival")
    public String todayFestival;
    @SerializedName("todayholiday")
    public String todayHoliday;

    /**
     * Holds nested entries of the same type. Parcelling writes and reads them recursively through
     * CalendarDay.CREATOR, so deeper nesting means more parcel data.
     */
    @SerializedName("data")
    public ArrayList<CalendarDay> data;

    /**
     * Written with writeStringList and read back with createStringArrayList, so it comes back as
     * an ArrayList of the same strings in the same order.
     */
    @SerializedName("festivals")
    public ArrayList<String> festivals;

    @SerializedName("dayInfo")
    public DayInfo dayInfo;

    @SerializedName("note")
    public String note;
    @SerializedName("noteIcon")
    public String noteIcon;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;

    /**
     * A Parcel carries no field names, so the reads must follow the write order exactly. One
     * missing or swapped read shifts every later value into the wrong field, or produces a type
     * mismatch.
     */
    public CalendarDay(Parcel in) {

        recordId = in.readString();
        name = in.readString();
        thumbnail = in.readString();
        date = in.readString();
        dayNumber = in.readString();
        localDay = in.readString();
        value = in.readString();
        year = in.readString();
        // 0 = null, 1 = true, anything else = false
        byte subcategoryVal = in.readByte();
        // Example: a byte of 0x02, written for false, is non-zero, so the check moves on to ==
        // 0x01 and yields false.
        subcategory = subcategoryVal == 0x00 ? null : subcategoryVal == 0x01;
        path = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        item5 = in.readString();
        tag = in.readString();
        file = in.readString();
        byte displayVal = in.readByte();
        display = displayVal == 0x00 ? null : displayVal == 0x01;
        // The CommonData class loader lets the parcel instantiate the nested type named in the
        // stream. A null that writeParcelable wrote comes back as null.
        commonData = in.readParcelable(CommonData.class.getClassLoader());
        item = in.readString();
        item1 = in.readString();
        item2 = in.readString();
        item3 = in.readString();
        item4 = in.readString();
        value1 = in.readString();
        value2 = in.readString();
        value3 = in.readString();
        value4 = in.readString();
        fullDate = in.readString();
        dayCount = in.readInt();
        textColor = in.readString();
        month = in.readString();
        weather = in.readString();
        dayLight = in.readString();
        moonPhases = in.readString();
        dayLightIcon = in.readString();
        weatherIcon = in.readString();
        moonPhasesIcon = in.readString();
        monthNameEng = in.readString();
        sunRise = in.readString();
        sunSet = in.readString();
        moonRise = in.readString();
        moonSet = in.readString();
        nakshatraName2 = in.readString();
        headItem1 = in.readString();
        headItem2 = in.readString();
        headItem3 = in.readString();
        calendarData1 = in.readString();
        calendarData2 = in.readString();
        calendarData3 = in.readString();
        calendarData4 = in.readString();
        calendarData5 = in.readString();
        monthNumber = in.readString();
        monthName = in.readString();
        yearName = in.readString();
        lunarMonth = in.readString();
        hinduYearName = in.readString();
        monthImage = in.readString();
        dayLocalText = in.readString();
        hinduMonthName = in.readString();
        pakshaName1 = in.readString();
        pakshaName2 = in.readString();
        nakshatraName1 = in.readString();
        todayFestival = in.readString();
        todayHoliday = in.readString();
        // A list written as null (length -1) is read back as null, and an empty list is read back
        // as an empty list, so callers must handle both cases.
        data = in.createTypedArrayList(CalendarDay.CREATOR);
        festivals = in.createStringArrayList();
        dayInfo = in.readParcelable(DayInfo.class.getClassLoader());
        note = in.readString();
        noteIcon = in.readString();
        title = in.readString();
        subtitle = in.readString();
    }

    /**
     * Used when no parcel is involved, for example by Gson or by code that builds an entry by
     * hand. The field initialisers for tag and file take effect here.
     */
    public CalendarDay() {
        // Default constructor
    }

    /**
     * Null or empty text clears the view instead of leaving old content in it. On API 24 (N) and
     * later, the compact-mode flag overload is used; older versions fall back to the
     * single-argument fromHtml, because the flag overload does not exist there.
     */
    public static void setHtmlText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                    : Html.fromHtml(text));
        }
    }

    /**
     * Parcelable requires this creator. createFromParcel delegates to the Parcel constructor, and
     * newArray lets the framework build typed arrays, including the nested data lists.
     */
    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            return new CalendarDay(in);
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them, and passes the flags
     * argument on to nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(recordId);
        parcel.writeString(name);
        parcel.writeString(thumbnail);
        parcel.writeString(date);
        parcel.writeString(dayNumber);
        parcel.writeString(localDay);
        parcel.writeString(value);
        parcel.writeString(year);
        // Uses a three-state byte so a null Boolean survives the round trip: null becomes 0x00,
        // true becomes 0x01 and false becomes 0x02. The reader maps any value other than 0 and 1
        // to false.
        parcel.writeByte((byte) (subcategory == null ? 0x00 : subcategory ? 0x01 : 0x02));
        parcel.writeString(path);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(item5);
        parcel.writeString(tag);
        parcel.writeString(file);
        parcel.writeByte((byte) (display == null ? 0x00 : display ? 0x01 : 0x02));
        // writeParcelable records the object's class name before its contents; the reader needs
        // that name, together with the matching class loader, to recreate the object.
        parcel.writeParcelable(commonData, i);
        parcel.writeString(item);
        parcel.writeString(item1);
        parcel.writeString(item2);
        parcel.writeString(item3);
        parcel.writeString(item4);
        parcel.writeString(value1);
        parcel.writeString(value2);
        parcel.writeString(value3);
        parcel.writeString(value4);
        parcel.writeString(fullDate);
        parcel.writeInt(dayCount);
        parcel.writeString(textColor);
        parcel.writeString(month);
        parcel.writeString(weather);
        parcel.writeString(dayLight);
        parcel.writeString(moonPhases);
        parcel.writeString(dayLightIcon);
        parcel.writeString(weatherIcon);
        parcel.writeString(moonPhasesIcon);
        parcel.writeString(monthNameEng);
        parcel.writeString(sunRise);
        parcel.writeString(sunSet);
        parcel.writeString(moonRise);
        parcel.writeString(moonSet);
        parcel.writeString(nakshatraName2);
        parcel.writeString(headItem1);
        parcel.writeString(headItem2);
        parcel.writeString(headItem3);
        parcel.writeString(calendarData1);
        parcel.writeString(calendarData2);
        parcel.writeString(calendarData3);
        parcel.writeString(calendarData4);
        parcel.writeString(calendarData5);
        parcel.writeString(monthNumber);
        parcel.writeString(monthName);
        parcel.writeString(yearName);
        parcel.writeString(lunarMonth);
        parcel.writeString(hinduYearName);
        parcel.writeString(monthImage);
        parcel.writeString(dayLocalText);
        parcel.writeString(hinduMonthName);
        parcel.writeString(pakshaName1);
        parcel.writeString(pakshaName2);
        parcel.writeString(nakshatraName1);
        parcel.writeString(todayFestival);
        parcel.writeString(todayHoliday);
        // writeTypedList records the list length, or -1 for a null list, and then writes each
        // element through its own writeToParcel, which recurses into that element's data list.
        parcel.writeTypedList(data);
        parcel.writeStringList(festivals);
        parcel.writeParcelable(dayInfo, i);
        parcel.writeString(note);
        parcel.writeString(noteIcon);
        parcel.writeString(title);
        parcel.writeString(subtitle);
    }
}
