package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adds a request's result to its tracking data; the result is null on failure.
 */
interface IAnalyticsExtender<T> {

    /**
     * The tracking data is never null; the callers shown pass a lambda that does nothing.
     */
    void extendAnalytics(@NonNull ExternalTrackingData trackingData, @Nullable T result);
}
