/*
 * A ViewPager adapter that makes one ImageView per page on demand and adds it to the container.
 * The view itself is the page's key object, which is why isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/** The image pages of a detail screen, each a storage path loaded through ContentFetcher. */
public class ImagePagerAdapter extends PagerAdapter {
    public final List<String> images;

    public ImagePagerAdapter(List<String> images) {
        this.images = images;
    }

    public void attachTo(ViewPager viewPager) {
        viewPager.setAdapter(this);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is requested through ContentFetcher with the page's storage path.
        ContentFetcher.loadImage(container.getContext(), images.get(position), image, true, false, false);
        // ViewPager expects instantiateItem to add the view itself.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
