package unified.vpn.sdk;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * The part of every reply that tells success: its "result" field.
 */
class BaseResponse {

    @SerializedName("result")
    @Nullable
    private String result;

    /**
     * Stays null when the reply has no "result" field.
     */
    @Nullable
    public String getResult() {
        return result;
    }
}
