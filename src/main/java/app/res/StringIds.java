package app.res;

import ir.fennevel.android.R;

/**
 * Fields are static and not final, so each value is read at run time and may be overwritten by any
 * code in the process.
 */
public abstract class StringIds {

    /**
     * Each base field is paired with a field suffixed 0 whose value is larger, e.g. stringA
     * 2131951778 and stringA0 2131952008.
     */
    public static int stringA = 2131951778;
    public static int stringA0 = 2131952008;

    public static int stringB = 2131951779;
    public static int stringB0 = 2131952012;

    /**
     * stringB is 2131951779 but stringC is 2131951781, so a value cannot be derived by adding one
     * to its neighbour.
     */
    public static int stringC = 2131951781;
    public static int stringC0 = 2131952014;

    public static int stringD = 2131951782;
    public static int stringD0 = 2131952015;

    public static int stringE = 2131951784;
    public static int stringE0 = 2131952016;

    public static int stringF = 2131951785;
    public static int stringF0 = 2131952017;

    public static int stringG = 2131951786;
    public static int stringG0 = 2131952018;

    public static int stringH = 2131951826;
    public static int stringH0 = 2131952021;

    public static int stringI = 2131951828;
    public static int stringI0 = 2131952025;

    public static int stringJ = 2131951899;
    public static int stringJ0 = 2131952026;

    public static int stringK = 2131951901;
    public static int stringK0 = 2131952028;

    public static int stringL = 2131951906;
    public static int stringL0 = 2131952032;

    public static int stringM = 2131951907;
    public static int stringM0 = 2131952033;

    public static int stringN = 2131951908;
    public static int stringN0 = 2131952034;

    public static int stringO = 2131951909;
    public static int stringO0 = 2131952035;

    public static int stringP = 2131951911;
    public static int stringP0 = 2131952041;

    /**
     * stringQ through stringZ have no 0 companion, so code pairing a base with its 0 field stops
     * at stringP.
     */
    public static int stringQ = 2131951912;
    public static int stringR = 2131951914;
    public static int stringS = 2131951915;
    public static int stringT = 2131951917;
    public static int stringU = 2131951918;
    public static int stringV = 2131951925;
    public static int stringW = 2131951928;
    public static int stringX = 2131951932;
    public static int stringY = 2131951937;
    public static int stringZ = 2131951938;

    /**
     * Lowercase bases lie below every uppercase base, and stringLowerZ 2131951777 is one under
     * stringA. Their 0 fields run from 2131951940 to 2131952003, above stringZ and below stringA0.
     */
    public static int stringLowerA = 2131951643;
    public static int stringLowerA0 = 2131951940;

    public static int stringLowerB = 2131951645;
    public static int stringLowerB0 = 2131951941;

    public static int stringLowerC = 2131951649;
    public static int stringLowerC0 = 2131951942;

    public static int stringLowerD = 2131951650;
    public static int stringLowerD0 = 2131951945;

    public static int stringLowerE = 2131951651;
    public static int stringLowerE0 = 2131951946;

    public static int stringLowerF = 2131951656;
    public static int stringLowerF0 = 2131951948;

    public static int stringLowerG = 2131951673;
    public static int stringLowerG0 = 2131951951;

    public static int stringLowerH = 2131951674;
    public static int stringLowerH0 = 2131951953;

    public static int stringLowerI = 2131951675;
    public static int stringLowerI0 = 2131951956;

    public static int stringLowerJ = 2131951703;
    public static int stringLowerJ0 = 2131951957;

    public static int stringLowerK = 2131951704;
    public static int stringLowerK0 = 2131951958;

    public static int stringLowerL = 2131951705;
    public static int stringLowerL0 = 2131951959;

    public static int stringLowerM = 2131951707;
    public static int stringLowerM0 = 2131951963;

    public static int stringLowerN = 2131951708;
    public static int stringLowerN0 = 2131951974;

    public static int stringLowerO = 2131951719;
    public static int stringLowerO0 = 2131951977;

    public static int stringLowerP = 2131951723;
    public static int stringLowerP0 = 2131951978;

    public static int stringLowerQ = 2131951725;
    public static int stringLowerQ0 = 2131951979;

    public static int stringLowerR = 2131951748;
    public static int stringLowerR0 = 2131951980;

    public static int stringLowerS = 2131951758;
    public static int stringLowerS0 = 2131951981;

    public static int stringLowerT = 2131951762;
    public static int stringLowerT0 = 2131951982;

    public static int stringLowerU = 2131951767;
    public static int stringLowerU0 = 2131951991;

    public static int stringLowerV = 2131951769;
    public static int stringLowerV0 = 2131951992;

