package app.res;

import ir.fennevel.android.R;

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

    // Named ids the code reads, valued from the generated R.
    public static int actionCard = R.layout.action_card;
    public static int card_details = R.layout.card_details;
    public static int checkout_options = R.layout.checkout_options;
    public static int country_phone = R.layout.country_phone;
    public static int detailHeader = R.layout.detail_header;
    public static int dialogRules = R.layout.dialog_rules;
    public static int dialogShare = R.layout.dialog_share;
    public static int filter_panel = R.layout.filter_panel;
    public static int fragmentHost = R.layout.fragment_host;
    public static int fragment_support = R.layout.fragment_support;
    public static int itemPlan = R.layout.item_plan;
    public static int itemTracker = R.layout.item_tracker;
    public static int itemTrackerYou = R.layout.item_tracker_you;
    public static int item_transaction = R.layout.item_transaction;
    public static int linear_item = R.layout.linear_item;
    public static int loading_button = R.layout.loading_button;
    public static int onboardingPager = R.layout.onboarding_pager;
    public static int options_list = R.layout.options_list;
    public static int pageList = R.layout.page_list;
    public static int phone_input = R.layout.phone_input;
    public static int profile_header = R.layout.profile_header;
    public static int radioOptions = R.layout.radio_options;
    public static int recycler_screen = R.layout.recycler_screen;
    public static int registration_form = R.layout.registration_form;
    public static int root_layout = R.layout.root_layout;
    public static int search_bar = R.layout.search_bar;
    public static int settings = R.layout.settings;
    public static int sliderDesc = R.layout.slider_desc;
    public static int sliderHide = R.layout.slider_hide;
    public static int summaryCard = R.layout.summary_card;
    public static int tracker_you = R.layout.tracker_you;
    public static int transaction_history = R.layout.transaction_history;
}
