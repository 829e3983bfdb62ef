package my.game.sntat;

import java.util.Map;

/**
 * The envelope of every back-end reply: {"status": ..., "message": ..., "data": {...}}. Gson fills
 * the fields by name. data keeps the JSON object as Gson reads it into a map: nested objects are
 * LinkedTreeMaps, arrays Lists, numbers Doubles and the rest Strings or Booleans.
 */
public class ResponseApiRetrofit {
    public String status;
    public String message;
    public Map<String, Object> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