    public static int stringLowerW = 2131951770;
    public static int stringLowerW0 = 2131951993;

    public static int stringLowerX = 2131951773;
    public static int stringLowerX0 = 2131951996;

    public static int stringLowerY = 2131951775;
    public static int stringLowerY0 = 2131951997;

    public static int stringLowerZ = 2131951777;
    public static int stringLowerZ0 = 2131952003;

    // Named ids the code reads, valued from the generated R.
    public static int app_name = R.string.app_name;
    public static int card_payment_notice = R.string.card_payment_notice;
    public static int checkRules = R.string.checkRules;
    public static int codeSentToMobile = R.string.codeSentToMobile;
    public static int contactReadError = R.string.contactReadError;
    public static int contactsPermissionMessage = R.string.contactsPermissionMessage;
    public static int countdownFinished = R.string.countdownFinished;
    public static int disableTrustMessage = R.string.disableTrustMessage;
    public static int disableTrustTitle = R.string.disableTrustTitle;
    public static int emptyMobileNumber = R.string.emptyMobileNumber;
    public static int grantPermissionText = R.string.grantPermissionText;
    public static int invalidCode = R.string.invalidCode;
    public static int invalidMobileNumber = R.string.invalidMobileNumber;
    public static int lastSlideTitle = R.string.lastSlideTitle;
    public static int loadError = R.string.loadError;
    public static int loading = R.string.loading;
    public static int locationNotAllowed = R.string.locationNotAllowed;
    public static int loginRequired = R.string.loginRequired;
    public static int message_empty = R.string.message_empty;
    public static int message_error = R.string.message_error;
    public static int message_loading = R.string.message_loading;
    public static int message_offline = R.string.message_offline;
    public static int noInternet = R.string.no_internet;
    public static int noInternetConnection = R.string.no_internet;
    public static int no_internet = R.string.no_internet;
    public static int payment_not_verified = R.string.payment_not_verified;
    public static int permissionMessage = R.string.permissionMessage;
    public static int permissionTitle = R.string.permissionTitle;
    public static int planButtonText = R.string.planButtonText;
    public static int plan_price = R.string.plan_price;
    public static int premiumActive = R.string.premiumActive;
    public static int premiumDialogMessage = R.string.premiumDialogMessage;
    public static int premiumDialogTitle = R.string.premiumDialogTitle;
    public static int premiumNotice = R.string.premiumNotice;
    public static int premium_check_error = R.string.premium_check_error;
    public static int premium_expired = R.string.premium_expired;
    public static int premium_expiry_date = R.string.premium_expiry_date;
    public static int registerFailed = R.string.registerFailed;
    public static int remainingTimeFormat = R.string.remainingTimeFormat;
    public static int removeTrackerMessage = R.string.removeTrackerMessage;
    public static int removeTrackerTitle = R.string.removeTrackerTitle;
    public static int renewalText = R.string.renewalText;
    public static int renewalTitle = R.string.renewalTitle;
    public static int retry = R.string.retry;
    public static int rulesHtml = R.string.rulesHtml;
    public static int savedMessage = R.string.savedMessage;
    public static int shareSmsTitle = R.string.shareSmsTitle;
    public static int share_using = R.string.share_using;
    public static int smsSent = R.string.smsSent;
    public static int supportPhone = R.string.support_phone;
    public static int support_phone = R.string.support_phone;
    public static int telegramLink = R.string.telegramLink;
    public static int tooManyRequests = R.string.tooManyRequests;
    public static int trackCancelText = R.string.trackCancelText;
    public static int trackConfirmMessage = R.string.trackConfirmMessage;
    public static int trackConfirmText = R.string.trackConfirmText;
    public static int trackNeutralText = R.string.trackNeutralText;
    public static int trackPermissionMessage = R.string.trackPermissionMessage;
    public static int trackerNotFound = R.string.trackerNotFound;
    public static int trackerRemoved = R.string.trackerRemoved;
    public static int trustDisabledSubtitle = R.string.trustDisabledSubtitle;
    public static int trustEnabledSubtitle = R.string.trustEnabledSubtitle;
    public static int upgradeBannerText = R.string.upgradeBannerText;
    public static int verificationFailed = R.string.verificationFailed;
    public static int verificationSuccessful = R.string.verificationSuccessful;
    public static int versionTitleFormat = R.string.versionTitleFormat;
    public static int whatsappNumber = R.string.whatsapp_number;
    public static int whatsappPhone = R.string.whatsapp_number;
    public static int whatsapp_number = R.string.whatsapp_number;
    public static int wifiSettings = R.string.wifiSettings;
}
