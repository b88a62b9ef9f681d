/*
 * Adapts a list of CalendarDay entries to rows inflated from DateDetailBinding. Each bind hands
 * the day to the binding's setDayInfo, then picks one of four matching background pairs from the
 * row position, so the colours repeat every four rows.
 */
package app.calendar.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DateDetailBinding;
import app.calendar.model.CalendarDay;

import com.galdavio.usacalendar.R;

import java.util.ArrayList;

public class CategoryDataAdapter extends RecyclerView.Adapter<CategoryDataAdapter.CategoryViewHolder> {

    /**
     * Holds the list passed to the constructor by reference, and getItemCount and onBindViewHolder
     * read it directly, so a caller that changes it must notify the adapter.
     */
    public ArrayList<CalendarDay> items;

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public DateDetailBinding binding;



        public CategoryViewHolder(DateDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);

        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {

        }
    }

    public CategoryDataAdapter(Context context, ArrayList<CalendarDay> items, String highlight) {
        LayoutInflater.from(context);
        this.items = items;

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        DateDetailBinding dateDetailBinding = DateDetailBinding.inflate(from, parent, false);
        return new CategoryViewHolder(dateDetailBinding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        CalendarDay calendarDay = this.items.get(position);

        holder.binding.setDayInfo(calendarDay);

        // Position modulo 4 picks the pair: position 6 gives 2 and the third set of backgrounds. A
        // non-negative position always yields 0 to 3, so default only shares the branch of case 0.
        switch (position % 4) {
            case 0:
            default:
                // Each case sets the row frame and the textThird strip together, so the two
                // drawables always come from the same numbered set.
                holder.binding.dateLayout.setBackgroundResource(R.drawable.bg_festival1);
                holder.binding.textThird.setBackgroundResource(R.drawable.bg_festivaline1);
                return;
            case 1:
                holder.binding.dateLayout.setBackgroundResource(R.drawable.bg_festival2);
                holder.binding.textThird.setBackgroundResource(R.drawable.bg_festivaline2);
                return;
            case 2:
                holder.binding.dateLayout.setBackgroundResource(R.drawable.bg_festival3);
                holder.binding.textThird.setBackgroundResource(R.drawable.bg_festivaline3);
                return;
            case 3:
                holder.binding.dateLayout.setBackgroundResource(R.drawable.bg_festival4);
                holder.binding.textThird.setBackgroundResource(R.drawable.bg_festivaline4);
                return;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing. The size check below returns the same
        // value as size() and only exits early.
        if (this.items == null) {
            return 0;
        }
        if (this.items.size() == 0) {
            return 0;
        }
        return this.items.size();
    }
}
