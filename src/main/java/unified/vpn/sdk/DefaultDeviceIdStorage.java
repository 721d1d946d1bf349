/*
 * Keeps the device id in the app's default SharedPreferences under one key. get returns an empty
 * string when nothing is saved, and DeviceIDProvider treats that as having no id.
 */
package unified.vpn.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

class DefaultDeviceIdStorage implements IDeviceIdStorage {

    private static final String PREF_DEVICE_ID = "pref_hydrasdk_device_id";
    private final SharedPreferences preferences;

    public DefaultDeviceIdStorage(@NonNull Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(
                context.getApplicationContext());
    }

    @Override
    @NonNull
    public String get() {
        return preferences.getString(PREF_DEVICE_ID, "");
    }

    @Override
    public void save(@NonNull String id) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit()
                .putString(PREF_DEVICE_ID, id)
                .apply();
    }
}
