/*
 * Single-value enum: SLIDE is the only movement the page indicator can be given.
 */
package unnamed;

/** How the page indicator moves between pages. */
public enum AnimationType {
    SLIDE
}
