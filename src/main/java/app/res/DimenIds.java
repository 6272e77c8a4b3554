package app.res;

import ir.fennevel.android.R;

public abstract class DimenIds {

    /**
     * dimenSecond and dimenThird are adjacent values; dimenFirst lies below both.
     */
    public static int dimenFirst = 2132017163;
    public static int dimenSecond = 2132017444;
    public static int dimenThird = 2132017445;

    // Named ids the code reads, valued from the generated R.
    public static int dialogAnimation = R.style.DialogAnimation;
    public static int dialogStyle = R.style.DialogStyle;
    public static int dialogTheme = R.style.DialogTheme;
    public static int roundedBottomSheetDialog = R.style.RoundedBottomSheetDialog;
}
