/*
 * Parses JSON into a requested class, possibly null, or throws.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

interface JsonParser {

    @Nullable
    <T> T parse(@NonNull String json, @NonNull Class<T> classOfT) throws Exception;

}
