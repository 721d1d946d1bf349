package unified.vpn.sdk;

import androidx.annotation.Nullable;

/**
 * What a request records for analytics: HTTP code, API id and the error, if any.
 */
class ExternalTrackingData {

    /**
     * Holds 0, and the other fields null, until set; nothing here resets them, so a reused
     * instance keeps its last values.
     */
    private int statusCode;
    @Nullable
    private String apiId;
    @Nullable
    private Exception error;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setApiId(@Nullable String apiId) {
        this.apiId = apiId;
    }

    public void setError(@Nullable Exception error) {
        this.error = error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Nullable
    public String getApiId() {
        return apiId;
    }

    @Nullable
    public Exception getError() {
        return error;
    }
}
