/*
 * Pages through calendar images. Each item's path names an encrypted asset, which the hosting
 * activity reads and decrypts into a base64 image string; loadBase64Image decodes that string into
 * a Bitmap and hands it to Glide for the zoomable view. Each page also shows the item's text and
 * wires its next and previous buttons to listeners that move the activity's ViewPager2 by one
 * page. The context must be a CalenderImagesActivity: binding casts it to reach the asset methods,
 * and the listeners cast it to reach the pager.
 */
package app.calendar.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.model.CalendarDay;
import app.countdown.BaseAdActivity;
import app.databinding.ImageDetailBinding2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galdavio.usacalendar.Activities.CalenderImagesActivity;
import com.jsibbold.zoomage.ZoomageView;

import java.util.ArrayList;

public class CalendarImageAdapter extends RecyclerView.Adapter<CalendarImageAdapter.ImageViewHolder> {

    /**
     * Replaced by the list given to the constructor, which the adapter holds by reference.
     */
    public ArrayList<CalendarDay> items = new ArrayList<>();
    public Context context;

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageDetailBinding2 binding;

        public ImageViewHolder(ImageDetailBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }


    // data is passed into the constructor
    public CalendarImageAdapter(Context context, ArrayList<CalendarDay> data) {
        this.context = context;

        this.items = data;

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageDetailBinding2 b = ImageDetailBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ImageViewHolder(b);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.binding.tvMonthName.setText(items.get(position).item);

        holder.binding.ivNext.setOnClickListener(new NextPageClickListener(this));

        holder.binding.ivPervious.setOnClickListener(new PreviousPageClickListener(this));

        try {


            ZoomageView zv = holder.binding.ivCalenderImage;
            // Any other context throws ClassCastException here, and the outer catch then leaves
            // the page without an image.
            BaseAdActivity activity = (CalenderImagesActivity) context;
            String path = items.get(position).path;
            String imageString;
            try {
                // Reads the asset named by the item's path plus ".json" and decrypts it; on any
                // failure the string is set empty, so loadBase64Image loads nothing.
                imageString = activity.decryptAsset(activity.readAsset(path + ".json"));
            } catch (Exception e) {
                e.printStackTrace();
                imageString = "";
            }
            loadBase64Image(zv, imageString);

        } catch (Exception e) {

            e.printStackTrace();

        }


    }


    public final void loadBase64Image(ImageView imageView, String base64String) {
        // Expects a data URI such as "data:image/png;base64,..." and decodes only the part after
        // the first comma; text with no comma throws at parts[1], which onBindViewHolder catches
        // and prints.
        if (!base64String.isEmpty()) {
            // Remove the data:image/[type];base64, prefix
            String[] parts = base64String.split(",");
            String imageData = parts[1];

            // Decode base64 string into a byte array
            byte[] decodedBytes = Base64.decode(imageData, Base64.DEFAULT);

            // Create a Bitmap from the byte array
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
            RequestOptions options = new RequestOptions().fitCenter();
            RequestOptions fitOptions = options;
            DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
            // Integer.MIN_VALUE on both sides is Glide's original-size marker, so the bitmap is
            // requested at its full size, with fitCenter and ARGB_8888 applied to that load.
            request.apply(fitOptions.format(format)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(imageView);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return items.size();
    }

}
