/*
 * Lists upcoming countdown events from FutureDbHelper, moves those whose date has passed into the
 * history table, and offers swipe buttons to delete or share an event. onCreateView binds the
 * views, creates both database helpers and the expiredItems buffer, shows a banner ad only when
 * online, wires the add button to NewCountdownActivity and shows the first list. onResume reloads
 * the events each time, moves expired ones from items into expiredItems, deletes them from the
 * future store, inserts them into historyTable and rebuilds the adapter. items, countdownDb and
 * emptyLayout are shared by both methods and the delete button, and onResume depends on fields set
 * in onCreateView.
 */
package app.calendar.ui2;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ui.EventAdapter2;
import app.db.EventItem;
import app.db.FutureDbHelper;
import app.db.HistoryDbHelper;
import app.countdown.BaseAdActivity;
import app.network.NetworkUtils;
import app.util.CardShareHelper;
import app.util.SwipeUnderlayCallback;

import com.galdavio.usacalendar.Activities.NewCountdownActivity;
import com.galdavio.usacalendar.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass listing upcoming countdown events.
 * Events whose date has passed are moved to the history table.
 */
public class HomeFragment extends Fragment {


    /**
     * The list the adapter shows; the delete button maps a row position to an event id through it,
     * so each adapter built here is given this same list.
     */
    public ArrayList<EventItem> items;
    public RecyclerView recyclerView ;
    public HistoryDbHelper dbHelper ;
    /**
     * Buffer of events found expired in onResume; filled during the scan, copied into historyTable
     * and then cleared, so it is empty between resumes.
     */
    public ArrayList<EventItem> expiredItems;
    public ConstraintLayout emptyLayout ;
    public FutureDbHelper countdownDb;


