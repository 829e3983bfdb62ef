package kotlin.jvm.internal;

/**
 * A declaration container that names its Java class.
 */
public interface d_2 extends ClassBasedDeclarationContainer {
}
