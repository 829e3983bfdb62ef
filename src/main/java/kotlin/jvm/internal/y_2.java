package kotlin.jvm.internal;

/**
 * Renders a lambda as text for its toString.
 */
public final class y_2 {
    private y_2() {
    }

    public static String a(FunctionBase lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
