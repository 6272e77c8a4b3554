package app.res;

public abstract class MenuIds {

    /**
     * Static and non-final; a write here changes the value every later reader sees.
     */
    public static int menuResource = 2131689472;
}
