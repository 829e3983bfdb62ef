package parsing;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a back-end reply body that is one JSON object. nextRequestMillis is its "nextRequestMillis"
 * member, 0 when the member is absent.
 */
public final class ResponseParser {
    public final long nextRequestMillis;

    public ResponseParser(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static ResponseParser parse(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            text.append(line);
        }
        try {
            return new ResponseParser(new JSONObject(text.toString()).optLong("nextRequestMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
