package io.opentelemetry.sdk.internal;

/**
 * The support screen's name for {@link CommonHelpers#hmacSha256Hex}: the signature of a request
 * value under the app secret.
 */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static String buildSecret(String value, String secret) {
        return CommonHelpers.hmacSha256Hex(value, secret);
    }
}
