/*
 * Gson fills subscriber from the JSON key subscriber, and the field stays null when that key is
 * missing; toString then prints null instead of calling into it.
 */
package unified.vpn.sdk;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

class CurrentUserResponse {

    @SerializedName("subscriber")
    private @Nullable
    Subscriber subscriber;

    public @Nullable Subscriber getSubscriber() {
        return subscriber;
    }

    @Override
    public String toString() {
        return "CurrentUserResponse{" +
                "subscriber=" + (subscriber == null ? "null" : subscriber.toString()) +
                '}';
    }
}
