package kotlin.jvm.internal;

/**
 * Holds the reflection factory the references use; without kotlin-reflect it gives plain answers.
 */
public final class x_2 {
    public static final ReflectionFactory a = new ReflectionFactory();

    private x_2() {
    }
}
