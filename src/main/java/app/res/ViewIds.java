package app.res;

import ir.fennevel.android.R;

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

    // Named ids the code reads, valued from the generated R.
    public static int accentIcon = R.id.accentIcon;
    public static int actionButton = R.id.actionButton;
    public static int actionCardBottomCard = R.id.actionCardBottomCard;
    public static int actionCardDetailsLayout = R.id.actionCardDetailsLayout;
    public static int actionCardFooterLayout = R.id.actionCardFooterLayout;
    public static int actionCardTitleLabel = R.id.actionCardTitleLabel;
    public static int actionFragmentLoginToFragmentSMSValidation = R.id.actionFragmentLoginToFragmentSMSValidation;
    public static int actionFragmentLoginToHome = R.id.actionFragmentLoginToHome;
    public static int actionFragmentSMSValidationToFragmentCheckIsPremium = R.id.actionFragmentSMSValidationToFragmentCheckIsPremium;
    public static int action_button = R.id.action_button;
    public static int action_credit_card_to_login = R.id.action_credit_card_to_login;
    public static int action_fragmentDrawer_to_fragmentLogin = R.id.action_fragmentDrawer_to_fragmentLogin;
    public static int action_login_to_rules = R.id.action_login_to_rules;
    public static int action_plans_to_login = R.id.action_plans_to_login;
    public static int action_to_addresses = R.id.action_to_addresses;
    public static int action_to_favorites = R.id.action_to_favorites;
    public static int action_to_first_page = R.id.action_to_first_page;
    public static int action_to_home = R.id.action_to_home;
    public static int action_to_orders = R.id.action_to_orders;
    public static int action_to_payment_result = R.id.action_to_payment_result;
    public static int action_to_profile = R.id.action_to_profile;
    public static int action_to_second_page = R.id.action_to_second_page;
    public static int action_to_support = R.id.action_to_support;
    public static int action_to_third_page = R.id.action_to_third_page;
    public static int action_to_wallet = R.id.action_to_wallet;
    public static int apply_button = R.id.apply_button;
    public static int back_icon = R.id.back_icon;
    public static int buttonLayout = R.id.buttonLayout;
    public static int button_bar = R.id.button_bar;
    public static int caption_text = R.id.caption_text;
    public static int cardIconButton = R.id.cardIconButton;
    public static int cardIconFive = R.id.cardIconFive;
    public static int cardIconFour = R.id.cardIconFour;
    public static int cardIconOne = R.id.cardIconOne;
    public static int cardIconSeven = R.id.cardIconSeven;
    public static int cardIconSix = R.id.cardIconSix;
    public static int cardIconThree = R.id.cardIconThree;
    public static int cardIconTwo = R.id.cardIconTwo;
    public static int cardInfoLabel = R.id.cardInfoLabel;
    public static int cardNameLabel = R.id.cardNameLabel;
    public static int cardPriceLabel = R.id.cardPriceLabel;
    public static int cardPrimaryButton = R.id.cardPrimaryButton;
    public static int cardView = R.id.cardView;
    public static int check_box = R.id.check_box;
    public static int clearIcon = R.id.clearIcon;
    public static int clear_button = R.id.clear_button;
    public static int close_icon = R.id.close_icon;
    public static int contactBook = R.id.contactBook;
    public static int container = R.id.container;
    public static int contentLayout = R.id.contentLayout;
    public static int content_layout = R.id.content_layout;
    public static int continue_button = R.id.continue_button;
    public static int country_picker = R.id.country_picker;
    public static int dateText = R.id.dateText;
    public static int detailBody = R.id.detailBody;
    public static int detailCaptionLabel = R.id.detailCaptionLabel;
    public static int detailEndIcon = R.id.detailEndIcon;
    public static int detailFooterLabel = R.id.detailFooterLabel;
    public static int detailTitleLabel = R.id.detailTitleLabel;
    public static int detailValueLabel = R.id.detailValueLabel;
    public static int detail_text = R.id.detail_text;
    public static int detailsButton = R.id.detailsButton;
    public static int details_container = R.id.details_container;
    public static int divider = R.id.divider;
    public static int divider_bottom = R.id.divider_bottom;
    public static int divider_top = R.id.divider_top;
    public static int edtMobile = R.id.edtMobile;
    public static int eighth_icon = R.id.eighth_icon;
    public static int eighth_label = R.id.eighth_label;
    public static int eighth_row = R.id.eighth_row;
    public static int eleventh_row = R.id.eleventh_row;
    public static int empty_layout = R.id.empty_layout;
    public static int empty_text = R.id.empty_text;
    public static int error_text = R.id.error_text;
    public static int fifth_icon = R.id.fifth_icon;
    public static int fifth_label = R.id.fifth_label;
    public static int fifth_row = R.id.fifth_row;
    public static int first_button = R.id.first_button;
    public static int first_icon = R.id.first_icon;
    public static int first_label = R.id.first_label;
    public static int first_panel = R.id.first_panel;
    public static int first_row = R.id.first_row;
    public static int flag_image = R.id.flag_image;
    public static int footer = R.id.footer;
    public static int footerLayout = R.id.footerLayout;
    public static int footer_container = R.id.footer_container;
    public static int footer_row = R.id.footer_row;
    public static int form_row = R.id.form_row;
    public static int fourth_icon = R.id.fourth_icon;
    public static int fourth_label = R.id.fourth_label;
    public static int fourth_row = R.id.fourth_row;
    public static int fragmentDrawer = R.id.fragmentDrawer;
    public static int fragmentLogin = R.id.fragmentLogin;
    public static int fragmentSMSValidation = R.id.fragmentSMSValidation;
    public static int headerText = R.id.headerText;
    public static int header_layout = R.id.header_layout;
    public static int header_row = R.id.header_row;
    public static int header_text = R.id.header_text;
    public static int hint_text = R.id.hint_text;
    public static int iconFive = R.id.iconFive;
    public static int iconFour = R.id.iconFour;
    public static int iconOne = R.id.iconOne;
    public static int iconSix = R.id.iconSix;
    public static int iconThree = R.id.iconThree;
    public static int iconTwo = R.id.iconTwo;
    public static int icon_image = R.id.icon_image;
    public static int icon_view = R.id.icon_view;
    public static int image_status = R.id.image_status;
    public static int infoLayout = R.id.infoLayout;
    public static int inputField = R.id.inputField;
    public static int inputLayout = R.id.inputLayout;
    public static int item_list = R.id.item_list;
    public static int labelEight = R.id.labelEight;
    public static int labelEleven = R.id.labelEleven;
    public static int labelFive = R.id.labelFive;
    public static int labelFour = R.id.labelFour;
    public static int labelNine = R.id.labelNine;
    public static int labelSeven = R.id.labelSeven;
    public static int labelSix = R.id.labelSix;
    public static int labelTen = R.id.labelTen;
    public static int labelText = R.id.labelText;
    public static int labelThree = R.id.labelThree;
    public static int labelTwo = R.id.labelTwo;
    public static int lastTrackingDialog = R.id.lastTrackingDialog;
    public static int layoutEight = R.id.layoutEight;
    public static int layoutFour = R.id.layoutFour;
    public static int layoutOne = R.id.layoutOne;
    public static int layoutThree = R.id.layoutThree;
    public static int layoutTwo = R.id.layoutTwo;
    public static int leadingIcon = R.id.leadingIcon;
    public static int left_icon = R.id.left_icon;
    public static int loadingProgressBar = R.id.loadingProgressBar;
    public static int loading_bar = R.id.loading_bar;
    public static int loading_spinner = R.id.loading_spinner;
    public static int mainCard = R.id.mainCard;
    public static int mapFragment = R.id.mapFragment;
    public static int message_text = R.id.message_text;
    public static int name_input = R.id.name_input;
    public static int navigateAction = R.id.navigateAction;
    public static int ninth_icon = R.id.ninth_icon;
    public static int ninth_row = R.id.ninth_row;
    public static int onboardingContainer = R.id.onboardingContainer;
    public static int onboardingIcon = R.id.onboardingIcon;
    public static int onboardingIndicator = R.id.onboardingIndicator;
    public static int onboardingPager = R.id.onboardingPager;
    public static int onboardingTitle = R.id.onboardingTitle;
    public static int onboardingToolbar = R.id.onboardingToolbar;
    public static int options_container = R.id.options_container;
    public static int pageActionsLayout = R.id.pageActionsLayout;
    public static int pageContentLayout = R.id.pageContentLayout;
    public static int pageFab = R.id.pageFab;
    public static int pageFooterLayout = R.id.pageFooterLayout;
    public static int pageHeaderRow = R.id.pageHeaderRow;
    public static int pageIconOne = R.id.pageIconOne;
    public static int pageList = R.id.pageList;
    public static int pagePrimaryLabel = R.id.pagePrimaryLabel;
    public static int pageSecondaryLabel = R.id.pageSecondaryLabel;
    public static int pageSubtitleLabel = R.id.pageSubtitleLabel;
    public static int pageTitleLabel = R.id.pageTitleLabel;
    public static int pageToggle = R.id.pageToggle;
    public static int password_input = R.id.user_name;
    public static int password_layout = R.id.password_layout;
    public static int permission_button = R.id.permission_button;
    public static int phone_input = R.id.user_phone;
    public static int phone_layout = R.id.phone_layout;
    public static int phone_row = R.id.phone_row;
    public static int planButton = R.id.planButton;
    public static int plansDestination = R.id.plansDestination;
    public static int primary_button = R.id.primary_button;
    public static int progressBar = R.id.progressBar;
    public static int progress_indicator = R.id.progress_indicator;
    public static int purchase_destination = R.id.plansDestination;
    public static int radioErrorLabel = R.id.radioErrorLabel;
    public static int radioFooter = R.id.radioFooter;
    public static int radioHeader = R.id.radioHeader;
    public static int radioHintLabel = R.id.radioHintLabel;
    public static int radioImage = R.id.radioImage;
    public static int radioOptionGroup = R.id.radioOptionGroup;
    public static int radioOptionOne = R.id.radioOptionOne;
    public static int radioOptionThree = R.id.radioOptionThree;
    public static int radioOptionTwo = R.id.radioOptionTwo;
    public static int radioOptionsLayout = R.id.radioOptionsLayout;
    public static int radioQuestionLabel = R.id.radioQuestionLabel;
    public static int radiusText = R.id.radiusText;
    public static int recyclerView = R.id.recyclerView;
    public static int recycler_list = R.id.recycler_list;
    public static int removeButton = R.id.removeButton;
    public static int right_icon = R.id.right_icon;
    public static int row_container = R.id.row_container;
    public static int rulesDialog = R.id.rulesDialog;
    public static int searchButton = R.id.searchButton;
    public static int searchContentLayout = R.id.searchContentLayout;
    public static int searchSubtitleText = R.id.searchSubtitleText;
    public static int searchTitleText = R.id.searchTitleText;
    public static int second_button = R.id.second_button;
    public static int second_icon = R.id.second_icon;
    public static int second_label = R.id.second_label;
    public static int second_panel = R.id.second_panel;
    public static int second_row = R.id.second_row;
    public static int secondary_button = R.id.secondary_button;
    public static int selectButton = R.id.selectButton;
    public static int sendDownloadLink = R.id.sendDownloadLink;
    public static int separator_bottom = R.id.separator_bottom;
    public static int separator_top = R.id.separator_top;
    public static int seventh_icon = R.id.seventh_icon;
    public static int seventh_label = R.id.seventh_label;
    public static int seventh_row = R.id.seventh_row;
    public static int shareApkClose = R.id.shareApkClose;
    public static int shareApkLayout = R.id.shareApkLayout;
    public static int shareApkLayout2 = R.id.shareApkLayout2;
    public static int shareApkReturnButton = R.id.shareApkReturnButton;
    public static int shareDlLink = R.id.shareDlLink;
    public static int shareIcon = R.id.shareIcon;
    public static int shareSmsReturnButton = R.id.shareSmsReturnButton;
    public static int shareTitle = R.id.shareTitle;
    public static int sixth_icon = R.id.sixth_icon;
    public static int sixth_label = R.id.sixth_label;
    public static int sixth_row = R.id.sixth_row;
    public static int speedText = R.id.speedText;
    public static int submit_button = R.id.submit_button;
    public static int subtitle = R.id.subtitle;
    public static int subtitleText = R.id.subtitleText;
    public static int subtitle_text = R.id.subtitle_text;
    public static int summaryCountLabel = R.id.summaryCountLabel;
    public static int summaryDescriptionLabel = R.id.summaryDescriptionLabel;
    public static int summaryFavoriteButton = R.id.summaryFavoriteButton;
    public static int summaryLeftLayout = R.id.summaryLeftLayout;
    public static int summaryRatingLabel = R.id.summaryRatingLabel;
    public static int summaryRightLayout = R.id.summaryRightLayout;
    public static int summaryStatusLabel = R.id.summaryStatusLabel;
    public static int summaryTagLabel = R.id.summaryTagLabel;
    public static int summary_text = R.id.summary_text;
    public static int support_call = R.id.support_call;
    public static int support_channel = R.id.support_channel;
    public static int support_close = R.id.support_close;
    public static int support_email = R.id.support_email;
    public static int support_rate = R.id.support_rate;
    public static int support_share = R.id.support_share;
    public static int support_telegram = R.id.support_telegram;
    public static int support_version = R.id.support_version;
    public static int support_weblog = R.id.support_weblog;
    public static int support_website = R.id.support_website;
    public static int tenth_row = R.id.tenth_row;
    public static int terms_check_box = R.id.signup_agree_cb;
    public static int text_expired_date = R.id.text_expired_date;
    public static int text_plan_title = R.id.text_plan_title;
    public static int text_save_date = R.id.text_save_date;
    public static int third_button = R.id.third_button;
    public static int third_icon = R.id.third_icon;
    public static int third_label = R.id.third_label;
    public static int third_row = R.id.third_row;
    public static int timeText = R.id.timeText;
    public static int title = R.id.title;
    public static int titleText = R.id.titleText;
    public static int title_text = R.id.title_text;
    public static int title_view = R.id.title_view;
    public static int toggle_switch = R.id.toggle_switch;
    public static int toolbar_button = R.id.toolbar_button;
    public static int toolbar_label = R.id.toolbar_label;
    public static int trackerYouDestination = R.id.trackerYouDestination;
    public static int trackingAction = R.id.trackingAction;
    public static int transactionHistoryDestination = R.id.transactionHistoryDestination;
    public static int trustUserDestination = R.id.trustUserDestination;
    public static int twelfth_row = R.id.twelfth_row;
    public static int valueText = R.id.valueText;
    public static int webViewRules = R.id.webViewRules;
}
