/*
 * Shows dashboard categories as a grid of tiles and turns a tap on a tile into an action chosen by
 * that entry's tag. Binding fills each tile from the adapter's items through data binding and
 * loads the drawable named by the item's thumbnail with Glide, sizing the image to a third of
 * imageSize. A tap reads the entry at the same position from the CalendarFragment's dashboardData,
 * not from items, so both lists must line up. Depending on the tag, a tap opens an activity with
 * the entry's extras, opens a note dialog, or sends the user to the store or a share chooser.
 */
package app.calendar.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.model.CalendarDay;
import app.calendar.ui2.CalendarFragment;
import app.calendar.ui2.DatePickerListener;
import app.calendar.ui2.SaveNoteListener;
import app.databinding.AbstractNoteEditorBinding;
import app.databinding.CategoryItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.galdavio.usacalendar.Activities.CalenderImagesActivity;
import com.galdavio.usacalendar.Activities.CategoryDataMonthWiseActivity;
import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.Activities.NewCountdownActivity;
import com.galdavio.usacalendar.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Must be the CalendarFragment hosting the grid, because onClick casts it to that class; taps
     * are ignored while it is null.
     */
    public ItemClickListener listener;
    public ArrayList<CalendarDay> items;
    public Context context;
    /**
     * Base size in pixels for the tile images; each image is set to a third of it on both sides.
     */
    public int imageSize;


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole tile is the click target, handled by onClick below.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Indexes calFrag.dashboardData.days, not items; getAdapterPosition returns -1
                // (NO_POSITION) while the row has no settled position.
                int pos = getAdapterPosition();
                CalendarFragment calFrag = (CalendarFragment) listener;
                // Taps do nothing until the fragment has dashboard data. Each branch below repeats
                // the null and empty check, then compares the tag ignoring case, so "Images" also
                // matches; a tag that matches no branch does nothing.
                if (calFrag.dashboardData != null) {
                    if (calFrag.dashboardData.days.get(pos).tag != null && !TextUtils.isEmpty(calFrag.dashboardData.days.get(pos).tag)
                            && calFrag.dashboardData.days.get(pos).tag.equalsIgnoreCase("images")) {

                        // Opens the image pager with the entry's record id, name, tag and file as
                        // the extras "_id", "cat_name", "tag" and "file".
                        Intent calIntent = new Intent(calFrag.context, CalenderImagesActivity.class);
                        calIntent.putExtra("_id", calFrag.dashboardData.days.get(pos).recordId);
                        calIntent.putExtra("cat_name", calFrag.dashboardData.days.get(pos).name);
                        calIntent.putExtra("tag", calFrag.dashboardData.days.get(pos).tag);
                        calIntent.putExtra("file", calFrag.dashboardData.days.get(pos).file);
                        calFrag.startActivity(calIntent);


                    }  else if (calFrag.dashboardData.days.get(pos).tag != null && !TextUtils.isEmpty(calFrag.dashboardData.days.get(pos).tag)
                            && calFrag.dashboardData.days.get(pos).tag.equalsIgnoreCase("monthlywise")) {



                        // Sends the same four extras as the images branch to the month-wise
                        // screen.
                        Intent intent = new Intent(calFrag.context, CategoryDataMonthWiseActivity.class);
                        intent.putExtra("_id", calFrag.dashboardData.days.get(pos).recordId);
                        intent.putExtra("cat_name", calFrag.dashboardData.days.get(pos).name);
                        intent.putExtra("tag", calFrag.dashboardData.days.get(pos).tag);
                        intent.putExtra("file", calFrag.dashboardData.days.get(pos).file);
                        // "commonData1" is added only when the entry has commonData, so that extra
                        // can be absent.
                        if(calFrag.dashboardData.days.get(pos).commonData!=null) {
                            intent.putExtra("commonData1", calFrag.dashboardData.days.get(pos).commonData.value);
                        }
                        calFrag.startActivity(intent);

                    } else  if (calFrag.dashboardData.days.get(pos).tag != null && !TextUtils.isEmpty(calFrag.dashboardData.days.get(pos).tag)
                            && calFrag.dashboardData.days.get(pos).tag.equalsIgnoreCase("myNotes")) {
                        // Opens the countdown screen without extras.
                        Intent intent = new Intent(calFrag.getContext(), NewCountdownActivity.class);
                        calFrag.startActivity(intent);
                    } else if (calFrag.dashboardData.days.get(pos).tag != null && !TextUtils.isEmpty(calFrag.dashboardData.days.get(pos).tag)
                            && calFrag.dashboardData.days.get(pos).tag.equalsIgnoreCase("birthday")) {
                        final Dialog dialog = new Dialog(calFrag.context);
                        // Must come before setContentView, since Android requires window features
                        // to be requested before content is added.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        AbstractNoteEditorBinding b = AbstractNoteEditorBinding.inflate(LayoutInflater.from(calFrag.context), null, false);


                        dialog.setContentView(b.getRoot());
                        // A transparent background with a MATCH_PARENT width makes the note dialog
                        // span the screen width.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        b.tvSelectDate.setVisibility(View.VISIBLE);
                        dialog.show();
                        ArrayList<String> iconList = new ArrayList<>();
                        iconList.add("ic_note1");
                        iconList.add("ic_note2");
                        iconList.add("ic_note3");
                        iconList.add("ic_note4");
                        iconList.add("ic_note5");
                        iconList.add("ic_note6");

                        b.rcNoteIcons.setLayoutManager(new LinearLayoutManager(calFrag.context, LinearLayoutManager.HORIZONTAL, false));
                        // Stored on the fragment rather than locally, replacing any icon adapter
                        // from an earlier dialog.
                        calFrag.iconAdapter = new IconAdapter(calFrag.context, iconList);
                        b.rcNoteIcons.setAdapter(calFrag.iconAdapter);
                        b.tvSelectDate.setVisibility(View.VISIBLE);
                        // Saving and date selection are handled by listeners that receive the
                        // fragment, this dialog's binding and the dialog itself.
                        b.btnSave.setOnClickListener(new SaveNoteListener(calFrag, b, dialog));

                        b.tvSelectDate.setOnClickListener(new DatePickerListener(calFrag, b, dialog));
                    } else if (calFrag.dashboardData.days.get(pos).tag != null && !TextUtils.isEmpty(calFrag.dashboardData.days.get(pos).tag)
                            && calFrag.dashboardData.days.get(pos).tag.equalsIgnoreCase("like")) {
                     calFrag.openPlayStore();
                    } else if (calFrag.dashboardData.days.get(pos).tag != null && !TextUtils.isEmpty(calFrag.dashboardData.days.get(pos).tag)
                            && calFrag.dashboardData.days.get(pos).tag.equalsIgnoreCase("moreApps")) {
                        // The market: link needs an app that handles it; on
                        // ActivityNotFoundException the same publisher search opens on the Play
                        // Store website instead.
                        try {
                            calFrag.startActivity(
                                    new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:exampledev")));
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            calFrag.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pub:exampledev")));
                        }

                    } else if (calFrag.dashboardData.days.get(pos).tag != null && !TextUtils.isEmpty(calFrag.dashboardData.days.get(pos).tag)
                            && calFrag.dashboardData.days.get(pos).tag.equalsIgnoreCase("share")) {
                        // Shares the app name followed by a store link built from this package's
                        // name; any failure to start the chooser is swallowed.
                        try {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, calFrag.getString(R.string.app_name) + " \nhttps://play.google.com/store/apps/details?id=" + calFrag.context.getPackageName());
                            calFrag.startActivity(Intent.createChooser(intent, "Share via"));

                        } catch (Exception ex) {

                        }
                    }
                }
            }
        }
    }

    // data is passed into the constructor
    public CategoryAdapter(Context context, ArrayList<CalendarDay> data, int size) {
        LayoutInflater.from(context);

        this.items = data;
        this.context = context;
        this.imageSize = size;
    }

    // inflates the row layout from xml when needed
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemBinding b = CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new CategoryViewHolder(b);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        CalendarDay selected = items.get(position);
        holder.binding.setDayInfo(selected);

        RequestManager requestManager = Glide.with(context);
        // The context must be a MainActivity; any other context throws ClassCastException here.
        MainActivity activity = (MainActivity) context;
        // look up the drawable named by the thumbnail, keeping the placeholder if that fails
        int iconRes = R.drawable.ic_placeholder;
        try {
            // getIdentifier returns 0 rather than throwing when no drawable has the thumbnail's
            // name, so the catch keeps the placeholder only when the lookup itself throws; Glide
            // still shows the error drawable when a load fails.
            iconRes = activity.getResources().getIdentifier(selected.thumbnail, "drawable", activity.context.getPackageName());
        } catch (Exception e) {
        }
        requestManager.load(iconRes)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.binding.imageView);

        // Makes the image square at a third of imageSize, e.g. 900 gives 300 by 300; integer
        // division drops the remainder, so 1000 gives 333.
        holder.binding.imageView.getLayoutParams().width = imageSize / 3;
        holder.binding.imageView.getLayoutParams().height = imageSize / 3;
        // The layout params are changed in place, so a new layout pass is needed for the size to
        // take effect.
        holder.binding.imageView.requestLayout();


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return items.size();
    }

    // implemented by CalendarFragment, which handles the item clicks
    public interface ItemClickListener {
    }
}
