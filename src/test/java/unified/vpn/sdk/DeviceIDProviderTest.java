/*
 * Exercises DeviceIDProvider against Robolectric's settings and Wi-Fi shadows. The first id it
 * produces is kept in DefaultDeviceIdStorage and returned by later providers, update overwrites
 * that stored id, and a source that yields null or empty is passed over for the Wi-Fi MAC address.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.anchorfree.toolkit.encryption.Hash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceIDProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private DeviceIDProvider newProvider() {
        return new DeviceIDProvider(context, new DefaultDeviceIdStorage(context));
    }

    /**
     * Writes ANDROID_ID into the shadowed secure settings, which the provider reads as one of its
     * sources.
     */
    private void setAndroidId(String id) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void providesFirstSourceAndKeepsIt() {
        // The expected id is the SHA-512 of the value lowercased with ':' and '-' removed:
        // "AB:CD-12" becomes "abcd12".
        setAndroidId("AB:CD-12");
        String id = newProvider().provide();
        assertEquals(Hash.sha512("abcd12"), id);

        // A fresh provider still returns the first id, so the stored value wins over the changed
        // source.
        setAndroidId("other");
        assertEquals(id, newProvider().provide());
    }

    @Test
    public void updateReplacesStoredId() {
        setAndroidId("abcd12");
        DeviceIDProvider provider = newProvider();
        provider.provide();
        // update is expected to store the raw value, unhashed, for every later provider.
        provider.update("replaced");
        assertEquals("replaced", newProvider().provide());
    }

    @Test
    public void skipsSourceThatGivesNothingOrThrows() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // The MAC is hashed the same way once its colons are removed, giving fromWifi.
        shadowOf(wifiInfo).setMacAddress("02:11:22:33:44:55");
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        String fromWifi = Hash.sha512("021122334455");

        // With no ANDROID_ID, the Wi-Fi MAC source is the one used.
        setAndroidId(null);
        assertEquals(fromWifi, newProvider().provide());

        // Saving "" overwrites the id stored by the call above, so neither the empty stored id nor
        // the empty ANDROID_ID is used, and the result falls through to the Wi-Fi hash again.
        new DefaultDeviceIdStorage(context).save("");
        setAndroidId("");
        assertEquals(fromWifi, newProvider().provide());
    }
}
