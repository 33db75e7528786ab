/*
 * View holder for one row of a server list. The constructor looks up each view once, and any of
 * them may be null, so bind checks most of them before use. bind fills the title, price badge,
 * image, version, players, language, rank, world, live status and tags from a ServerInfo. Tapping
 * the image opens ActivityServer with the server's JSON wrapped in an ItemPayload. Each bind
 * starts a new background status check.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.activity.ActivityServer;

import java.util.List;

public class ServerViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView imageView;
    public final AppCompatTextView priceText;
    public final TextView versionView;
    public final TextView playersView;
    public final TextView langView;
    public final TextView rankView;
    public final TextView worldView;
    public final ImageView worldImage;
    public final TextView statusView;
    public final LinearLayout tagsLayout;
    public final ConstraintLayout priceContainer;
    /**
     * Status check started by the latest bind; it is kept so the next bind can cancel it.
     */
    public ServerStatusTask statusTask;
    public ServerViewHolder(View v) {
        super(v);
        titleView = v.findViewById(R.id.textViewTitle);
        imageView = v.findViewById(R.id.imageViewItem);
        priceContainer = v.findViewById(R.id.priceLayout);
        priceText = v.findViewById(R.id.priceText);
        versionView = v.findViewById(R.id.tvVersion);
        playersView = v.findViewById(R.id.tvPlayers);
        langView = v.findViewById(R.id.tvLang);
        rankView = v.findViewById(R.id.tvRank);
        worldView = v.findViewById(R.id.tvWorld);
        worldImage = v.findViewById(R.id.ivWorld);
        statusView = v.findViewById(R.id.tvStatus);
        tagsLayout = v.findViewById(R.id.layoutTags);
    }
    public void bind(ServerInfo s) {
        if (s == null) return;

        // A null or empty title leaves the view's current text unchanged.
        if (s.getTitle() != null && !s.getTitle().isEmpty()) {
            if (titleView != null) titleView.setText(s.getTitle());
        }
        if (priceContainer != null && priceText != null) {
            // The price badge shows only for coin-locked servers whose item CoinStore does not
            // already hold; the price is formatted with coins_amount_format.
            if(s.isCoinLocked() && !CoinStore.hasItem(s.getJson())) {
                priceContainer.setVisibility(View.VISIBLE);
                String formatedAmount = itemView.getResources().getString(R.string.coins_amount_format, s.getPrice());
                priceText.setText(formatedAmount);
            } else {
                priceContainer.setVisibility(View.GONE);
            }
        }
        if (imageView != null) {
            // A new listener is created on each bind and captures this ServerInfo, so a tap opens
            // the server that was bound last.
            imageView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onViewClick(View v) {
                    Intent intent = new Intent(itemView.getContext(), ActivityServer.class);
                    ItemPayload payload = new ItemPayload(s.getJson());
                    intent.putExtra("JSON_OBJECT_KEY", payload);

                    itemView.getContext().startActivity(intent);
                }
            });
            // Only the first entry of the split image list is loaded, which needs split to return
            // at least one element.
            String[] imageUrls =  TextHelper.split(s.getImages());
            String imageUrl = imageUrls[0];
            ContentFetcher.loadImage(imageView.getContext(), imageUrl, imageView, false, false, false);
        }
        if (versionView != null)
            versionView.setText(s.getVersion());
        if (playersView != null)
            playersView.setText(String.valueOf(s.getPlayerCount()));
        if (langView != null)
            langView.setText(s.getLanguage());

        if (rankView != null)
            rankView.setText(rankView.getContext().getResources().getString(R.string.server_rank_short) + " " + String.valueOf(ServerCache.getInstance().getServerTime(s.getTitle())));
        if (worldView != null) {
            worldView.setText(s.getWorld());
            worldImage.setImageResource(WorldIconResolver.getIconRes(s));
        }
        if (statusView != null) {
            // The previous row's check is cancelled, so its late answer can't land in this row.
            if (statusTask != null) statusTask.cancel(true);
            statusTask = new ServerStatusTask(statusView, s.getAddress(), s.getPort());
            // Runs on the shared thread pool so that checks for several rows run in parallel
            // instead of queuing on AsyncTask's serial default executor.
            statusTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        List<String> list = s.getTags();
        if (tagsLayout != null) {
            // Clearing first stops tags from piling up when a recycled row is bound again.
            tagsLayout.removeAllViews();
            for (String tag : list) {
                TextView tagView = new TextView(tagsLayout.getContext());
                tagView.setText(tag);
                tagView.setBackgroundResource(R.drawable.bg_tag);
                // Each tag gets its own params; the tag row takes over their size and margins.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Margins and padding are raw pixel values and are not scaled for density.
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
                layoutParams.topMargin = 2;
                layoutParams.bottomMargin = 2;
                tagView.setLayoutParams(layoutParams);
                tagView.setPadding(10, 0, 10, 10);
                // Size 14 is in scaled pixels, the default unit for TextView.
                tagView.setTextSize(14.0F);
                tagView.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                tagsLayout.addView(tagView);
            }
        }
    }
}
