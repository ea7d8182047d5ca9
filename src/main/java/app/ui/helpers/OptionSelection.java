/*
 * A mutable holder that the star listeners write and the submit listener reads.
 */
package app.ui.helpers;

/**
 * The number of stars chosen in the rating dialog, 0 until a star is tapped.
 */
public final class OptionSelection {
    public int selected;
}
