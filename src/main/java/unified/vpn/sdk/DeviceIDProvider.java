/*
 * Produces a stable device id and keeps it in an IDeviceIdStorage. provide returns the stored id
 * when there is one. Otherwise it asks each system source in the order the constructor adds them,
 * then hashes, saves and returns the first non-empty value. If no source gives a value, it hashes
 * a random UUID instead, so a non-empty id always comes back and later calls read the saved one.
 * update replaces the stored id with the caller's value without hashing it.
 */
package unified.vpn.sdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anchorfree.toolkit.encryption.Hash;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

class DeviceIDProvider {

    @NonNull
    private final Context context;
    @NonNull
    private final IDeviceIdStorage storage;
    @NonNull
    private final List<DeviceIDSource> sourceList = new ArrayList<>();


    public DeviceIDProvider(
            @NonNull Context context,
            @NonNull IDeviceIdStorage storage) {

        this.context = context;
        this.storage = storage;
        // List order is priority order: Android ID first, then the Wi-Fi MAC, the Bluetooth
        // address, the telephony device id and the SIM serial.
        sourceList.add(new SecureSource());
        sourceList.add(new WifiSource());
        sourceList.add(new BluetoothSource());
        sourceList.add(new TelephonySource());
        sourceList.add(new TelephonySimSource());
    }

    /**
     * Normalizes the value before hashing so formatting differences give the same id: AA:BB:CC
     * becomes aabbcc, and that text is passed to sha512. The input must be non-null.
     */
    private static String safe(String input) {
        return Hash.sha512(input.toLowerCase(Locale.US).replaceAll("[^A-Za-z0-9]", ""));
    }

    /**
     * Saves the value exactly as given, without safe, so a later provide returns it unchanged.
     */
    void update(@NonNull String deviceId) {
        storage.save(deviceId);
    }

    public interface DeviceIDSource {
        String provide(Context context);
    }

    static class SecureSource implements DeviceIDSource {

        @SuppressLint("HardwareIds")
        @Override
        public String provide(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }


    static class WifiSource implements DeviceIDSource {

        @SuppressLint({"MissingPermission", "HardwareIds"})
        @Override
        @NonNull
        public String provide(@NonNull Context context) {
            // Gets WifiManager through the application context. A missing service or missing
            // connection info leaves the empty string; getMacAddress may itself return null, which
            // provide treats as empty.
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE);
            String macAddr = "";
            if (wifiMan != null) {
                WifiInfo wifiInf = wifiMan.getConnectionInfo();
                if (wifiInf != null) {
                    macAddr = wifiInf.getMacAddress();
                }
            }
            return macAddr;
        }
    }


    static class BluetoothSource implements DeviceIDSource {

        @SuppressLint({"MissingPermission", "HardwareIds"})
        @Override
        @NonNull
        public String provide(@NonNull Context context) {
            // getDefaultAdapter returns null on devices without Bluetooth, so this source gives
            // the empty string and provide moves on.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                return adapter.getAddress();
            }
            return "";
        }
    }

    static class TelephonySource implements DeviceIDSource {

        @SuppressLint({"MissingPermission", "HardwareIds"})
        @Override
        @NonNull
        public String provide(@NonNull Context context) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getDeviceId();
            }
            return "";
        }
    }

    static class TelephonySimSource implements DeviceIDSource {

        @SuppressLint({"MissingPermission", "HardwareIds"})
        @Override
        @NonNull
        public String provide(@NonNull Context context) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getSimSerialNumber();
            }
            return "";
        }
    }


    @NonNull
    public String provide() {
        // A non-empty stored id short-circuits every source, so the sources are read only until an
        // id has been saved.
        String deviceId = storage.get();
        if (TextUtils.isEmpty(deviceId)) {
            // A source that fails, or gives null or an empty value, is skipped and the next source
            // is tried.
            for (DeviceIDSource source : sourceList) {
                try {
                    String value = source.provide(context);
                    if (!TextUtils.isEmpty(value)) {
                        deviceId = safe(value);
                        storage.save(deviceId);
                        return deviceId;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // Reached only when every source failed or gave nothing; the UUID goes through the
            // same safe step as a source value.
            deviceId = safe(UUID.randomUUID().toString());
            storage.save(deviceId);
            return deviceId;
        }
        return deviceId;
    }
}
