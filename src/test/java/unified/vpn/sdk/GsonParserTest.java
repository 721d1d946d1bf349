/*
 * Checks how GsonParser reads dates, routes config and login replies. A date comes in as epoch
 * millis or as a string in one of several patterns: a pattern with an offset or 'Z' gives the UTC
 * instant, and one without gives the same fields in the default time zone. Text that fits no
 * pattern gives null rather than an exception. A thread-pool test runs parses in parallel, so a
 * parse that mixes state across threads shows up as a nonzero offset.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class GsonParserTest {

    private final GsonParser parser = new GsonParser();

    private long parseDate(String json) throws Exception {
        return parser.parse(json, Date.class).getTime();
    }

    @Test
    public void readsDatesFromMillisAndEachPattern() throws Exception {
        long utc = 1704164645000L; // 2024-01-02T03:04:05Z
        // The same wall-clock fields in the default time zone, expected for the patterns that have
        // no offset.
        long local = new GregorianCalendar(2024, 0, 2, 3, 4, 5).getTimeInMillis();
        assertEquals(utc, parseDate("1704164645000"));
        // The fraction ".678" adds 678 ms to the whole-second instant.
        assertEquals(utc + 678, parseDate("\"2024-01-02T03:04:05.678+0000\""));
        assertEquals(utc, parseDate("\"2024-01-02T03:04:05+0000\""));
        assertEquals(local, parseDate("\"2024-01-02 03:04:05\""));
        assertEquals(utc, parseDate("\"2024-01-02T03:04:05Z\""));
        assertEquals(utc + 678, parseDate("\"2024-01-02T03:04:05.678Z\""));
        assertEquals(local, parseDate("\"2024-01-02T03:04:05\""));
        // Text that fits no pattern yields null, not an exception.
        assertNull(parser.parse("\"yesterday\"", Date.class));
    }

    @Test
    public void readsDatesOnSeveralThreadsAtOnce() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Long>> offsets = new ArrayList<>();
        // 400 parses over days 1 to 28 (i = 29 gives day 2), each compared with its own expected
        // instant, so every offset must be zero.
        for (int i = 0; i < 400; i++) {
            int day = i % 28 + 1;
            long expected = new GregorianCalendar(2024, 0, day, 3, 4, 5).getTimeInMillis();
            // Locale.US keeps the %02d digits ASCII whatever the default locale is.
            String json = String.format(Locale.US, "\"2024-01-%02d 03:04:05\"", day);
            offsets.add(pool.submit(() -> parseDate(json) - expected));
        }
        pool.shutdown();
        for (Future<Long> offset : offsets) {
            assertEquals(0L, (long) offset.get());
        }
    }

    @Test
    public void readsRoutesConfigAndLoginResponse() throws Exception {
        String routes = "{\"bypass\":[\"10.0.0.0/8\"]}";
        // The routes subtree is expected back as its exact JSON text.
        assertEquals(routes, parser.parse(routes, HydraRoutesConfig.class).getJson());
        assertEquals("token-1",
                parser.parse("{\"access_token\":\"token-1\"}", LoginResponse.class).getAccessToken());
    }
}
