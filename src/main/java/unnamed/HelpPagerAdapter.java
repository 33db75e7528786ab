/*
 * A RecyclerView adapter whose pages are plain TextViews made in code, each filling its parent.
 * The page count comes from categories, while the text comes from the help_pages array by
 * position.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedex.terrariamodmaster.R;

import java.util.List;

/** The help pages, one per category, in the order of R.array.help_pages. */
public class HelpPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> categories;
    public final String[] pages;

    public HelpPagerAdapter(FragmentActivity activity, List<String> categories) {
        this.categories = categories;
        this.pages = activity.getResources().getStringArray(R.array.help_pages);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView page = new TextView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 16 dp in pixels: at density 2.0 the padding is 32 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);
        // The empty anonymous subclass exists because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(pages[position]);
    }

    @Override
    public int getItemCount() {
        // pages must hold at least categories.size() entries, or binding a position past its end
        // throws.
        return categories.size();
    }
}
