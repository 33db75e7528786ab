/*
 * Three speed levels, each carrying a multiplier from 0.5 to 1.5.
 */
package unnamed;

public enum SpeedLevel {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f);

    public final float multiplier;

    SpeedLevel(float multiplier) {
        this.multiplier = multiplier;
    }
}
