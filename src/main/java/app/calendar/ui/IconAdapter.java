/*
 * Shows note icons given as drawable resource names: each name is looked up in the app's package
 * and the icon is loaded with Glide. The icon whose name matches selectedIcon gets a highlighted
 * background. Each icon's click goes to an ItemClickListener built with this adapter and the row
 * position.
 */
package app.calendar.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractNoteIconBinding;

import com.bumptech.glide.Glide;

import com.galdavio.usacalendar.R;

import java.util.ArrayList;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
    public ArrayList<String> icons;
    public Context context;
    /**
     * Starts empty, which the check in onBindViewHolder treats as no selection.
     */
    public String selectedIcon = "";

    public class IconViewHolder extends RecyclerView.ViewHolder {

        public AbstractNoteIconBinding binding;

        public IconViewHolder(AbstractNoteIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public IconAdapter(Context context, ArrayList<String> icons) {
        LayoutInflater.from(context);
        this.icons = icons;
        this.context = context;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        AbstractNoteIconBinding abstractNoteIconBinding = AbstractNoteIconBinding.inflate(from, parent, false);
        return new IconViewHolder(abstractNoteIconBinding);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        // getIdentifier returns 0 when no drawable has that name. The placeholder is used both
        // while loading and as the error image.
        Glide.with(holder.binding.ivNoteIcon.getContext()).load(context.getResources().getIdentifier(icons.get(position), "drawable", context.getPackageName())).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(holder.binding.ivNoteIcon);

        // The name comparison ignores case, so "Star" matches "star". Every other row is set to
        // the transparent background, because a recycled row keeps whatever background it had
        // before.
        if (!TextUtils.isEmpty(selectedIcon) && selectedIcon.equalsIgnoreCase(icons.get(position))) {
            holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_fri);
        } else {
            holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_transparent);
        }

        holder.binding.ivNoteIcon.setOnClickListener(new ItemClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

}
