package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Each newDrawable() returns ConstantDrawable.create(). Reporting 0 means no configuration change
 * marks it stale.
 */
public final class DrawableConstantState extends Drawable.ConstantState {
    public DrawableConstantState(ConstantStateOwner owner) {
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return ConstantDrawable.create();
    }
}
