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

import com.galdavio.usacalendar.Activities.CalenderImagesActivity;
import com.jsibbold.zoomage.ZoomageView;

import java.util.ArrayList;

/**
 * Pages through calendar images whose assets are stored as decrypted base64 data URIs.
 */
public class CalendarImageAdapter extends RecyclerView.Adapter<CalendarImageAdapter.ImageViewHolder> {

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
        holder.binding.textPage.setText(items.get(position).item);

        // The title moves to the next page and the subtitle to the previous one.
        holder.binding.textTitle.setOnClickListener(new NextPageClickListener(this));

        holder.binding.textSubtitle.setOnClickListener(new PreviousPageClickListener(this));

        try {


            ZoomageView zv = holder.binding.zoomImage;
            // The context must be a CalenderImagesActivity, which supplies asset reading and
            // decryption.
            BaseAdActivity activity = (CalenderImagesActivity) context;
            String path = items.get(position).path;
            String imageString;
            try {
                // The asset is read from path plus ".json"; when reading or decrypting fails, the
                // empty string makes the loader skip the image.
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


    /**
     * Expects "data:image/<type>;base64,<data>"; an empty string leaves the view unchanged.
     */
    public final void loadBase64Image(ImageView imageView, String base64String) {
        if (!base64String.isEmpty()) {
            // Remove the data:image/[type];base64, prefix
            String[] parts = base64String.split(",");
            // Only the text after the first comma is decoded; input without a comma throws
            // ArrayIndexOutOfBoundsException, which the caller catches.
            String imageData = parts[1];

            // Decode base64 string into a byte array
            byte[] decodedBytes = Base64.decode(imageData, Base64.DEFAULT);

            // Create a Bitmap from the byte array
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

            c.c.a.h request = c.c.a.b_2.d(context).k().z(bitmap).a(c.c.a.q.f.s(c.c.a.m.u.k.a));
            c.c.a.q.a_2 options = new c.c.a.q.f().p(c.c.a.m.w.c.l.a, new c.c.a.m.w.c.q());
            options.z = true;
            c.c.a.q.a_2 fitOptions = (c.c.a.q.f) options;
            c.c.a.m.b_2 format = c.c.a.m.b_2.PREFER_ARGB_8888;
            request.a(((c.c.a.q.f) fitOptions.l(c.c.a.m.w.c.m.f_3, format).l(c.c.a.m.w.g.i.a, format))
                    .h(Integer.MIN_VALUE, Integer.MIN_VALUE)).y(imageView);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return items.size();
    }

}
