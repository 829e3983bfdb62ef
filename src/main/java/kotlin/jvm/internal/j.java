package kotlin.jvm.internal;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Arity is fixed at construction, and getArity reports it unchanged.
 */
public abstract class j implements FunctionBase, Serializable {
    private final int arity;

    public j(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return this.arity;
    }

    @NotNull
    public String toString() {
        x_2.a.getClass();
        String rendered = y_2.a(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
