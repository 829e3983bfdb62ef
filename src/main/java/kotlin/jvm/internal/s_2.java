package kotlin.jvm.internal;

/**
 * A property reference with its receiver, owner class, name, signature and flags, on the standard
 * library's PropertyReference. Without kotlin-reflect, asking for the reflected property throws.
 */
public abstract class s_2 extends PropertyReference {
    public s_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
