package app.res;

public abstract class DimenIds {

    /**
     * dimenSecond and dimenThird are adjacent values; dimenFirst lies below both.
     */
    public static int dimenFirst = 2132017163;
    public static int dimenSecond = 2132017444;
    public static int dimenThird = 2132017445;
}
