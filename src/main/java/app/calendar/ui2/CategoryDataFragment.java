/*
 * Shows a list of CalendarDay items handed in through the fragment's arguments. onCreate copies
 * the "arrayList" and "tag" arguments into fields, onCreateView inflates the bound layout, and
 * onViewCreated decides what to show: an empty list raises a "No data." alert, otherwise a
 * vertical CategoryDataAdapter list is attached only for the "monthlywise" tag.
 */
package app.calendar.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calendar.model.CalendarDay;
import app.calendar.ui.CategoryDataAdapter;
import app.databinding.CategoryListBinding;

import com.galdavio.usacalendar.R;

import java.util.ArrayList;

/**
 *  <h1>CategoryDataFragment</h1>
 * Shows the list passed in the "arrayList" argument. An empty list shows an alert;
 * the list is only bound to an adapter when the "tag" argument is "monthlywise".
 * <p>
 */
public class CategoryDataFragment extends Fragment {

    public CategoryListBinding binding;
    public ArrayList<CalendarDay> dataList;
    /**
     * Stays "" when the fragment has no arguments, so no adapter is set in that case.
     */
    public String from="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataList = getArguments().getParcelableArrayList("arrayList");
            from=getArguments().getString("tag");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding =DataBindingUtil.inflate(inflater, R.layout.activity_category_data, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The progress view is hidden before either branch, so neither outcome shows it.
        binding.progressBinding.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null list skips the alert and falls through to the tag check; the empty-list check
        // comes first, so an empty "monthlywise" list gets the alert and no adapter.
        if(dataList != null && dataList.size()==0){
            try {
                // The dialog needs a context; without one nothing is shown.
                if(getContext()!=null){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("").setMessage("No data.")
                            .setPositiveButton(android.R.string.yes,new CategoryDialogListener(this))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }

            }catch (Exception e){e.printStackTrace();}
        } else if(from.equalsIgnoreCase("monthlywise")){
            CategoryDataAdapter categoryDataAdapter = new CategoryDataAdapter(getContext(), dataList,"");
            binding.recyclerView.setAdapter(categoryDataAdapter);
        }

    }
}
