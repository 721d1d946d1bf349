/*
 * Checks two connection event builders under Robolectric, which supplies a working Android Bundle
 * off-device. One test fills every setter of the connection test event and checks the exact keys
 * of its Bundle and how one setter can fill several keys. The other fills every setter of the
 * error event builder and reads each value back through its getter.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ConnectionEventsTest {

    @Test
    public void testEventBundle() {
        // Every setter gets a value here so that the key-set check below covers each key; build
        // then toBundle produces the map under test.
        Bundle bundle = new ConnectionTestEvent.Builder()
                .setSessionId("session")
                .setTransport("hydra")
                .setClientIp("10.0.0.2")
                .setClientCountry("FR")
                .setServerIp("198.51.100.7")
                .setDestCountry("DE")
                .setLat(42)
                .setCountryCode("NL")
                .setTestName("ping")
                .setOptimal(true)
                .build()
                .toBundle();
        // Exact key set: there are fourteen keys though only ten setters were called, because some
        // values are written under more than one key, as the asserts below show. A key added to or
        // dropped from toBundle breaks this equality.
        assertEquals(new HashSet<>(Arrays.asList("server_country", "optimal", "session_id",
                "transport", "country_code", "client_country", "test_name", "client_ip", "user_ip",
                "server_ip", "vpn_ip", "test_ip", "duration", "time")), bundle.keySet());
        // The client IP is expected under both client_ip and user_ip.
        assertEquals("10.0.0.2", bundle.getString("client_ip"));
        assertEquals("10.0.0.2", bundle.getString("user_ip"));
        // The server IP is expected under three keys: server_ip, vpn_ip and test_ip.
        assertEquals("198.51.100.7", bundle.getString("server_ip"));
        assertEquals("198.51.100.7", bundle.getString("vpn_ip"));
        assertEquals("198.51.100.7", bundle.getString("test_ip"));
        // setDestCountry is expected to fill server_country, while setClientCountry fills
        // client_country.
        assertEquals("DE", bundle.getString("server_country"));
        assertEquals("FR", bundle.getString("client_country"));
        assertEquals("NL", bundle.getString("country_code"));
        assertEquals("session", bundle.getString("session_id"));
        assertEquals("hydra", bundle.getString("transport"));
        assertEquals("ping", bundle.getString("test_name"));
        assertEquals(true, bundle.getBoolean("optimal"));
        // The value given to setLat comes back as a long under both duration and time: 42 in, 42
        // from each key.
        assertEquals(42, bundle.getLong("duration"));
        assertEquals(42, bundle.getLong("time"));
    }

    @Test
    public void errorEventKeepsEachValue() {
        // assertSame below checks that the built event holds this very instance, not an equal one.
        ClientInfo clientInfo = new ClientInfo();
        // Each setter gets a distinct value, so a getter that returns the wrong field fails its
        // assert; the three int codes 1, 2 and 3 differ for the same reason.
        ConnectionErrorEvent event = new ConnectionErrorEvent.Builder()
                .setException("exception")
                .setClientInfo(clientInfo)
                .setClientIP("client-ip")
                .setServerIP("server-ip")
                .setCountryCode("country")
                .setNetworkStatus("status")
                .setNetworkType("type")
                .setNetworkName("name")
                .setNetworkIPType("ip-type")
                .setHydraVersion("version")
                .setErrorString("error")
                .setErrorCode(1)
                .setHydraCode(2)
                .setErrorVersion(3)
                .setErrorData("data")
                .build();
        assertEquals("exception", event.getException());
        assertSame(clientInfo, event.getClientInfo());
        assertEquals("client-ip", event.getClientIP());
        assertEquals("server-ip", event.getServerIP());
        assertEquals("country", event.getCountryCode());
        assertEquals("status", event.getNetworkStatus());
        assertEquals("type", event.getNetworkType());
        assertEquals("name", event.getNetworkName());
        assertEquals("ip-type", event.getNetworkIPType());
        assertEquals("version", event.getHydraVersion());
        assertEquals("error", event.getErrorString());
        assertEquals(1, event.getErrorCode());
        assertEquals(2, event.getHydraCode());
        assertEquals(3, event.getErrorVersion());
        assertEquals("data", event.getErrorData());
    }
}
