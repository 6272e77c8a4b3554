/*
 * Exposes one R.font id; reassigning it changes what every reader gets.
 */
package app.res;

import ir.fennevel.android.R;

/**
 * Same pattern as the other tables: static, non-final int fields, here of R.font resources.
 */
public abstract class IntResources {
    public static int default_int = R.font.default_font;
}
