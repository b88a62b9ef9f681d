package app.calendar.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galdavio.usacalendar.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows a grid of image ids where at most the row at selectedPosition shows as ticked; -1 means
 * none is selected.
 */
public class GalleryAdapter2 extends RecyclerView.Adapter<GalleryAdapter2.GalleryViewHolder> {

    public int selectedPosition = -1;
    public final LayoutInflater inflater;
    public final Activity activity;
    public final ArrayList<Integer> imageIds;
    public final SelectionListener listener;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public CheckBox tickBox;

        public GalleryViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.galleryIMG);
            tickBox = v.findViewById(R.id.imgTick);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public GalleryAdapter2(Activity context, ArrayList<Integer> imageIds, SelectionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.activity = context;
        this.imageIds = imageIds;
        this.listener = listener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // inflates the cell layout from xml when needed
        View view = inflater.inflate(R.layout.gallery_recyview, viewGroup, false);
        return new GalleryViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        try {
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // Load failures are swallowed, so the thumbnail keeps whatever it showed before and
            // the tick state below is still bound.
            Glide.with(activity).load(imageIds.get(position)).into(holder.thumbnail);
        } catch (Exception e) {

        }
        // The checked state is set on every bind because recycled holders keep the checkbox state
        // of an earlier row.
        boolean isSelected = position == selectedPosition;
        holder.tickBox.setChecked(isSelected);
        // Listeners are recreated on each bind so the click carries the position of the row now
        // shown.
        holder.tickBox.setOnClickListener(new EmojiClickListener(this, position, holder));
        holder.thumbnail.setOnClickListener(new ImageClickListener(this, holder));


    }

    // total number of cells
    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface SelectionListener {
        void onSelected(int position);

    }
}
