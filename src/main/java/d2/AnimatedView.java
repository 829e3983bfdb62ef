package d2;

import java.net.URI;

/** Endpoint addresses: v(text) checks the text is a URI and returns it as one. */
public final class AnimatedView {
    private AnimatedView() {}

    /** The address as a URI; text that is not a URI throws IllegalArgumentException. */
    public static URI v(String endpoint) {
        return URI.create(endpoint);
    }
}
