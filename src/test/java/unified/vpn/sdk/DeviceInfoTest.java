/*
 * Checks how DeviceInfo turns the stored device id and the telephony network operator into request
 * parameters. setUp fixes ANDROID_ID so that the id the provider stores is known ahead as
 * storedId. Each test then sets the operator string through the TelephonyManager shadow, or none,
 * and reads asMap or getDeviceId. Their second argument is a carrier name used as a prefix, and
 * their third chooses the plain id (true) or a Base64 form (false).
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.anchorfree.toolkit.encryption.Hash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Equals the hash DeviceIDProvider makes from the ANDROID_ID set in setUp.
     */
    private final String storedId = Hash.sha512("abcd12");
    private DeviceIDProvider provider;
    private DeviceInfo deviceInfo;

    @Before
    public void setUp() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abcd12");
        provider = new DeviceIDProvider(context, new DefaultDeviceIdStorage(context));
        deviceInfo = DeviceInfo.from(context, provider);
    }

    private void setNetworkOperator(String operator) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperator(operator);
    }

    @Test
    public void asMapHoldsDeviceParameters() {
        setNetworkOperator("31026");
        // A null first argument means no caller id, so the provider's id is used with the
        // "carrier_" prefix.
        Map<String, String> params = deviceInfo.asMap(null, "carrier", true);
        assertEquals(new HashSet<>(Arrays.asList("device_id", "device_type", "device_name", "mnc",
                "mcc", "country", "locale", "tz")), params.keySet());
        assertEquals("carrier_" + storedId, params.get("device_id"));
        assertEquals("android", params.get("device_type"));
        // "31026" splits into mcc "310", its first three digits, and mnc "26", the rest.
        assertEquals("310", params.get("mcc"));
        assertEquals("26", params.get("mnc"));
    }

    @Test
    public void shortNetworkOperatorGivesEmptyMccAndMnc() {
        // A four-digit operator is expected to give empty mcc and mnc rather than a partial split.
        setNetworkOperator("3102");
        Map<String, String> params = deviceInfo.asMap(null, "carrier", true);
        assertEquals("", params.get("mcc"));
        assertEquals("", params.get("mnc"));
    }

    @Test
    public void deviceIdForms() {
        assertEquals("carrier_" + storedId, deviceInfo.getDeviceId("carrier", true));
        // When the carrier is the first four characters of the stored id, no prefix is expected
        // and the plain id comes back.
        assertEquals(storedId, deviceInfo.getDeviceId(storedId.substring(0, 4), true));

        // false asks for the encoded form: the Base64 of "c1_" plus the id, with no '=' padding.
        String encoded = deviceInfo.getDeviceId("c1", false);
        assertEquals(-1, encoded.indexOf('='));
        assertEquals("c1_" + storedId,
                new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    @Test
    public void callerDeviceIdWinsAndIsStoredUnlessEmpty() {
        // An empty caller id counts as none: the prefixed stored id is used, and the stored id is
        // left unchanged.
        assertEquals("carrier_" + storedId, deviceInfo.asMap("", "carrier", true).get("device_id"));
        assertEquals(storedId, provider.provide());

        // A non-empty caller id is returned as it is, with no prefix, and is saved so that the
        // provider returns it afterwards.
        assertEquals("caller-id", deviceInfo.asMap("caller-id", "carrier", true).get("device_id"));
        assertEquals("caller-id", provider.provide());
    }
}
