/*
 * RecyclerView adapter that inflates item_card for each row and binds a ContentEntry to it through
 * ItemViewHolder. setItems swaps the whole list and redraws every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedex.terrariamodmaster.R;

import java.util.ArrayList;
import java.util.List;

/** The cards of the main screen. */
public class CardAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public List<ContentEntry> items = new ArrayList<>();

    public void setItems(List<ContentEntry> items) {
        // The list is kept by reference, not copied. Changing it afterwards without calling
        // setItems again leaves the view out of step with the data.
        this.items = items;
        // Rebinds every row with no item animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
