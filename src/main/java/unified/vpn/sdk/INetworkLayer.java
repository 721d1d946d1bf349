/*
 * Declares the HTTP calls the SDK core makes through a network framework. Each call returns
 * nothing and hands its outcome to an ApiCallback of CallbackData. NetworkCallback in this
 * document is one such callback: it turns CallbackData into typed results. resetCache and rebuild
 * take no arguments and carry no callback.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * This interface represent layer between HTTP calls in core Android code
 * and network framework.
 */
public interface INetworkLayer {

    /**
     * Unlike the other request methods, this one takes a complete URL instead of a base URL plus a
     * method name.
     */
    void getFullRequest(@NonNull String fullUrl, @NonNull Map<String, String> headers, @NonNull ApiCallback<CallbackData> callback);

    void getRequest(@NonNull String baseUrl, @NonNull String methodName,
                    @NonNull Map<String, String> headers, @NonNull ApiCallback<CallbackData> callback);

    void postRequest(@NonNull String baseUrl, @NonNull String methodName,
                     @NonNull Map<String, String> headers, @NonNull ApiCallback<CallbackData> callback);

    /**
     * Same as the overload above, plus a request body that may be null.
     */
    void postRequest(@NonNull String baseUrl, @NonNull String methodName,
                     @Nullable String postBody, @NonNull Map<String, String> headers,
                     @NonNull ApiCallback<CallbackData> callback);

    void putRequest(@NonNull String baseUrl, @NonNull String methodName,
                    @NonNull Map<String, String> headers, @NonNull ApiCallback<CallbackData> callback);

    void deleteRequest(@NonNull String baseUrl, @NonNull String methodName,
                       @NonNull Map<String, String> headers, @NonNull ApiCallback<CallbackData> callback);

    void resetCache();

    void rebuild();
}
