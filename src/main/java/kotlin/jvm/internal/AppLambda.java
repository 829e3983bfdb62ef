package kotlin.jvm.internal;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * The app's copy of the standard library's Lambda.
 * Arity is fixed at construction, and getArity reports it unchanged.
 */
public abstract class AppLambda implements FunctionBase, Serializable {
    private final int arity;

    public AppLambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return this.arity;
    }

    @NotNull
    public String toString() {
        AppReflection.factory.getClass();
        String rendered = Reflection.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
