/*
 * Immutable holder for one HTTP reply: the raw body text, its status code and an optional API id,
 * all set once by the constructor and only read afterwards.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One HTTP reply as the network layer hands it to an ApiCallback.
 */
class CallbackData {

    @NonNull
    private final String body;
    private final int httpCode;
    /**
     * Null when the reply names no API; NetworkCallbackTest expects it copied into the tracking
     * data's API id.
     */
    @Nullable
    private final String apiId;

    CallbackData(@NonNull String body, int httpCode, @Nullable String apiId) {
        this.body = body;
        this.httpCode = httpCode;
        this.apiId = apiId;
    }

    @NonNull
    public String getBody() {
        return body;
    }

    public int getHttpCode() {
        return httpCode;
    }

    @Nullable
    public String getApiId() {
        return apiId;
    }
}
