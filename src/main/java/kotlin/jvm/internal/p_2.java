package kotlin.jvm.internal;

public abstract class p_2 extends o_2 {
    /**
     * The only constructor, and it passes null to o_2.
     */
    protected p_2() {
        super(null);
    }
}
