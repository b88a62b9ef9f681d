/*
 * Presents photo paths as image tiles with a checkbox each, loading every image through Glide as a
 * bitmap. A tap on the image is forwarded to the checkbox. The checkbox's own listener receives
 * the adapter, the position and the holder. On bind, only the row at selectedPosition is drawn
 * checked.
 */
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

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class GalleryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * -1 means no row is selected, since no position equals it and every tick is drawn unchecked.
     */
    public int selectedPosition = -1;
    public ArrayList<String> paths;
    public final GalleryPickListener listener;

    public interface GalleryPickListener {
        void onPick(File file);
    }

    public GalleryAdapter(Activity activity, ArrayList<String> photos, GalleryPickListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.paths = photos;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CheckBox tick;

        public GalleryViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.galleryIMG);

            tick = itemView.findViewById(R.id.imgTick);


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(inflater.inflate(R.layout.gallery_recyview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;

        // A null activity makes requireNonNull throw. This catch also swallows Glide failures,
        // which leaves the image empty while the tick and the listeners below still bind.
        try {
            Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

            Glide.with(activity).asBitmap().load(paths.get(position)).into(viewHolder.image);
        } catch (Exception ignored) {
        }

        viewHolder.tick.setChecked(position == selectedPosition);
        viewHolder.tick.setOnClickListener(new AdapterItemClickListener(this, position, viewHolder));
        // Image taps go through TickClickListener, so they behave like taps on the checkbox.
        viewHolder.image.setOnClickListener(new TickClickListener(this, viewHolder));
    }
}
