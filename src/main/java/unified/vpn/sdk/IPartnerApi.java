/*
 * Declares the partner backend operations as Tasks. They cover login and logout, credentials, the
 * current user, remaining traffic, locations, purchases, remote config and generic typed or raw
 * requests. Most methods take an ExternalTrackingData. NetworkCallback in this document writes the
 * HTTP status code, API id and any error into that object. isLoggedIn, getAccessToken and
 * resetCache take no tracking data. perf and reportError take an event object instead.
 */
package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anchorfree.bolts.Task;

import java.util.Map;

interface IPartnerApi {

    @NonNull
    Task<Boolean> isLoggedIn();

    @NonNull
    Task<LoginResponse> login(@NonNull AuthMethod authMethod,
                              @NonNull Bundle params,
                              @NonNull ExternalTrackingData trackingData);

    /**
     * This overload logs in without the Bundle of extra parameters.
     */
    @NonNull
    Task<LoginResponse> login(@NonNull AuthMethod authMethod,
                              @NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<Void> logout(@NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<PartnerApiCredentials> provide(@NonNull CredentialsRequest credentialsRequest,
                                        @NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<CurrentUserResponse> current(@NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<RemainingTraffic> remainingTraffic(@NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<AvailableLocations> locations(@NonNull ConnectionType connectionType,
                                       @NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<Void> purchase(@NonNull String purchaseToken,
                        @NonNull ExternalTrackingData trackingData);

    /**
     * Same as the purchase above, with an optional offer id that may be null.
     */
    @NonNull
    Task<Void> purchase(@NonNull String purchaseToken,
                        @Nullable String offerId,
                        @NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<Void> deletePurchase(@NonNull String purchaseId,
                              @NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<CallbackData> remoteConfig(@NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<String> getAccessToken();

    /**
     * Generic form: the response is parsed into classOfT, so the caller picks the result type.
     */
    @NonNull
    <T> Task<T> getRequest(@NonNull String requestType,
                           @NonNull Map<String, String> params,
                           @NonNull Class<T> classOfT,
                           @NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<CallbackData> getRequest(@NonNull String requestType,
                                  @NonNull Map<String, String> params,
                                  @NonNull ExternalTrackingData trackingData,
                                  IAnalyticsExtender<CallbackData> analyticsExtender);

    /**
     * Raw form: the Task yields the unparsed CallbackData rather than a typed object.
     */
    @NonNull
    Task<CallbackData> getRequest(@NonNull String requestType,
                                  @NonNull Map<String, String> params,
                                  @NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<Void> postRequest(@NonNull String requestType,
                           @NonNull Map<String, String> params,
                           @NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<Void> putRequest(@NonNull String requestType,
                          @NonNull Map<String, String> params,
                          @NonNull ExternalTrackingData trackingData);

    @NonNull
    <T> Task<T> postRequest(@NonNull String requestType,
                            @NonNull Map<String, String> params,
                            @NonNull Class<T> classOfT,
                            @NonNull ExternalTrackingData trackingData);

    /**
     * Only this overload takes a request body, an analytics extender and handleBody. In
     * NetworkCallback, a false handleBody drops the OK/UNLIMITED result check and keeps only the
     * HTTP 200 test.
     */
    @NonNull
    <T> Task<T> postRequest(@NonNull String requestType,
                            @Nullable String postBody,
                            @NonNull Map<String, String> params,
                            @NonNull Class<T> classOfT,
                            @NonNull ExternalTrackingData trackingData,
                            @NonNull IAnalyticsExtender<T> analyticsExtender,
                            boolean handleBody);

    @NonNull
    <T> Task<Void> deleteRequest(@NonNull String requestType,
                                 @NonNull Map<String, String> params,
                                 @NonNull ExternalTrackingData trackingData);

    @NonNull
    Task<PartnerApiCredentials> credentials(@NonNull ExternalTrackingData trackingData);

    /**
     * Takes a connection test event rather than tracking data and yields a String.
     */
    @NonNull
    Task<String> perf(@NonNull ConnectionTestEvent event);

    /**
     * Same shape as perf, but for connection error events.
     */
    @NonNull
    Task<String> reportError(@NonNull ConnectionErrorEvent event);

    void resetCache();
}
