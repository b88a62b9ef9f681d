/*
 * Shows a list of festival name strings, one row each, by inflating AbstractFestivalBinding and
 * setting its tvFestival text to the string at the row's position.
 */
package app.calendar.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractFestivalBinding;

import java.util.ArrayList;

public class FestivalAdapter extends RecyclerView.Adapter<FestivalAdapter.FestivalViewHolder> {
    /**
     * Kept by reference as passed in. It must not be null, since getItemCount calls size() on it
     * without a check.
     */
    public ArrayList<String> festivals;

    public class FestivalViewHolder extends RecyclerView.ViewHolder {
        public AbstractFestivalBinding binding;

        public FestivalViewHolder(AbstractFestivalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public FestivalAdapter(Context context, ArrayList<String> festivals) {
        LayoutInflater.from(context);
        this.festivals = festivals;
    }

    @Override
    public FestivalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        AbstractFestivalBinding abstractFestivalBinding = AbstractFestivalBinding.inflate(from, parent, false);
        return new FestivalViewHolder(abstractFestivalBinding);
    }

    @Override
    public void onBindViewHolder(FestivalViewHolder holder, int position) {

        // The text comes straight from the list entry, so the row shows the string exactly as
        // stored.
        holder.binding.tvFestival.setText(festivals.get(position));

    }

    @Override
    public int getItemCount() {
        return festivals.size();
    }
}
