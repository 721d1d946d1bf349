/*
 * Parses JSON into typed objects with one Gson instance set up in the constructor. Dates are
 * written as epoch milliseconds. They are read either from a number of milliseconds or from a
 * string tried against a shared list of formats. HydraRoutesConfig is built from the raw JSON text
 * of its element, and SerializableStringData uses its own adapter.
 */
package unified.vpn.sdk;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

class GsonParser implements JsonParser {

    private final Gson gson;

    /**
     * Static and shared; SimpleDateFormat is not thread-safe, so each parse holds its format's lock.
     */
    @SuppressLint("SimpleDateFormat")
    static List<SimpleDateFormat> knownPatterns = new ArrayList<>(Arrays.asList(
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"),
            new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss"),
            utc(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
            utc(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    ));

    /**
     * A literal Z suffix marks UTC, so such a pattern reads in UTC, not the device's zone.
     */
    private static SimpleDateFormat utc(SimpleDateFormat format) {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public GsonParser() {
        JsonSerializer<Date> jsonSerializer = (src, typeOfSrc, context) ->
                new JsonPrimitive(src == null ? 0L : src.getTime());

        JsonDeserializer<Date> jsonDeserializer = (json, typeOfT, context) -> {
            if (json.isJsonPrimitive()) {
                JsonPrimitive primitive = (JsonPrimitive) json;
                if (primitive.isNumber()) {
                    return new Date(primitive.getAsLong());

                } else if (primitive.isString()) {
                    // Formats are tried in list order and the first that parses wins.
                    // parse(String) can succeed without consuming the whole text, so the forms
                    // with milliseconds or a zone come before the plain form at the end. A
                    // ParseException from one format moves on to the next.
                    for (SimpleDateFormat format : knownPatterns) {
                        try {
                            synchronized (format) {
                                return format.parse(primitive.getAsString());
                            }
                        } catch (ParseException ignored) {
                            // go on
                        }
                    }
                }
            }

            // Reached for non-primitive JSON, a boolean, or a string that no format accepts, so
            // such values become a null Date instead of an error.
            return null;
        };

        JsonDeserializer<HydraRoutesConfig> hydraRoutesConfigJsonDeserializer = (json, typeOfT, context) -> {
            if (json != null) {
                // Hands the element's full JSON text to HydraRoutesConfig, so its nested structure
                // is kept as one string.
                return new HydraRoutesConfig(json.toString());
            } else {
                return null;
            }
        };

        gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, jsonDeserializer)
                .registerTypeAdapter(Date.class, jsonSerializer)
                .registerTypeAdapter(HydraRoutesConfig.class, hydraRoutesConfigJsonDeserializer)
                .registerTypeAdapter(SerializableStringData.class, new SerializableStringDataAdapter())
                .create();
    }

    @Override
    public <T> T parse(String jsonString, Class<T> responseClass) throws Exception {
        // Gson's exceptions for malformed JSON or a type mismatch pass straight to the caller.
        return gson.fromJson(jsonString, responseClass);
    }
}
