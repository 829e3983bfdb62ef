package records;

/**
 * A status code read from a parcel that {@link StatusCode} does not know.
 */
public final class UnknownCodeException extends Exception {
    public final int code;

    public UnknownCodeException(int code) {
        super("Status code " + code + " not supported");
        this.code = code;
    }
}
