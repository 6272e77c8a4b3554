package app.res;

public abstract class RawIds {

    /**
     * Static and non-final; a write here changes the value every later reader sees.
     */
    public static int rawResource = 2131623936;
}
