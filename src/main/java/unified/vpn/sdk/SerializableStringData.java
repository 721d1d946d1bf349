package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * One string value read from JSON by SerializableStringDataAdapter.
 */
class SerializableStringData {

    @NonNull
    private final String data;

    /**
     * Never null: the adapter passes either a string or JSON text.
     */
    SerializableStringData(@NonNull String data) {
        this.data = data;
    }

    @NonNull
    public String getData() {
        return data;
    }
}
