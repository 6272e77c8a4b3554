/*
 * Exposes three R.drawable ids under these names; any assignment changes the id that every later
 * reader gets.
 */
package app.res;

import ir.fennevel.android.R;

/**
 * Same pattern as the other tables: static, non-final int fields, here of R.drawable resources.
 */
public abstract class DimenResources {
    public static int dimen_margin = R.drawable.dimen_margin;
    public static int dimen_padding = R.drawable.dimen_padding;
    public static int smsIcon = R.drawable.sms_icon;
}
