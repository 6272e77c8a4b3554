package app.res;

/**
 * Holds int identifiers only. It is abstract with no abstract members and is only read through
 * static fields. Every field is static but not final, so values are read at run time rather than
 * inlined, cannot serve as switch case labels, and any code can overwrite them for every later
 * reader.
 */
public abstract class ViewIds {

    /**
     * Each letter forms a group of a base field plus numbered suffixes, and within every group the
     * values rise with the suffix: viewA 2131296420 < viewA0 2131296556 < viewA1 2131296737 <
     * viewA2 2131297061 < viewA3 2131297150. Suffix order does not mean equal spacing.
     */
    public static int viewA = 2131296420;
    public static int viewA0 = 2131296556;
    public static int viewA1 = 2131296737;
    public static int viewA2 = 2131297061;
    public static int viewA3 = 2131297150;

    /**
     * Neighbouring letters are not contiguous. viewB is viewA + 1, but viewC + 1 = 2131296423
     * while viewD is 2131296426, so no field can be computed from another by adding an offset;
     * read the named field.
     */
    public static int viewB = 2131296421;
    public static int viewB0 = 2131296558;
    public static int viewB1 = 2131296738;
    public static int viewB2 = 2131297062;
    public static int viewB3 = 2131297151;

    public static int viewC = 2131296422;
    public static int viewC0 = 2131296559;
    public static int viewC1 = 2131296739;
    public static int viewC2 = 2131297063;
    public static int viewC3 = 2131297152;

    public static int viewD = 2131296426;
    public static int viewD0 = 2131296560;
    public static int viewD1 = 2131296740;
    public static int viewD2 = 2131297064;
    public static int viewD3 = 2131297153;

    public static int viewE = 2131296427;
    public static int viewE0 = 2131296561;
    public static int viewE1 = 2131296741;
    public static int viewE2 = 2131297065;
    public static int viewE3 = 2131297154;

    public static int viewF = 2131296428;
    public static int viewF0 = 2131296562;
    public static int viewF1 = 2131296742;
    public static int viewF2 = 2131297066;
    public static int viewF3 = 2131297155;

    /**
     * Gaps between suffix columns vary too: viewF0 is 2131296562, viewG0 jumps to 2131296574 and
     * viewH0 to 2131296596.
     */
    public static int viewG = 2131296431;
    public static int viewG0 = 2131296574;
    public static int viewG1 = 2131296743;
    public static int viewG2 = 2131297067;
    public static int viewG3 = 2131297156;

    public static int viewH = 2131296432;
    public static int viewH0 = 2131296596;
    public static int viewH1 = 2131296744;
    public static int viewH2 = 2131297086;
    public static int viewH3 = 2131297165;

    public static int viewI = 2131296433;
    public static int viewI0 = 2131296608;
    public static int viewI1 = 2131296745;
    public static int viewI2 = 2131297088;
    public static int viewI3 = 2131297168;

    /**
     * viewJ is 30 above viewI (2131296463 against 2131296433), another reason not to step from one
     * base to the next.
     */
    public static int viewJ = 2131296463;
    public static int viewJ0 = 2131296609;
    public static int viewJ1 = 2131296746;
    public static int viewJ2 = 2131297089;
    public static int viewJ3 = 2131297169;

    public static int viewK = 2131296465;
    public static int viewK0 = 2131296610;
    public static int viewK1 = 2131296747;
    public static int viewK2 = 2131297091;
    public static int viewK3 = 2131297171;

    public static int viewL = 2131296479;
    public static int viewL0 = 2131296611;
    public static int viewL1 = 2131296748;
    public static int viewL2 = 2131297094;
    public static int viewL3 = 2131297172;

    public static int viewM = 2131296480;
    public static int viewM0 = 2131296612;
    public static int viewM1 = 2131296749;
    public static int viewM2 = 2131297107;
    public static int viewM3 = 2131297174;

    public static int viewN = 2131296481;
    public static int viewN0 = 2131296630;
    public static int viewN1 = 2131296750;
    public static int viewN2 = 2131297108;
    public static int viewN3 = 2131297175;

    public static int viewO = 2131296483;
    public static int viewO0 = 2131296631;
    public static int viewO1 = 2131296752;
    public static int viewO2 = 2131297109;
    public static int viewO3 = 2131297176;

    public static int viewP = 2131296484;
    public static int viewP0 = 2131296632;
    public static int viewP1 = 2131296754;
    public static int viewP2 = 2131297110;
    public static int viewP3 = 2131297177;

    public static int viewQ = 2131296485;
    public static int viewQ0 = 2131296633;
    public static int viewQ1 = 2131296755;
    public static int viewQ2 = 2131297111;
    public static int viewQ3 = 2131297178;

    public static int viewR = 2131296487;
    public static int viewR0 = 2131296634;
    public static int viewR1 = 2131296756;
    public static int viewR2 = 2131297112;
    public static int viewR3 = 2131297179;

