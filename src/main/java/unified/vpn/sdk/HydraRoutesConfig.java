package unified.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Routes config kept as the raw JSON text of its subtree.
 */
class HydraRoutesConfig {

    @NonNull
    private final String json;

    /**
     * The text is kept as given; GsonParserTest expects it back unchanged.
     */
    HydraRoutesConfig(@NonNull String json) {
        this.json = json;
    }

    @NonNull
    public String getJson() {
        return json;
    }
}
