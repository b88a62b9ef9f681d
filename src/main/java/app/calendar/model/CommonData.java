/*
 * Carries one Gson-mapped string, value, and implements Parcelable so the object can travel in an
 * Intent or a Bundle.
 */
package app.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Optional extra data of a dashboard category; value is passed on as the "commonData1" extra.
 */
public class CommonData implements Parcelable {

    @SerializedName("value")
    public String value;

    /**
     * Reads back the single string that writeToParcel wrote; if fields are added, reads and writes
     * must stay in the same order.
     */
    public CommonData(Parcel in) {
        value = in.readString();
    }

    public static final Creator<CommonData> CREATOR = new Creator<CommonData>() {
        @Override
        public CommonData createFromParcel(Parcel in) {
            return new CommonData(in);
        }

        @Override
        public CommonData[] newArray(int size) {
            return new CommonData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(value);
    }
}
