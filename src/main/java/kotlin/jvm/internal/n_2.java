package kotlin.jvm.internal;

import java.util.Collection;

public final class n_2 implements ClassBasedDeclarationContainer {
    public final Class b;

    public final Class getJClass() {
        return this.b;
    }

    public n_2(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.b = jClass;
    }

    /**
     * Equality and hash code depend only on the wrapped class.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof n_2) && Intrinsics.areEqual(this.b, ((n_2) obj).b);
    }

    public final int hashCode() {
        return this.b.hashCode();
    }

    public final String toString() {
        return this.b.toString() + " (Kotlin reflection is not available)";
    }

    /**
     * This always throws, because member listing is not supported here.
     */
    public final Collection getMembers() {
        throw new reflection.ReflectionUnavailableError();
    }
}
