/*
 * Static helpers shared across the app, with no instances. isPremium combines two counters kept in
 * files under the app's data directory: readPremiumExpiry gives the stored expiry and
 * readUserCount gives a use count. writePremiumExpiry, writeUserCount and deleteDatabase change
 * those files. The session getters and setters go through a new PreferenceStore on each call, with
 * one key constant per value. The rest wraps platform calls: PendingIntents with an added
 * immutability flag, snackbars and toasts, connectivity checks, SMS sent on the SIM chosen in the
 * SIM sheet, and number and card formatting.
 */
package app.util;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import ir.fennevel.android.receivers.Receiver;

/**
 * Static helpers. Premium state lives in two files written with ObjectOutputStream, whose readers
 * must match the writers' field order. The app's session lives in the default SharedPreferences,
 * read and written through PreferenceStore.
 */
public abstract class AppUtils {
    public static String userCountKey = "KEY_USER_COUNT";

    /**
     * Keys into the default SharedPreferences. Renaming one leaves the value stored under the old
     * name unread on existing installs.
     */
    private static final String SLIDER_SHOWN = "slider_shown";
    private static final String USER_MOBILE = "user_mobile";
    private static final String USER_NAME = "user_name";
    private static final String MOBILE_COUNTRY = "mobile_country";
    private static final String MOBILE_COUNTRY_CODE = "mobile_country_code";
    private static final String LAST_CODE = "last_code";
    private static final String LOGGED_IN = "logged_in";
    private static final String TRUST_MODE = "trust_mode";
    private static final String GOLD_VERSION = "gold_version";
    private static final String FREE_REQUEST_COUNT = "free_request_count";
    private static final String COUNTER = "counter";
    private static final String FIREBASE_ID = "firebase_id";
    private static final String COMMENT_SHOWN = "comment_shown";

    /** The SIM chosen in the SIM sheet: 0 the default SIM, 1 the first, 2 the second. */
    public static final String SELECTED_SIM = "selected_sim";

