package app.res;

/**
 * Same pattern as the other tables: static, non-final int fields, so values are not compile-time
 * constants and any caller can reassign them.
 */
public abstract class LayoutIds {

    public static int layoutA = 2131492936;

    public static int layoutB = 2131492937;
    public static int layoutC = 2131492941;
    public static int layoutD = 2131492942;
    public static int layoutE = 2131492943;
    public static int layoutF = 2131492944;
    public static int layoutG = 2131492948;
    public static int layoutH = 2131492958;
    public static int layoutI = 2131493025;

    /**
     * layoutLowerA to layoutLowerG run consecutively from 2131492892 to 2131492898. layoutLowerH
     * then jumps to 2131492916, and layoutLowerP skips 2131492924, so layout values cannot be
     * stepped by one.
     */
    public static int layoutLowerA = 2131492892;
    public static int layoutLowerB = 2131492893;
    public static int layoutLowerC = 2131492894;
    public static int layoutLowerD = 2131492895;
    public static int layoutLowerE = 2131492896;
    public static int layoutLowerF = 2131492897;
    public static int layoutLowerG = 2131492898;
    public static int layoutLowerH = 2131492916;
    public static int layoutLowerI = 2131492917;
    public static int layoutLowerJ = 2131492918;
    public static int layoutLowerK = 2131492919;
    public static int layoutLowerL = 2131492920;
    public static int layoutLowerM = 2131492921;
    public static int layoutLowerN = 2131492922;
    public static int layoutLowerO = 2131492923;
    public static int layoutLowerP = 2131492925;
    public static int layoutLowerQ = 2131492926;
    public static int layoutLowerR = 2131492927;
    public static int layoutLowerS = 2131492928;
    public static int layoutLowerT = 2131492929;
    public static int layoutLowerU = 2131492930;
    public static int layoutLowerV = 2131492931;
    public static int layoutLowerW = 2131492932;
    public static int layoutLowerX = 2131492933;
    public static int layoutLowerY = 2131492934;
    public static int layoutLowerZ = 2131492935;
}