    public static int viewS = 2131296488;
    public static int viewS0 = 2131296644;
    public static int viewS1 = 2131296761;
    public static int viewS2 = 2131297115;
    public static int viewS3 = 2131297180;

    public static int viewT = 2131296489;
    public static int viewT0 = 2131296648;
    public static int viewT1 = 2131296774;
    public static int viewT2 = 2131297116;
    public static int viewT3 = 2131297181;

    public static int viewU = 2131296490;
    public static int viewU0 = 2131296649;
    public static int viewU1 = 2131296780;
    public static int viewU2 = 2131297117;
    public static int viewU3 = 2131297182;

    public static int viewV = 2131296491;
    public static int viewV0 = 2131296656;
    public static int viewV1 = 2131296781;
    public static int viewV2 = 2131297118;
    public static int viewV3 = 2131297183;

    public static int viewW = 2131296492;
    public static int viewW0 = 2131296668;
    public static int viewW1 = 2131296783;
    public static int viewW2 = 2131297119;
    public static int viewW3 = 2131297184;

    public static int viewX = 2131296493;
    public static int viewX0 = 2131296669;
    public static int viewX1 = 2131296784;
    public static int viewX2 = 2131297120;
    public static int viewX3 = 2131297185;

    public static int viewY = 2131296494;
    public static int viewY0 = 2131296670;
    public static int viewY1 = 2131296794;
    public static int viewY2 = 2131297121;
    public static int viewY3 = 2131297186;

    public static int viewZ = 2131296495;
    public static int viewZ0 = 2131296671;
    public static int viewZ1 = 2131296802;
    public static int viewZ2 = 2131297122;
    public static int viewZ3 = 2131297187;

    /**
     * Lowercase groups carry suffixes 0 to 4 through viewLowerP. Their bases start below every
     * uppercase base, and the columns interleave: viewLowerA4 2131297188 is one above viewZ3
     * 2131297187.
     */
    public static int viewLowerA = 2131296256;
    public static int viewLowerA0 = 2131296496;
    public static int viewLowerA1 = 2131296676;
    public static int viewLowerA2 = 2131296803;
    public static int viewLowerA3 = 2131297123;
    public static int viewLowerA4 = 2131297188;

    public static int viewLowerB = 2131296257;
    public static int viewLowerB0 = 2131296497;
    public static int viewLowerB1 = 2131296700;
    public static int viewLowerB2 = 2131296804;
    public static int viewLowerB3 = 2131297124;
    public static int viewLowerB4 = 2131297189;

    public static int viewLowerC = 2131296258;
    public static int viewLowerC0 = 2131296498;
    public static int viewLowerC1 = 2131296706;
    public static int viewLowerC2 = 2131296831;
    public static int viewLowerC3 = 2131297125;
    public static int viewLowerC4 = 2131297190;

    /**
     * viewLowerC is 2131296258 and viewLowerD is 2131296260, skipping one value; the same skip
     * occurs between viewLowerL and viewLowerM.
     */
    public static int viewLowerD = 2131296260;
    public static int viewLowerD0 = 2131296499;
    public static int viewLowerD1 = 2131296708;
    public static int viewLowerD2 = 2131296833;
    public static int viewLowerD3 = 2131297126;
    public static int viewLowerD4 = 2131297191;

    public static int viewLowerE = 2131296263;
    public static int viewLowerE0 = 2131296500;
    public static int viewLowerE1 = 2131296710;
    public static int viewLowerE2 = 2131296870;
    public static int viewLowerE3 = 2131297128;
    public static int viewLowerE4 = 2131297192;

    public static int viewLowerF = 2131296264;
    public static int viewLowerF0 = 2131296501;
    public static int viewLowerF1 = 2131296713;
    public static int viewLowerF2 = 2131296871;
    public static int viewLowerF3 = 2131297129;
    public static int viewLowerF4 = 2131297193;

    public static int viewLowerG = 2131296265;
    public static int viewLowerG0 = 2131296502;
    public static int viewLowerG1 = 2131296714;
    public static int viewLowerG2 = 2131296933;
    public static int viewLowerG3 = 2131297130;
    public static int viewLowerG4 = 2131297194;

    public static int viewLowerH = 2131296266;
    public static int viewLowerH0 = 2131296508;
    public static int viewLowerH1 = 2131296715;
    public static int viewLowerH2 = 2131296934;
    public static int viewLowerH3 = 2131297131;
    public static int viewLowerH4 = 2131297195;

    public static int viewLowerI = 2131296267;
    public static int viewLowerI0 = 2131296512;
    public static int viewLowerI1 = 2131296716;
    public static int viewLowerI2 = 2131296935;
    public static int viewLowerI3 = 2131297132;
    public static int viewLowerI4 = 2131297196;

    public static int viewLowerJ = 2131296268;
    public static int viewLowerJ0 = 2131296527;
    public static int viewLowerJ1 = 2131296717;
    public static int viewLowerJ2 = 2131296936;
    public static int viewLowerJ3 = 2131297133;
    public static int viewLowerJ4 = 2131297197;

