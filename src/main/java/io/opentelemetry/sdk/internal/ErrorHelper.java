package io.opentelemetry.sdk.internal;

/**
 * The support screen's name for {@link g_2#b0}: the signature of a request value under the app
 * secret.
 */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static String buildSecret(String value, String secret) {
        return g_2.b0(value, secret);
    }
}
