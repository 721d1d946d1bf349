/*
 * Builds the device description sent with requests: a map of device id, device type, device name,
 * cellular codes, locale country and language, and time zone. The device id comes from
 * DeviceIDProvider and is prefixed with the carrier id, either readable or Base64-encoded
 * depending on isClearDeviceId. A non-empty caller id passed to asMap replaces that wrapped id.
 */
package unified.vpn.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class DeviceInfo {

    public static final String ANDROID = "android";

    private static final String DEVICE_TYPE = "device_type";
    private static final String DEVICE_NAME = "device_name";
    private static final String MCC = "mcc";
    private static final String MNC = "mnc";
    public static final String DEVICE_ID = "device_id";
    private static final String TIME_ZONE = "tz";
    private static final String COUNTRY = "country";
    private static final String LOCALE = "locale";

    @NonNull
    private final Context context;
    @NonNull
    private final DeviceIDProvider provider;

    private DeviceInfo(@NonNull Context context,
                       @NonNull DeviceIDProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    @NonNull
    public static DeviceInfo from(@NonNull Context context,
                                  @NonNull DeviceIDProvider provider) {
        return new DeviceInfo(context, provider);
    }

    /**
     * Each call goes through provider.provide, which may generate and save an id on its first run.
     */
    @NonNull
    public String getDeviceId(@NonNull String carrierId,
                              boolean isClearDeviceId) {
        return wrapDeviceId(carrierId, provider.provide(), isClearDeviceId);
    }

    @NonNull
    public Map<String, String> asMap(@Nullable String deviceId,
                                     @NonNull String carrierId,
                                     boolean isClearDeviceId) {
        Map<String, String> params = new HashMap<>();
        // getDeviceId runs before the override check, so on a first run the provider may generate
        // and save an id even when a caller id then replaces it through update. The caller id is
        // used as given, with no carrier prefix or encoding.
        String realDeviceId = getDeviceId(carrierId, isClearDeviceId);
        if (!TextUtils.isEmpty(deviceId)) {
            realDeviceId = deviceId;
            provider.update(deviceId);
        }
        MapExtensions.putNotNull(params, DEVICE_ID, realDeviceId);
        MapExtensions.putNotNull(params, DEVICE_TYPE, ANDROID);
        MapExtensions.putNotNull(params, DEVICE_NAME, PartnerAndroidExtensions.getDeviceName());
        MapExtensions.putNotNull(params, MNC, PartnerAndroidExtensions.getCellularMnc(context));
        MapExtensions.putNotNull(params, MCC, PartnerAndroidExtensions.getCellularMcc(context));
        MapExtensions.putNotNull(params, COUNTRY, Locale.getDefault().getCountry());
        MapExtensions.putNotNull(params, LOCALE, Locale.getDefault().getLanguage());
        MapExtensions.putNotNull(params, TIME_ZONE, PartnerAndroidExtensions.getTimeZone());
        return params;
    }

    @NonNull
    private String wrapDeviceId(@NonNull String carrierId,
                                @NonNull String deviceId, boolean isClearDeviceId) {
        // Example with carrierId abc and deviceId xyz: clear mode gives abc_xyz, and a deviceId
        // that already starts with abc is returned unchanged so the prefix is not doubled.
        // Otherwise the UTF-8 bytes of abc_xyz are Base64-encoded without padding or line breaks.
        if (isClearDeviceId) {
            if (deviceId.startsWith(carrierId)) {
                return deviceId;
            }
            return String.format(Locale.US, "%s_%s", carrierId, deviceId);
        } else {
            return Base64.encodeToString(String.format(Locale.US, "%s_%s", carrierId, deviceId)
                            .getBytes(Charset.forName("UTF-8")),
                    Base64.NO_PADDING | Base64.NO_WRAP);
        }
    }
}