    @Override
    public void onResume(){
        super.onResume();
        countdownDb = new FutureDbHelper(getActivity());
        items = countdownDb.getFutureEvents();
        // The expiry scan only runs when there are events; an empty result just shows the empty
        // layout.
        if(items.size()>0){
            emptyLayout.setVisibility(View.GONE);
            // The pattern uses a 12-hour hour field with an AM/PM marker, so a stored date must
            // include one, in English. For example, "2024-01-05 09:30:00 PM" parses to 21:30.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH);
            // Current time, taken once so every event is compared with the same instant.
            Date date = new Date();

            for(int i=0; i<items.size();i++){
                try {
                    Date date1 =format.parse(items.get(i).date);
                    // An event counts as expired once now is strictly after its date; one dated
                    // exactly now stays.
                    if(date.after(date1)){

                        expiredItems.add(items.get(i));
                        // Deleted from the future store by id before being dropped from the list,
                        // so it does not come back on the next resume.
                        countdownDb.deleteEvent(String.valueOf(items.get(i).id));

                        items.remove(i);
                        // Stepping i back after the removal makes the loop check the element that
                        // shifted into slot i. For example, with three events where the first is
                        // expired, removing index 0 moves the second to 0, and i-- followed by i++
                        // visits index 0 again.
                        i--;
                        Log.i("ORION  ",String.valueOf(items.size()));
                    }

                } catch (ParseException e) {
                    // A date that does not match the pattern shows the parse message and leaves
                    // that event in both the list and the future store.
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
            }
            if(expiredItems.size()>0){
                Log.i("HISTORYDB", "ifçalıştı");

                // Each expired event becomes a new historyTable row holding its title, color,
                // image and its date as future_date; the id is not copied.
                for(int i=0; i<expiredItems.size();i++){
                    EventItem expiredItem = expiredItems.get(i);
                    SQLiteDatabase database = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("title", expiredItem.title);
                    values.put("color", expiredItem.color);
                    values.put("future_date", expiredItem.date);
                    values.put("image", expiredItem.image);
                    database.insert("historyTable", null, values);
                    database.close();
                    Log.i("HISTORYDB", "for çalıştı");
                }
                // Cleared so the same events are not inserted again on the next resume.
                expiredItems.clear();
            }
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
        Log.i("ORION History","Liste Dolu" +items.size());
        // The adapter is rebuilt after either branch, so an emptied list also shows no rows.
        EventAdapter2 eventAdapter = new EventAdapter2(getActivity(),items);
        recyclerView.setAdapter(eventAdapter);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyLayout = root.findViewById(R.id.consHistory);
        FloatingActionButton floatingActionButton = root.findViewById(R.id.floatingActionButton);
        FrameLayout adContainer = root.findViewById(R.id.frameLayout);

        countdownDb = new FutureDbHelper(getActivity());
        dbHelper= new HistoryDbHelper(getActivity());
        // The host activity is cast to BaseAdActivity to request a banner; when offline the ad
        // container is collapsed instead.
        if (NetworkUtils.isOnline(getContext())) {
            ((BaseAdActivity) getActivity()).showBannerAd(adContainer);
        } else {
            adContainer.setVisibility(View.GONE);
        }


        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), NewCountdownActivity.class));
            }
        });

        // Created here, before onResume's scan, which adds to it.
        expiredItems = new ArrayList<>();
        items = countdownDb.getFutureEvents();
        // Unlike onResume, this attaches the adapter only when there are events; onResume then
        // rebuilds it either way.
        if(items.size()>0){
            emptyLayout.setVisibility(View.GONE);
        EventAdapter2 eventAdapter = new EventAdapter2(getActivity(),items);
        recyclerView.setAdapter(eventAdapter);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
           }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }

        SwipeUnderlayCallback swipeUnderlayCallback = new SwipeUnderlayCallback(getActivity(),recyclerView) {
            @Override
            public void instantiateUnderlayButtons(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {

                underlayButtons.add(new UnderlayButton(
                        getResources().getString(R.string.delete),
                        0,
                        getResources().getColor(R.color.bottomBarColor),
                        new UnderlayClickListener() {
                            @Override
                            public void onClick(int pos) {
                                // No adapter position means the holder is no longer bound: the row
                                // this button was made for is gone, so nothing is deleted.
                                if(viewHolder.getAdapterPosition()==RecyclerView.NO_POSITION){
                                    return;
                                }else{
                                    // The id is looked up in items at the row's adapter position,
                                    // which is valid only while items is the list the adapter was
                                    // built on.
                                    countdownDb.deleteEvent(String.valueOf(items.get(viewHolder.getAdapterPosition()).id));
                                }
                                Toast.makeText(getActivity(), getResources().getString(R.string.evet_deleted), Toast.LENGTH_SHORT).show();
                                // The helper is closed and replaced, then the full list is
                                // reloaded, so positions again match database rows.
                                countdownDb.close();
                                countdownDb = new FutureDbHelper(getActivity());
                                items= countdownDb.getFutureEvents();
                                if(items.size()>0){
                                    emptyLayout.setVisibility(View.GONE);
                                    Log.i("ORION History","Liste Dolu" +items.size());
                                }else{
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }

                                // A new adapter and layout manager replace the old ones rather
                                // than signalling a single removal.
                                EventAdapter2 eventAdapter = new EventAdapter2(getActivity(),items);
                                recyclerView.setAdapter(eventAdapter);
                                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                                recyclerView.setLayoutManager(linearLayoutManager);

                            }
                        }
                ));
                underlayButtons.add(new UnderlayButton(
                        getResources().getString(R.string.share),
                        0,
                        getResources().getColor(R.color.bottomBarColor),
                        new UnderlayClickListener() {
                            @Override
                            public void onClick(int pos) {
                                // Both storage permissions are checked; if either is missing they
                                // are requested with code 1 and this tap shares nothing.
                                if (ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    CardShareHelper cardShareHelper = new CardShareHelper(getActivity());
                                    // Only the view with id cardview inside the swiped row is
                                    // handed to CardShareHelper.
                                    cardShareHelper.share(viewHolder.itemView.findViewById(R.id.cardview));
                                } else {

                                    ActivityCompat.requestPermissions(
                                            getActivity(), new String[]{
                                                    READ_EXTERNAL_STORAGE,
                                                    WRITE_EXTERNAL_STORAGE
                                            }, 1);

                                }
                            }
                        }
                ));

            }
        };

        return root;
    }
        }
