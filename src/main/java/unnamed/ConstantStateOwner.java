package unnamed;

/** A drawable whose constant state is DrawableConstantState. */
public class ConstantStateOwner {
}
