/*
 * Builds the settings screen and wires each row to an action: reminder and notify-time preferences
 * in PreferenceStore, clearing the history table, and intents to share, rate, browse more apps and
 * open the privacy policy. onAttach keeps the host as an ActionCallback, which the time picker
 * calls after saving a new time. The reminder checkbox and notify-time text are loaded from the
 * same preference keys the listeners write, ONE_DAY_BEFORE defaulting to true and NOTIFY_TIME to
 * "09:00". Everything else is set up once in onCreateView, which also shows a banner ad only when
 * online and applies the bundled fonts.
 */
package app.calendar.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.callback.ActionCallback;
import app.db.HistoryDbHelper;
import app.countdown.BaseAdActivity;
import app.network.NetworkUtils;
import app.util.PreferenceStore;

import com.galdavio.usacalendar.R;

import java.util.Calendar;

/**
 * A simple {@link Fragment} subclass with the reminder, notification time,
 * history and store link settings.
 */
public class SettingsFragment extends Fragment{

    public static final int DEFAULT_CODE=0;

    public TextView remindingDetails, clearHistoryDetails,
            privacyPolicyDetails,notifyDate, privacyPolicyTitle,notifyDateDetails;
    public CheckBox remindCheckBox;

    public SettingsFragment() {
        // Required empty public constructor
    }


    /**
     * The host activity as ActionCallback, set in onAttach, which runs before onCreateView wires
     * the time picker that uses it.
     */
    public ActionCallback listener;
    /**
     * Shared by all preference listeners; each change opens a new editor through prefs.editor and
     * commits it synchronously.
     */
    public PreferenceStore prefs;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // If the host activity does not implement ActionCallback, listener stays null;
            // choosing a notify time then fails when it calls scheduleReminder.
            listener = (ActionCallback) activity;
        } catch (ClassCastException e) {
            //silent ignored
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root =inflater.inflate(R.layout.fragment_settings, container, false);
        remindingDetails = root.findViewById(R.id.tvRemindingDetails);
        clearHistoryDetails = root.findViewById(R.id.tvClearHistoryDetails);
        notifyDate = root.findViewById(R.id.tvNotifyDate);
        privacyPolicyDetails = root.findViewById(R.id.tvPrivacyPolicyDetails);
        notifyDateDetails = root.findViewById(R.id.tvNotifyDateDetailst);
        remindCheckBox = root.findViewById(R.id.tvRemindingTitle);
        TextView clearHistoryTitle = root.findViewById(R.id.tvClearHistoryTitle);
        privacyPolicyTitle = root.findViewById(R.id.tvPrivacyPolicyTitle);
        FrameLayout adContainer = root.findViewById(R.id.frameLayout);
        // The host is cast to BaseAdActivity to show a banner; when offline, the container is
        // hidden.
        if (NetworkUtils.isOnline(getContext())) {
            ((BaseAdActivity) getActivity()).showBannerAd(adContainer);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        prefs = new PreferenceStore(getActivity());
        // With no stored value the checkbox starts checked and the time reads 09:00, the same
        // defaults used when the picker rereads NOTIFY_TIME.
        remindCheckBox.setChecked(prefs.preferences.getBoolean("ONE_DAY_BEFORE", true));
        // The details text is the stored time, a line break, then the notifytimedetails string.
        notifyDateDetails.setText(prefs.preferences.getString("NOTIFY_TIME","09:00") +"\n"+getResources().getString(R.string.notifytimedetails));
        remindCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A new editor is taken for each change; commit writes the flag before the
                // listener returns.
                prefs.editor = prefs.preferences.edit();
                prefs.editor.putBoolean("ONE_DAY_BEFORE", isChecked);
                prefs.editor.commit();
            }
        });

        root.findViewById(R.id.llShareNav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The shared text is the app name followed by a store page link built from
                    // this app's package name.
                    String shareBody = getString(R.string.app_name) + " \nhttps://play.google.com/store/apps/details?id=" + getContext().getPackageName();
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // Any failure while building or launching the chooser is swallowed, so the tap
                    // then does nothing.
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch(Exception e) {
                }

            }
        });

        root.findViewById(R.id.llRateNav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the market scheme first; if no app handles it, the
                    // ActivityNotFoundException falls back to the store web page for the same
                    // package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                }

            }
        });

        root.findViewById(R.id.llMoreAppsNav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same fallback as rating: a store-app search by publisher first, then the web
                    // search if no app can open it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:examplestudio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:examplestudio")));
                }

            }
        });

        root.findViewById(R.id.llPrivacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is taken from the privacy_policy string resource.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy))));
            }
        });
        root.findViewById(R.id.clearHistoryLinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper is created on each tap and captured by the positive button below.
                HistoryDbHelper db = new HistoryDbHelper(getActivity());
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);

                // Not cancelable, so the dialog closes only through Clear or Cancel.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setIcon(R.drawable.vec_delete);
                alertDialogBuilder.setTitle(getResources().getString(R.string.celar_history));
                alertDialogBuilder.setMessage(getResources().getString(R.string.delete_all_pass));

                alertDialogBuilder.setPositiveButton("Clear",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SQLiteDatabase database = db.getReadableDatabase();
                                // Removes every row of historyTable in one statement; there is no
                                // undo.
                                database.execSQL("DELETE FROM historyTable");
                                database.close();
                                Toast.makeText(getActivity(), getResources().getString(R.string.clear_history), Toast.LENGTH_SHORT).show();

                               // Dismissed after the delete and toast; the history list in
                               // HistoryFragment picks up the change when that screen resumes and
                               // reloads.
                               dialog.dismiss();
                            }
                        });

                alertDialogBuilder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            }
        });
        root.findViewById(R.id.notifyLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens preset to the current time in 24-hour mode, not to the stored
                // notify time.
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        prefs.editor = prefs.preferences.edit();
                        // Hour and minute are zero-padded like the "09:00" default, so 9:05 is
                        // stored as "09:05".
                        prefs.editor.putString("NOTIFY_TIME", String.format("%02d:%02d", hourOfDay, minute));
                        prefs.editor.commit();
                        // The toast and the details text reread NOTIFY_TIME after the commit, so
                        // they show the value actually stored.
                        Toast.makeText(getActivity(), getResources().getString(R.string.change_time)+" "+prefs.preferences.getString("NOTIFY_TIME","09:00"), Toast.LENGTH_LONG).show();
                        notifyDateDetails.setText(prefs.preferences.getString("NOTIFY_TIME","09:00") +"\n"+getResources().getString(R.string.notifytimedetails));
                        // scheduleReminder is called so the host can act on the new time; this fails
                        // if listener is null.
                        listener.scheduleReminder();
                    }
                }, hour, minute, true);

                dialog.setTitle("Select Time");
                dialog.show();

            }
        });


        // A second privacy-policy row opens a fixed web address instead of the string resource
        // used above.
        root.findViewById(R.id.privacyPolicyLinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://examplestudio.example/privacy.html")));
            }
        });
        // Both fonts are loaded from the app's assets each time the view is made; the bold one
        // goes to titles and the light one to detail texts.
        Typeface boldFace = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/artico_bold.otf");
        Typeface lightFace = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/artico_regular.otf");

        remindCheckBox.setTypeface(boldFace);
        privacyPolicyTitle.setTypeface(boldFace);
        notifyDate.setTypeface(boldFace);
        remindingDetails.setTypeface(lightFace);
        clearHistoryDetails.setTypeface(lightFace);
        privacyPolicyDetails.setTypeface(lightFace);
        notifyDateDetails.setTypeface(lightFace);


        return root;
    }



}
