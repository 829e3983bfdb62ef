/*
 * Wraps a Java Class so it can act as a declaration container without Kotlin reflection: equality
 * and hash code follow the wrapped class, toString appends a notice, and asking for members
 * throws.
 */
package kotlin.jvm.internal;

import java.util.Collection;

/**
 * The app's copy of the standard library's ClassReference, without Kotlin reflection.
 */
public final class AppClassReference implements ClassBasedDeclarationContainer {
    public final Class jClass;

    public final Class getJClass() {
        return this.jClass;
    }

    public AppClassReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof AppClassReference) && Intrinsics.areEqual(this.jClass, ((AppClassReference) obj).jClass);
    }

    public final int hashCode() {
        return this.jClass.hashCode();
    }

    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    public final Collection getMembers() {
        // Members can't be listed without Kotlin reflection, so every call fails here.
        throw new reflection.ReflectionUnavailableError();
    }
}