    /**
     * The ISO-8859-1 encoding gives one byte per char, so text.length() covers every encoded byte.
     * The digest's 20 bytes become 40 lowercase hex chars through toHex.
     * UnsupportedEncodingException is an IOException, so the callers' IOException catches cover
     * it.
     */
    private static String sha1(String text) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        messageDigest.update(text.getBytes("iso-8859-1"), 0, text.length());
        return toHex(messageDigest.digest());
    }

    /**
     * Each call reads both files. A future expiry wins. Otherwise a use count of 0 or 1 still
     * counts as premium, and a missing google.db reads as 0, so a fresh install is premium.
     */
    public static boolean isPremium() {
        if (readPremiumExpiry() != 0) {
            return true;
        }
        return readUserCount() < 2;
    }

    /**
     * Uppercases the first letter after the start or after whitespace. Non-letters before it keep
     * the flag set, so "(lg" gives "(Lg". Other letters are left as they are: "samsung
     * electronics" gives "Samsung Electronics" and "LGE" stays "LGE". Null and "" come back
     * unchanged.
     */
    private static String capitalizeWords(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        char[] charArray = text.toCharArray();
        StringBuilder sb = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : charArray) {
            if (capitalizeNext && Character.isLetter(c)) {
                sb.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Writes each byte as two lowercase hex chars. Adding 48 maps 0..9 to '0'..'9', and adding 87
     * maps 10..15 to 'a'..'f'. For example, byte 0xA3 gives (0xA3 >>> 4) & 15 = 10, written as
     * 'a', then 0xA3 & 15 = 3, written as '3'.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // high nibble first, then low nibble
            int nibble = (b >>> 4) & 15;
            int i = 0;
            while (true) {
                if (nibble >= 0 && nibble <= 9) {
                    nibble += 48;
                } else {
                    nibble += 87;
                }
                sb.append((char) nibble);
                nibble = b & 15;
                i++;
                if (i >= 2) {
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * FLAG_IMMUTABLE exists from API 23 on, so it is ORed into the caller's flags only there.
     * Older releases get the flags unchanged.
     */
    public static PendingIntent getActivityCompat(Context context, int requestCode, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= 23) {
            return PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public static PendingIntent getBroadcastCompat(Context context, int requestCode, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= 23) {
            return PendingIntent.getBroadcast(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    /**
     * Renders the drawable at its intrinsic size. A drawable without one (width or height of -1)
     * makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableRes) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static String getManufacturer() {
        return capitalizeWords(Build.MANUFACTURER);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns the int field of google.db, or 0 when the file is missing or a read fails before
     * that field. A failure in the trailing reads is reported, but the count already read is still
     * returned.
     */
    public static int readUserCount() {
        int i = 0;
        if (new File("/data/data/ir.fennevel.android/google.db").exists()) {
            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(new FileInputStream("/data/data/ir.fennevel.android/google.db"));
                // The string before the count and the fields after it are read only to walk the
                // layout that writeUserCount writes.
                objectInputStream.readUTF();
                i = objectInputStream.readInt();
                objectInputStream.readLong();
                objectInputStream.readUTF();
                objectInputStream.readUTF();
            } catch (IOException e) {
                e.printStackTrace();
                AnalyticsReporter.reportException(e);
            } finally {
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        AnalyticsReporter.reportException(e);
                    }
                }
            }
            return i;
        }
        return 0;
    }

    /**
     * Read-modify-write: it reads the current count and rewrites the whole file with count + 1.
     * FileOutputStream truncates the old content. A missing or unreadable file reads as 0, so the
     * next value written is 1.
     */
    public static void writeUserCount() {
        int readUserCount = readUserCount();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream("/data/data/ir.fennevel.android/google.db"));
            objectOutputStream.writeUTF(sha1("123324548451322"));
            // The field order (UTF, int, long, UTF, UTF) must stay in step with readUserCount.
            objectOutputStream.writeInt(readUserCount + 1);
            objectOutputStream.writeLong(1233543112L);
            objectOutputStream.writeUTF("\nemail: owner@mail.example");
            objectOutputStream.writeUTF(sha1("owner@mail.example"));
        } catch (IOException e) {
            e.printStackTrace();
            AnalyticsReporter.reportException(e);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            AnalyticsReporter.reportException(e);
        } finally {
            if (objectOutputStream != null) {
                try {
                    // The flush before close pushes buffered block data, so the file ends up
                    // complete.
                    objectOutputStream.flush();
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    AnalyticsReporter.reportException(e);
                }
            }
        }
    }

    /**
     * A null context or any failure, including a missing service, counts as offline. The failure
     * is reported. isConnectedOrConnecting also treats a network that is still connecting as
     * connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsReporter.reportException(e);
            return false;
        }
    }

    /**
     * Returns the expiry in epoch milliseconds, or 0 when the file is missing, the read fails
     * before the long, or the time has passed. It logs on every call.
     */
    public static long readPremiumExpiry() {
        long j = 0;
        Log.i("Helper", "check isPremium");
        if (new File("/data/data/ir.fennevel.android/database.sqlite").exists()) {
            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(new FileInputStream("/data/data/ir.fennevel.android/database.sqlite"));
                objectInputStream.readUTF();
                j = objectInputStream.readLong();
                objectInputStream.readLong();
                objectInputStream.readUTF();
                objectInputStream.readUTF();
            } catch (IOException e) {
                e.printStackTrace();
                AnalyticsReporter.reportException(e);
            } finally {
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        AnalyticsReporter.reportException(e);
                    }
                }
            }
            // The comparison is strict. An expiry equal to the current time counts as expired, and
            // now + 1000 is returned as is.
            if (j > System.currentTimeMillis()) {
                return j;
            }
            return 0L;
        }
        return 0L;
    }

    /**
     * Any exception, and every release below API 23, gives true. With no active network,
     * getNetworkCapabilities returns null and the call throws, which the catch also turns into
     * true.
     */
    public static boolean hasInternetTransport(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (Build.VERSION.SDK_INT >= 23) {
                // 4 is NetworkCapabilities.TRANSPORT_VPN, so on API 23 and later the result tells
                // whether the active network runs over a VPN.
                return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasTransport(4);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Removing this file makes readPremiumExpiry return 0 afterwards. google.db, and so the use
     * count, stays. The boolean from delete() is ignored.
     */
    public static void deleteDatabase() {
        File file = new File("/data/data/ir.fennevel.android/database.sqlite");
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
                AnalyticsReporter.reportException(e);
            }
        }
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showSnackbarWithAction(View view, String message, String actionText, View.OnClickListener onClickListener) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).setAction(actionText, onClickListener).show();
    }

    public static void showToastResId(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * readPremiumExpiry compares the stored value with System.currentTimeMillis(), so the argument
     * is an absolute epoch time in seconds, not a duration. For example, 1000 is stored as
     * 1,000,000 ms. toMillis saturates at Long.MAX_VALUE instead of overflowing.
     */
    public static void writePremiumExpiry(long seconds) {
        long millis = TimeUnit.SECONDS.toMillis(seconds);
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream("/data/data/ir.fennevel.android/database.sqlite"));
            objectOutputStream.writeUTF(sha1("123324548451322"));
            // The long sits second, just where readPremiumExpiry reads it.
            objectOutputStream.writeLong(millis);
            objectOutputStream.writeLong(1233543112L);
            objectOutputStream.writeUTF("\nemail: owner@mail.example");
            objectOutputStream.writeUTF(sha1("github.com\\example-user"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AnalyticsReporter.reportException(e);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            AnalyticsReporter.reportException(e);
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.flush();
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a fresh wrapper on each call. All of them share the default preferences file, so
     * values written through one are seen by the others.
     */
    private static PreferenceStore prefs(Context context) {
        return new PreferenceStore(context);
    }

    public static boolean isSliderShown(Context context) {
        return prefs(context).getBoolean(SLIDER_SHOWN);
    }

    public static void setSliderShown(Context context, boolean shown) {
        prefs(context).putBoolean(SLIDER_SHOWN, shown);
    }

    /**
     * The signed-in mobile ("09…"), or null when nobody is signed in. Callers that run only when
     * signed in take it as a String.
     */
    public static String getUserMobile(Context context) {
        // getString gives null for an unset key.
        return prefs(context).getString(USER_MOBILE);
    }

    public static void setUserMobile(Context context, String mobile) {
        prefs(context).putString(USER_MOBILE, mobile);
    }

    public static String getUserName(Context context) {
        // Returns "" until a name is stored.
        return prefs(context).getStringOrDefault(USER_NAME, "");
    }

    public static void setUserName(Context context, String name) {
        prefs(context).putString(USER_NAME, name);
    }

    public static void setMobileCountry(Context context, String country) {
        prefs(context).putString(MOBILE_COUNTRY, country);
    }

    public static void setMobileCountryCode(Context context, String code) {
        prefs(context).putString(MOBILE_COUNTRY_CODE, code);
    }

    /** The last SMS code the backend accepted; it is sent with the mobile as the credentials. */
    public static String getLastCode(Context context) {
        return prefs(context).getStringOrDefault(LAST_CODE, "");
    }

    public static void setLastCode(Context context, String code) {
        prefs(context).putString(LAST_CODE, code);
    }

    public static boolean isUserLoggedIn(Context context) {
        // Unset reads as false.
        return prefs(context).getBoolean(LOGGED_IN);
    }

    public static void setUserLoggedIn(Context context, boolean isLoggedIn) {
        prefs(context).putBoolean(LOGGED_IN, isLoggedIn);
    }

    /** True lets anyone track this phone; false limits it to the trusted users. */
    public static boolean isTrustMode(Context context) {
        return prefs(context).getBoolean(TRUST_MODE);
    }

    public static void setTrustMode(Context context, boolean trustMode) {
        prefs(context).putBoolean(TRUST_MODE, trustMode);
    }

    /** Set from the backend's premium answers only. */
    public static boolean isGoldVersion(Context context) {
        return prefs(context).getBoolean(GOLD_VERSION);
    }

    public static void setGoldVersion(Context context, boolean gold) {
        prefs(context).putBoolean(GOLD_VERSION, gold);
    }

    public static int getFreeRequestCount(Context context) {
        return prefs(context).getInt(FREE_REQUEST_COUNT, 0);
    }

    public static void setFreeRequestCount(Context context, int count) {
        prefs(context).putInt(FREE_REQUEST_COUNT, count);
    }

    /** The usage counter reported to the backend. */
    public static int getUsageCount(Context context) {
        return prefs(context).getInt(COUNTER, 0);
    }

    public static void setUsageCount(Context context, int count) {
        prefs(context).putInt(COUNTER, count);
    }

    /**
     * Resets the usage counter once the backend has received it.
     */
    public static void clearUsageCount(Context context) {
        // After removal, getUsageCount reads the default 0 again.
        prefs(context).remove(COUNTER);
    }

    public static void setCommentShown(Context context, boolean shown) {
        prefs(context).putBoolean(COMMENT_SHOWN, shown);
    }

    /** This install's id, sent at sign-up as the push token; made once and kept. */
    public static String getFirebaseId(Context context) {
        // The first call stores a random 36-char UUID. putString's apply updates memory at once,
        // so later calls in this process get the same id before the disk write finishes.
        PreferenceStore store = prefs(context);
        String id = store.getString(FIREBASE_ID);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.putString(FIREBASE_ID, id);
        }
        return id;
    }

    /**
     * Turns the SMS receiver on; the manifest declares it disabled until the app has started.
     */
    public static void enableReceivers(Context context) {
        // DONT_KILL_APP keeps the running process alive while the component state changes. Calling
        // it again when already enabled changes nothing.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, Receiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Sends a one-part SMS on the SIM chosen in the SIM sheet (the default SIM when none is chosen
     * or that SIM is gone).
     */
    public static void sendSms(String phone, String text, Context context) {
        // An unset SELECTED_SIM reads as 0, which uses the default SmsManager. No sent or delivery
        // intents are passed, so the outcome is not reported back.
        SmsManager smsManager = smsManagerFor(context, prefs(context).getInt(SELECTED_SIM, 0));
        smsManager.sendTextMessage(phone, null, text, null, null);
    }

    /**
     * sim is 1-based while slot indexes are 0-based: sim 2 matches getSimSlotIndex() == 1. With no
     * matching slot, a null list, or a SecurityException (reported), it falls back to the default
     * manager.
     */
    private static SmsManager smsManagerFor(Context context, int sim) {
        if (sim > 0) {
            try {
                List<SubscriptionInfo> subscriptions = context.getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoList();
                if (subscriptions != null) {
                    for (SubscriptionInfo subscription : subscriptions) {
                        if (subscription.getSimSlotIndex() == sim - 1) {
                            return SmsManager.getSmsManagerForSubscriptionId(subscription.getSubscriptionId());
                        }
                    }
                }
            } catch (SecurityException e) {
                AnalyticsReporter.reportException(e);
            }
        }
        return SmsManager.getDefault();
    }

    /** Groups the digits by thousands, e.g. 250000 gives "250,000". */
    public static String formatNumber(int number) {
        // Locale.US gives comma grouping and ASCII digits whatever the device locale is.
        return NumberFormat.getNumberInstance(Locale.US).format(number);
    }

    /** Splits a card number into groups of four: "6037 9911 2233 4455". */
    public static String formatCardNumber(String cardNumber) {
        // Existing spaces are removed first, so grouped input is regrouped. Other separators stay.
        // The last group may be shorter: "1234567890" gives "1234 5678 90", and "" gives "".
        String digits = cardNumber.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int start = 0; start < digits.length(); start += 4) {
            if (start > 0) {
                sb.append(' ');
            }
            sb.append(digits, start, Math.min(start + 4, digits.length()));
        }
        return sb.toString();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "card" is only the clip's label. The clipboard holds text.
        clipboard.setPrimaryClip(ClipData.newPlainText("card", text));
    }
}
