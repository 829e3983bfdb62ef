/*
 * A property reference with no bound receiver, whose value for a given receiver comes from calling
 * its getter.
 */
package kotlin.jvm.internal;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app's copy of the standard library's PropertyReference1Impl.
 */
public class AppPropertyReference1Impl extends AppPropertyReference1 {
    public AppPropertyReference1Impl(String name, String signature) {
        super(CallableReference.NO_RECEIVER, SupportSQLiteDatabase.class, name, signature, 0);
    }

    /**
     * The owner class comes from the container, but the name "instance" and its signature are
     * fixed.
     */
    public AppPropertyReference1Impl(ClassBasedDeclarationContainer container) {
        super(CallableReference.NO_RECEIVER, container.getJClass(), "instance", "getInstance()Lcom/facebook/login/DeviceLoginManager;", 0);
    }

    /**
     * Passes obj as the getter's only argument.
     */
    public Object get(Object obj) {
        return getGetter().call(new Object[]{obj});
    }
}