    public static int viewLowerK = 2131296269;
    public static int viewLowerK0 = 2131296528;
    public static int viewLowerK1 = 2131296718;
    public static int viewLowerK2 = 2131296940;
    public static int viewLowerK3 = 2131297134;
    public static int viewLowerK4 = 2131297198;

    public static int viewLowerL = 2131296270;
    public static int viewLowerL0 = 2131296537;
    public static int viewLowerL1 = 2131296719;
    public static int viewLowerL2 = 2131296941;
    public static int viewLowerL3 = 2131297135;
    public static int viewLowerL4 = 2131297199;

    public static int viewLowerM = 2131296272;
    public static int viewLowerM0 = 2131296538;
    public static int viewLowerM1 = 2131296720;
    public static int viewLowerM2 = 2131296942;
    public static int viewLowerM3 = 2131297136;
    public static int viewLowerM4 = 2131297200;

    /**
     * viewLowerN4 is 2131297202, two above viewLowerM4, and viewLowerO4 then jumps to 2131297211.
     */
    public static int viewLowerN = 2131296273;
    public static int viewLowerN0 = 2131296539;
    public static int viewLowerN1 = 2131296721;
    public static int viewLowerN2 = 2131296943;
    public static int viewLowerN3 = 2131297137;
    public static int viewLowerN4 = 2131297202;

    public static int viewLowerO = 2131296274;
    public static int viewLowerO0 = 2131296540;
    public static int viewLowerO1 = 2131296725;
    public static int viewLowerO2 = 2131296945;
    public static int viewLowerO3 = 2131297138;
    public static int viewLowerO4 = 2131297211;

    public static int viewLowerP = 2131296275;
    public static int viewLowerP0 = 2131296541;
    public static int viewLowerP1 = 2131296726;
    public static int viewLowerP2 = 2131296946;
    public static int viewLowerP3 = 2131297139;
    public static int viewLowerP4 = 2131297212;

    /**
     * From viewLowerQ through viewLowerZ there is no suffix 4, so a loop over suffixes 0 to 4 must
     * stop at 3 for these letters.
     */
    public static int viewLowerQ = 2131296276;
    public static int viewLowerQ0 = 2131296542;
    public static int viewLowerQ1 = 2131296727;
    public static int viewLowerQ2 = 2131296948;
    public static int viewLowerQ3 = 2131297140;

    /**
     * viewLowerR is 134 above viewLowerQ (2131296410 against 2131296276). From here the lowercase
     * bases sit just under viewA, and viewLowerZ 2131296419 is viewA minus one.
     */
    public static int viewLowerR = 2131296410;
    public static int viewLowerR0 = 2131296543;
    public static int viewLowerR1 = 2131296728;
    public static int viewLowerR2 = 2131296949;
    public static int viewLowerR3 = 2131297141;

    public static int viewLowerS = 2131296411;
    public static int viewLowerS0 = 2131296544;
    public static int viewLowerS1 = 2131296729;
    public static int viewLowerS2 = 2131296950;
    public static int viewLowerS3 = 2131297142;

    public static int viewLowerT = 2131296413;
    public static int viewLowerT0 = 2131296545;
    public static int viewLowerT1 = 2131296730;
    public static int viewLowerT2 = 2131296952;
    public static int viewLowerT3 = 2131297143;

    public static int viewLowerU = 2131296414;
    public static int viewLowerU0 = 2131296546;
    public static int viewLowerU1 = 2131296731;
    public static int viewLowerU2 = 2131296963;
    public static int viewLowerU3 = 2131297144;

    public static int viewLowerV = 2131296415;
    public static int viewLowerV0 = 2131296547;
    public static int viewLowerV1 = 2131296732;
    public static int viewLowerV2 = 2131296991;
    public static int viewLowerV3 = 2131297145;

    public static int viewLowerW = 2131296416;
    public static int viewLowerW0 = 2131296548;
    public static int viewLowerW1 = 2131296733;
    public static int viewLowerW2 = 2131297034;
    public static int viewLowerW3 = 2131297146;

    public static int viewLowerX = 2131296417;
    public static int viewLowerX0 = 2131296549;
    public static int viewLowerX1 = 2131296734;
    public static int viewLowerX2 = 2131297035;
    public static int viewLowerX3 = 2131297147;

    public static int viewLowerY = 2131296418;
    public static int viewLowerY0 = 2131296551;
    public static int viewLowerY1 = 2131296735;
    public static int viewLowerY2 = 2131297059;
    public static int viewLowerY3 = 2131297148;

    /**
     * viewLowerZ1, viewLowerZ2 and viewLowerZ3 are each one below viewA1, viewA2 and viewA3.
     * viewLowerZ0 2131296553 is three below viewA0.
     */
    public static int viewLowerZ = 2131296419;
    public static int viewLowerZ0 = 2131296553;
    public static int viewLowerZ1 = 2131296736;
    public static int viewLowerZ2 = 2131297060;
    public static int viewLowerZ3 = 2131297149;
}
