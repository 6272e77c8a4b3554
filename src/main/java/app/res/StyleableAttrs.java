package app.res;

public abstract class StyleableAttrs {

    /**
     * Both arrays hold two ascending values, valid indices 0 and 1. pendingIndex starts at 0 and
     * the arrays stay writable.
     */
    public static int[] firstAttrSet = {2130903768, 2130904419};
    public static int pendingIndex;
    public static int[] secondAttrSet = {2130904103, 2130904313};
    public static int defaultFlag = 1;
}
