/*
 * Immutable store pack. The display texts and the numbers are stored separately, so nothing keeps
 * bonusText in step with bonus.
 */
package unnamed;

/** A pack of coins offered in the store: its amount and bonus, as text and as numbers. */
public class CoinPack {
    public final String id;
    public final String title;
    public final String bonusText;
    public final int iconRes;
    public final int amount;
    public final int bonus;

    public CoinPack(String id, String title, String bonusText, int iconRes, int amount, int bonus) {
        this.id = id;
        this.title = title;
        this.bonusText = bonusText;
        this.iconRes = iconRes;
        this.amount = amount;
        this.bonus = bonus;
    }
}
