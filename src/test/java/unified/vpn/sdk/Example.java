/*
 * Walks the flow an app follows once and prints each result. A DeviceIDProvider is built over
 * default storage, and DeviceInfo built from it gives the request parameters and an encoded id. A
 * login reply body is fed through NetworkCallback into an ApiCallback, and two connection events
 * are built and printed. Robolectric supplies the Context and Bundle.
 */
package unified.vpn.sdk;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What an app's code does with this library; run it with mvn -B test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();

        // The first provide call picks and stores the id that DeviceInfo reads next.
        DeviceIDProvider provider = new DeviceIDProvider(context, new DefaultDeviceIdStorage(context));
        System.out.println("device id: " + provider.provide());

        DeviceInfo deviceInfo = DeviceInfo.from(context, provider);
        // A null device id means the stored id is used; true keeps it plain, while false on the
        // next line gives the Base64 form.
        System.out.println("device parameters: " + deviceInfo.asMap(null, "example_carrier", true));
        System.out.println("encoded device id: " + deviceInfo.getDeviceId("example_carrier", false));

        ExternalTrackingData trackingData = new ExternalTrackingData();
        // The (data, result) lambda is the IAnalyticsExtender and adds nothing; NetworkCallback
        // parses the body into LoginResponse with GsonParser before calling success or failure.
        NetworkCallback<LoginResponse> callback = new NetworkCallback<>(new GsonParser(),
                LoginResponse.class, trackingData, (data, result) -> { },
                new ApiCallback<LoginResponse>() {
                    @Override
                    public void success(ApiRequest apiRequest, LoginResponse response) {
                        System.out.println("login: " + response);
                    }

                    @Override
                    public void failure(PartnerRequestException exception) {
                        System.out.println("login failed: " + exception);
                    }
                });
        // Calls the callback directly, as the network layer would; a result of "OK" with code 200
        // is the reply that NetworkCallbackTest expects to reach success.
        callback.success(new ApiRequest(), new CallbackData(
                "{\"result\":\"OK\",\"access_token\":\"token-1\"}", 200, "login"));

        // Only some setters are called, so the printed bundle shows what toBundle produces from a
        // partial event.
        ConnectionTestEvent testEvent = new ConnectionTestEvent.Builder()
                .setClientIp("10.0.0.2")
                .setServerIp("198.51.100.7")
                .setDestCountry("DE")
                .setLat(42)
                .setOptimal(true)
                .build();
        System.out.println("connection test: " + testEvent.toBundle());

        ConnectionErrorEvent errorEvent = new ConnectionErrorEvent.Builder()
                .setException("TimeoutException")
                .setServerIP("198.51.100.7")
                .setErrorCode(181)
                .build();
        System.out.println("connection error: " + errorEvent.getException() + " from "
                + errorEvent.getServerIP() + ", code " + errorEvent.getErrorCode());
    }
}
