/*
 * Switches a ViewPager inside a ConstraintLayout between a fixed 200 dp height and a 3:2
 * width-to-height ratio; other layout params are left untouched.
 */
package unnamed;

import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerLayouts {

    public static void setFixedHeight(ViewPager pager) {
        if(pager.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)pager.getLayoutParams();
            // Clearing the ratio stops ConstraintLayout from sizing height from width, so the
            // fixed height takes effect.
            params.dimensionRatio = "";
            // Converts 200 dp to pixels, for example 600 px at density 3.0.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, pager.getResources().getDisplayMetrics());
            pager.setLayoutParams(params);
        }
    }

    public static void setAspectRatio3to2(ViewPager pager) {
        if(pager.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)pager.getLayoutParams();
            params.dimensionRatio = "3:2";
            // MATCH_CONSTRAINT lets the ratio compute height from width; a 900 px wide pager gets
            // 600 px.
            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            // Setting the params again makes the view lay out with the new values.
            pager.setLayoutParams(params);
        }
    }
}
