/*
 * Drives NetworkCallback with canned replies and checks where each one ends up: the chained
 * ApiCallback's success with a parsed LoginResponse, or its failure with a PartnerRequestException
 * carrying the HTTP code. reply clears both fields first, so each outcome stands alone. The
 * tracking data is shared across calls and is checked for the status code, API id and error
 * recorded.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkCallbackTest {

    private final ExternalTrackingData trackingData = new ExternalTrackingData();
    private LoginResponse received;
    private PartnerRequestException failure;

    /**
     * handleBody true has NetworkCallback check the reply's result and status; false skips that
     * check, as the last test shows.
     */
    private void reply(String body, int httpCode, boolean handleBody) {
        received = null;
        failure = null;
        ApiCallback<LoginResponse> chain = new ApiCallback<LoginResponse>() {
            @Override
            public void success(ApiRequest apiRequest, LoginResponse response) {
                received = response;
            }

            @Override
            public void failure(PartnerRequestException exception) {
                failure = exception;
            }
        };
        new NetworkCallback<>(new GsonParser(), LoginResponse.class, trackingData,
                (data, result) -> { }, chain, handleBody)
                .success(new ApiRequest(), new CallbackData(body, httpCode, "login"));
    }

    @Test
    public void okReplyReachesChainWithTracking() {
        reply("{\"result\":\"OK\",\"access_token\":\"token-1\"}", 200, true);
        assertEquals("token-1", received.getAccessToken());
        assertNull(failure);
        assertEquals(200, trackingData.getStatusCode());
        assertEquals("login", trackingData.getApiId());
    }

    @Test
    public void rejectedRepliesReachFailureWithHttpCode() {
        // A 200 reply whose result is not OK still fails, and the result text becomes the
        // exception message.
        reply("{\"result\":\"NOT_AUTHORIZED\"}", 200, true);
        assertNull(received);
        assertEquals(200, failure.getHttpCode());
        assertEquals("NOT_AUTHORIZED", failure.getMessage());

        // A result of OK with status 500 fails too, and the same exception is recorded as the
        // tracking error.
        reply("{\"result\":\"OK\"}", 500, true);
        assertNull(received);
        assertEquals(500, failure.getHttpCode());
        assertEquals(failure, trackingData.getError());

        // A JSON array can't be read as a LoginResponse, so the failure keeps code 200 and has
        // Gson's JsonSyntaxException as its cause.
        reply("[1]", 200, true);
        assertNull(received);
        assertEquals(200, failure.getHttpCode());
        assertEquals(JsonSyntaxException.class, failure.getCause().getClass());
    }

    @Test
    public void withoutHandleBodyResultIsNotChecked() {
        // With handleBody false, a NOT_AUTHORIZED result still reaches success, token included.
        reply("{\"result\":\"NOT_AUTHORIZED\",\"access_token\":\"token-2\"}", 200, false);
        assertNull(failure);
        assertNotNull(received);
        assertEquals("token-2", received.getAccessToken());
    }
}
