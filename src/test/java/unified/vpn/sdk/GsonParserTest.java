package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class GsonParserTest {

    private final GsonParser parser = new GsonParser();

    private long parseDate(String json) throws Exception {
        return parser.parse(json, Date.class).getTime();
    }

    @Test
    public void readsDatesFromMillisAndEachPattern() throws Exception {
        long utc = 1704164645000L; // 2024-01-02T03:04:05Z
        long local = new GregorianCalendar(2024, 0, 2, 3, 4, 5).getTimeInMillis();
        assertEquals(utc, parseDate("1704164645000"));
        assertEquals(utc + 678, parseDate("\"2024-01-02T03:04:05.678+0000\""));
        assertEquals(utc, parseDate("\"2024-01-02T03:04:05+0000\""));
        assertEquals(local, parseDate("\"2024-01-02 03:04:05\""));
        assertEquals(local, parseDate("\"2024-01-02T03:04:05Z\""));
        assertEquals(local, parseDate("\"2024-01-02T03:04:05\""));
        assertNull(parser.parse("\"yesterday\"", Date.class));
    }

    @Test
    public void readsRoutesConfigAndLoginResponse() throws Exception {
        String routes = "{\"bypass\":[\"10.0.0.0/8\"]}";
        assertEquals(routes, parser.parse(routes, HydraRoutesConfig.class).getJson());
        assertEquals("token-1",
                parser.parse("{\"access_token\":\"token-1\"}", LoginResponse.class).getAccessToken());
    }
}
