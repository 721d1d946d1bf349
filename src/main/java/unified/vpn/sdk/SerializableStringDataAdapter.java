package unified.vpn.sdk;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads a JSON string as that string and any other value as its JSON text.
 */
class SerializableStringDataAdapter implements JsonDeserializer<SerializableStringData> {

    @Override
    public SerializableStringData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only a JSON string is unquoted: "abc" gives abc, while 5 gives "5" and an object gives
        // its compact text.
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            return new SerializableStringData(json.getAsString());
        }
        return new SerializableStringData(json.toString());
    }
}
