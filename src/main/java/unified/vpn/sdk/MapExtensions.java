package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

interface MapExtensions {

    /**
     * Puts the value only when it is not null, so a missing value leaves the key out.
     */
    static void putNotNull(@NonNull Map<String, String> map, @NonNull String key, @Nullable String value) {
        // An empty string is not null, so it is still stored.
        if (value != null) {
            map.put(key, value);
        }
    }
}
