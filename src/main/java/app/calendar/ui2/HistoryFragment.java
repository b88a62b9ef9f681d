/*
 * Lists rows of the history table in a vertical timeline and lets a row be swiped to delete or
 * share it. onCreateView binds the views, shows a banner ad only when online, loads the rows
 * through HistoryDbHelper and builds the list; onResume reloads them each time the fragment comes
 * back, so changes made elsewhere appear. Both paths and the delete button share historyItems,
 * toggle the empty-state layout from its size and then call refreshList, which rebuilds the
 * adapter. onResume relies on recyclerView and emptyLayout set in onCreateView, which runs first.
 */
package app.calendar.ui2;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ui.TimelineAdapter;
import app.db.EventItem;
import app.db.HistoryDbHelper;
import app.countdown.BaseAdActivity;
import app.network.NetworkUtils;
import app.util.CardShareHelper;
import app.util.SwipeUnderlayCallback;

import com.galdavio.usacalendar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass listing the events stored in the history table.
 */
public class HistoryFragment extends Fragment{

    public HistoryDbHelper dbHelper;
    /**
     * Read by the delete button to map a row position to its database id, so it must match the
     * adapter's list; each reload replaces it before refreshList.
     */
    public ArrayList<EventItem> historyItems;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout ;
    public FrameLayout adContainer;
    public HistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh helper and a full reload on each resume, so the list reflects rows added or
        // removed while the fragment was away.
        dbHelper = new HistoryDbHelper(getActivity());
        historyItems= dbHelper.getHistoryEvents();
        if(historyItems.size()>0){
            emptyLayout.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
        Log.i("ORION History","Liste Dolu" +historyItems.size());
        refreshList();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

            View root  =inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyLayout = root.findViewById(R.id.consHistory);
        adContainer = root.findViewById(R.id.frameLayout);
        dbHelper= new HistoryDbHelper(getActivity());
        historyItems= dbHelper.getHistoryEvents();
        // The host must be a BaseAdActivity for the cast to succeed; the ad is requested only when
        // online, otherwise the container is collapsed.
        if (NetworkUtils.isOnline(getContext())) {
            ((BaseAdActivity) getActivity()).showBannerAd(adContainer);
        }else {
            adContainer.setVisibility(View.GONE);
        }
        if(historyItems.size()>0){
            emptyLayout.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }

        refreshList();

        // The callback is given recyclerView and is not stored in a field;
        // instantiateUnderlayButtons adds a delete and a share button for the swiped row.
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
                                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                // The row id, as a string, fills the "ID = ?" placeholder, so only
                                // the row with that id is removed.
                                String id = String.valueOf(historyItems.get(viewHolder.getAdapterPosition()).id);
                                SQLiteDatabase database = dbHelper.getWritableDatabase();
                                database.delete("historyTable", "ID = ?", new String[]{id});
                                database.close();
                                // historyItems is still the list from before the delete at this
                                // point, so this logs the deleted row's id.
                                Log.i("AWO", String.valueOf(historyItems.get(viewHolder.getAdapterPosition()).id));
                                dbHelper = new HistoryDbHelper(getActivity());
                               // Reloading the whole table, instead of removing one entry, keeps
                               // list positions and ids in step with the database.
                               historyItems= dbHelper.getHistoryEvents();
                               if(historyItems.size()>0){
                                   emptyLayout.setVisibility(View.GONE);

                             }else{
                                   emptyLayout.setVisibility(View.VISIBLE);

                               }
                               Log.i("ORION History","Liste Dolu" +historyItems.size());
                               refreshList();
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
                                // Sharing needs both storage permissions; if either is missing
                                // they are requested with request code 1 and this tap shares
                                // nothing.
                                if (ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    CardShareHelper cardShareHelper = new CardShareHelper(getActivity());
                                    // The card view inside the swiped row's item view is what gets
                                    // shared.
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
    /**
     * Each call makes a new TimelineAdapter over the current historyItems and a new vertical
     * layout manager, so the list shown is whatever historyItems holds at that moment.
     */
    public void refreshList(){

        TimelineAdapter timelineAdapter = new TimelineAdapter(getActivity(),historyItems);
        recyclerView.setAdapter(timelineAdapter);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


    }


}
