/*
 * Holds the views of one list row and binds a content entry to them: title text and color, an
 * image loaded from the app's assets, and a throttled click that opens ActivityContainer with the
 * entry's fragment data and title.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.activity.ActivityContainer;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView imageView;
    public final RelativeLayout layoutItem;
    public final Context context;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.textViewTitle);
        this.imageView = itemView.findViewById(R.id.imageViewItem);
        this.layoutItem = itemView.findViewById(R.id.layoutItem);
        this.context = itemView.getContext();
    }

    public void bind(final ContentEntry entry) {
        if (entry == null) {
            return;
        }

        if (titleView != null) {
            titleView.setText(entry.getTitle());
            // Color.parseColor throws IllegalArgumentException if the entry's color string is not
            // a valid color such as #RRGGBB.
            titleView.setTextColor(Color.parseColor(entry.getTextColor()));
        }
        if (itemView != null && imageView != null) {
            Glide.with(itemView.getContext())
                    .load("file:///android_asset" + entry.getImagePath())
                    .into(imageView);

            // The click listener is attached only when the image view was found, so rows without
            // one never respond to clicks.
            layoutItem.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (getContext() == null) {
                        return;
                    }

                    // Entries with null or empty fragment data ignore clicks, so no container
                    // screen opens without something to show.
                    if (entry.getFragmentData() == null || entry.getFragmentData().isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), ActivityContainer.class);
                    intent.putExtra("FRAGMENT_DATA", entry.getFragmentData());
                    intent.putExtra("FRAGMENT_TRANSLATE_TITLE",entry.getTitle());
                    getContext().startActivity(intent);
                }
            });
        }

    }

    private Context getContext() {
        return context;
    }
}
