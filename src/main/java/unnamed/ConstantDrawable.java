/*
 * Returns a new, fully transparent ColorDrawable on each call, so nothing visible is drawn.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** The drawable that DrawableConstantState makes: nothing to draw. */
public class ConstantDrawable {
    public static Drawable create() {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
