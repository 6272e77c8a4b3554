/*
 * Exposes R.color ids under these names. Because the fields are writable, an assignment anywhere
 * changes the id that every later reader gets.
 */
package app.res;

import ir.fennevel.android.R;

/**
 * Same pattern as the other tables: static, non-final int fields, here of R.color resources.
 */
public abstract class ColorResources {
    public static int color_accent = R.color.color_accent;
    public static int color_background = R.color.color_background;
    public static int color_divider = R.color.color_divider;
    public static int color_hint = R.color.color_hint;
    public static int color_primary = R.color.color_primary;
}
