/*
 * Opens the app's private shared preferences file "settings_" for the given activity and exposes
 * it as a public field.
 */
package app.util;

import android.app.Activity;
import android.content.SharedPreferences;

public class PreferenceStore {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PreferenceStore(Activity activity){
        preferences = activity.getSharedPreferences("settings_", Activity.MODE_PRIVATE);
    }
}
