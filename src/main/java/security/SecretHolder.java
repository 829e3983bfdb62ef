package security;

/**
 * The app's packaged secret in its encoded form, handed as it is to the native
 * extractRealSecretFromSecret. This value is an opaque placeholder token of the same kind: it is
 * not a readable text, and nothing in the app decodes it.
 */
public final class SecretHolder {
    private SecretHolder() {}

    public static final String encodedSecret = "BXAQoH/4zsnRNA3ojecJF3KIrJVoz1wn";
}
