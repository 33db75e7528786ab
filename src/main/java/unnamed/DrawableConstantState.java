/*
 * Drawable constant state that reports no changing configurations and gets each new drawable from
 * ConstantDrawable.create.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {
    public DrawableConstantState(ConstantStateOwner owner) {
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return ConstantDrawable.create();
    }
}
