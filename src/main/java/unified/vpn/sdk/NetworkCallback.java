/*
 * Adapts a raw CallbackData response into a typed result for a chained ApiCallback. success first
 * records the status code and API id. It then parses the body as BaseResponse to judge the
 * outcome, and on success parses it again into the caller's class. Every failure path ends in
 * failure(), which logs, tells analytics there is no data, records the code and error, and
 * forwards to the chain.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

class NetworkCallback<T> implements ApiCallback<CallbackData> {

    private static final Logger LOGGER = Logger.create("NetworkCallback");

    /**
     * These are the result strings accepted as success when handleBody is set.
     */
    private static final Set<String> SUCCESS_RESPONSES = new HashSet<>(Arrays.asList("OK", "UNLIMITED"));

    private final JsonParser jsonParser;
    private final Class<T> responseClass;
    private final ApiCallback<T> chainCallback;
    private final ExternalTrackingData trackingData;
    @NonNull
    private final IAnalyticsExtender<T> analyticsExtender;
    /**
     * When false, the body's result field is ignored and only the HTTP code decides.
     */
    final boolean handleBody;

    NetworkCallback(@NonNull JsonParser jsonParser,
                    @NonNull Class<T> responseClass,
                    @NonNull ExternalTrackingData trackingData,
                    @NonNull IAnalyticsExtender<T> analyticsExtender,
                    @NonNull ApiCallback<T> chainCallback,
                    boolean handleBody) {
        this.jsonParser = jsonParser;
        this.trackingData = trackingData;
        this.analyticsExtender = analyticsExtender;
        this.chainCallback = chainCallback;
        this.responseClass = responseClass;
        this.handleBody = handleBody;
    }

    NetworkCallback(@NonNull JsonParser jsonParser,
                    @NonNull Class<T> responseClass,
                    @NonNull ExternalTrackingData trackingData,
                    @NonNull IAnalyticsExtender<T> analyticsExtender,
                    @NonNull ApiCallback<T> chainCallback) {
        // Defaults handleBody to true.
        this(jsonParser, responseClass, trackingData, analyticsExtender, chainCallback, true);
    }

    @Override
    public void success(@NonNull ApiRequest request, @NonNull CallbackData data) {
        String body = data.getBody();

        trackingData.setStatusCode(data.getHttpCode());
        trackingData.setApiId(data.getApiId());

        try {
            BaseResponse baseResponse = jsonParser.parse(body, BaseResponse.class);
            // With handleBody true, HTTP 200 and result "ERROR", this fails. With handleBody
            // false, the same reply succeeds. HTTP 500 always fails. With handleBody true, a null
            // BaseResponse throws here and lands in the catch.
            if ((handleBody && !SUCCESS_RESPONSES.contains(baseResponse.getResult())) || data.getHttpCode() != 200) {
                analyticsExtender.extendAnalytics(trackingData, null);
                failure(PartnerRequestException.fromApi(request, data.getHttpCode(), baseResponse));
            } else {
                // The same body is parsed a second time into the requested type.
                T parsedData = jsonParser.parse(body, responseClass);
                analyticsExtender.extendAnalytics(trackingData, parsedData);
                chainCallback.success(request, parsedData);
            }
        } catch (Exception ex) {
            LOGGER.error(ex);
            analyticsExtender.extendAnalytics(trackingData, null);
            failure(PartnerRequestException.fromJsonParser(request, ex, data.getHttpCode(), body));
        }
    }

    @Override
    public void failure(@NonNull PartnerRequestException e) {
        LOGGER.error(e);
        analyticsExtender.extendAnalytics(trackingData, null);
        // This overwrites the status code set in success with the exception's code.
        trackingData.setStatusCode(e.getHttpCode());
        trackingData.setError(e);
        chainCallback.failure(e);
    }
}
