/*
 * Static helpers that read device and locale facts from Android. They give a capitalized device
 * name, the mobile country and network codes taken from the telephony operator string, and the
 * default time zone id. On a missing service or bad input they return an empty string rather than
 * null.
 */
package unified.vpn.sdk;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.TimeZone;

interface PartnerAndroidExtensions {

    @NonNull
    static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive. For example, MANUFACTURER "acme" with MODEL "acme X1"
        // gives "Acme X1", and MODEL "X1" gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    @NonNull
    static String getCellularMnc(@NonNull Context context) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tel == null) {
            return "";
        }
        String networkOperator = tel.getNetworkOperator();
        // The operator string is the MCC digits followed by the MNC digits. For "31026" this
        // returns "26", and parsing drops leading zeros, so "00101" returns "1".
        if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() > 4) {
            try {
                return Integer.toString(Integer.parseInt(networkOperator.substring(3)));
            } catch (Throwable e) {
                // ignore
            }
        }
        return "";
    }

    @NonNull
    static String getCellularMcc(@NonNull Context context) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tel == null) {
            return "";
        }
        String networkOperator = tel.getNetworkOperator();
        if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() > 4) {
            try {
                // The first three characters are the MCC, so "31026" gives "310". Strings of four
                // characters or fewer, or non-numeric ones, give "".
                return Integer.toString(Integer.parseInt(networkOperator.substring(0, 3)));
            } catch (Throwable e) {
                // ignore
            }
        }
        return "";
    }

    @NonNull
    static String capitalize(@Nullable String input) {
        if (input == null || input.length() == 0) {
            return "";
        }
        char first = input.charAt(0);
        // Only the first character is changed. An input that already starts uppercase is returned
        // as it is.
        if (Character.isUpperCase(first)) {
            return input;
        }
        else {
            return Character.toUpperCase(first) + input.substring(1);
        }
    }

    @NonNull
    static String getTimeZone() {
        // Returns the zone ID, such as "Europe/Berlin", not an offset.
        return TimeZone.getDefault().getID();
    }
}
