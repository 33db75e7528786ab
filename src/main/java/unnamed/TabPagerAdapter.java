/*
 * Builds one ViewPager page per category string. Each page is a vertical RecyclerView of the items
 * whose category equals that string, and the TabLayout takes its tab titles from getPageTitle.
 * Pages are plain views with no fragments. Setting categories or items calls notifyDataSetChanged,
 * and because getItemPosition returns POSITION_NONE every live page is rebuilt and filtered again.
 * Inside a page, PageAdapter picks either a server row or a card that opens the detail screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.activity.ActivityHero;
import com.elmedex.terrariamodmaster.activity.ActivityItem;
import com.elmedex.terrariamodmaster.activity.ActivitySeed;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a category screen: a page per category, each a list of that category's items.
 * Servers get ServerViewHolder rows; other items a row that opens the detail screen of their kind.
 */
public class TabPagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Starts empty, so the pager shows no pages until setCategories is called.
     */
    public List<String> categories = new ArrayList<>();
    public List<ContentItem> items;

    public TabPagerAdapter(FragmentManager fragmentManager, Context context, ViewPager viewPager, TabLayout tabLayout, List<ContentItem> items) {
        this.context = context;
        this.items = items;
        viewPager.setAdapter(this);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setCategories(List<String> categories) {
        // Copied, so later changes to the caller's list do not alter the pages until the next
        // call.
        this.categories = new ArrayList<>(categories);
        notifyDataSetChanged();
    }

    public void setItems(List<ContentItem> items) {
        // Unlike categories, this list is kept by reference, and pages filter it again each time
        // they are rebuilt.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String category = categories.get(position);
        // Only the first character is upper-cased, so "heroes" becomes "Heroes". An empty category
        // is returned as it is, because charAt(0) would throw.
        return category.isEmpty() ? category : Character.toUpperCase(category.charAt(0)) + category.substring(1);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the RecyclerView itself, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager destroy and recreate every page after notifyDataSetChanged, so each page
        // filters the current items again.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A linear scan over all items each time a page is created. The category must match
        // exactly, case included, so an item in "Heroes" never lands on a "heroes" page.
        List<ContentItem> pageItems = new ArrayList<>();
        for (ContentItem item : items) {
            if (item.getCategory().equals(categories.get(position))) pageItems.add(item);
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new PageAdapter(pageItems));
        container.addView(list);
        return list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The detail screen of an item's kind. */
    public static Class<?> screenFor(ContentItem item) {
        // Matching is on the raw category string; any category other than "heroes" and "seeds"
        // falls back to ActivityItem.
        switch (item.getCategory()) {
            case "heroes":
                return ActivityHero.class;
            case "seeds":
                return ActivitySeed.class;
            default:
                return ActivityItem.class;
        }
    }

    public static class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type for server rows; every other category uses type 0, the card layout.
         */
        public static final int SERVER = 1;
        public final List<ContentItem> items;

        public PageAdapter(List<ContentItem> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getCategory().equals("servers") ? SERVER : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == SERVER) {
                return new ServerViewHolder(inflater.inflate(R.layout.item_server, parent, false));
            }
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and cards
            // need no extra fields; all binding happens in onBindViewHolder.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_card, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContentItem item = items.get(position);
            // The holder type decides the branch; a server row wraps the same JSON in a ServerInfo
            // to get typed fields.
            if (holder instanceof ServerViewHolder) {
                ((ServerViewHolder) holder).bind(new ServerInfo(item.getJson()));
                return;
            }
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.textViewTitle)).setText(item.getTitle());
            ImageView image = row.findViewById(R.id.imageViewItem);
            // Only the first entry of the comma-separated images is shown. An empty images string
            // yields one empty element, not an out-of-bounds error.
            ContentFetcher.loadImage(row.getContext(), TextHelper.split(item.getImages())[0], image, true, false, false);
            // The listener is set again on every bind, so a recycled row opens the item it shows
            // now.
            row.findViewById(R.id.layoutItem).setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onViewClick(View view) {
                    Intent intent = new Intent(view.getContext(), screenFor(item));
                    intent.putExtra("JSON_OBJECT_KEY", new ItemPayload(item.getJson()));
                    view.getContext().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
