/*
 * Holds a login reply: an optional subscriber and the access token under the "access_token" key.
 * IPartnerApi.login yields it. There are no setters, so field values come from the JSON mapping
 * through the no-argument constructor.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

class LoginResponse {
    @SerializedName("subscriber")
    @Nullable
    private Subscriber subscriber;

    @SerializedName("access_token")
    @NonNull
    private String accessToken;

    public LoginResponse() {
    }

    @Nullable
    public Subscriber getSubscriber() {
        return subscriber;
    }

    @NonNull
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        // The access token is checked for null despite @NonNull, because deserialization can leave
        // it unset.
        return "LoginResponse{" +
                "subscriber=" + (subscriber == null ? "null" : subscriber.toString()) +
                ", access_token=" + (accessToken == null ? "null" : accessToken) +
                '}';
    }
}
