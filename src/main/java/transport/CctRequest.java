package transport;

import java.net.URL;

/** One upload to the event back end: where it goes, its API key (may be null) and the body to encode. */
public final class CctRequest {
    public final URL url;
    public final Object body;
    public final String apiKey;

    public CctRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
