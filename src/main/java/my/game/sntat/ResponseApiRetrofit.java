package my.game.sntat;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The envelope of every back-end reply: {"status": ..., "message": ..., "data": {...}}. Gson fills
 * the fields by name. data keeps the JSON object as HashMaps (LinkedHashMaps, in reply order) at
 * every level, arrays as ArrayLists, every number as a Double, and the rest as Strings or Booleans.
 */
public class ResponseApiRetrofit {
    public String status;
    public String message;
    @JsonAdapter(DataReader.class)
    public HashMap<String, Object> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    /** Reads the data object; anything but an object or null there fails the call. */
    public static final class DataReader implements JsonDeserializer<HashMap<String, Object>> {
        @Override
        public HashMap<String, Object> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            return json.isJsonNull() ? null : toMap(json.getAsJsonObject());
        }

        private static LinkedHashMap<String, Object> toMap(JsonObject object) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> member : object.entrySet()) {
                map.put(member.getKey(), toValue(member.getValue()));
            }
            return map;
        }

        private static Object toValue(JsonElement element) {
            if (element.isJsonObject()) {
                return toMap(element.getAsJsonObject());
            }
            if (element.isJsonArray()) {
                ArrayList<Object> list = new ArrayList<>();
                for (JsonElement item : element.getAsJsonArray()) {
                    list.add(toValue(item));
                }
                return list;
            }
            if (element.isJsonNull()) {
                return null;
            }
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                return primitive.getAsDouble();
            }
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            return primitive.getAsString();
        }
    }
}
