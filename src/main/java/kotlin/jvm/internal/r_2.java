package kotlin.jvm.internal;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class r_2 extends q_2 {
    public r_2(String name, String signature) {
        super(b_2.NO_RECEIVER, SupportSQLiteDatabase.class, name, signature, 0);
    }

    public r_2(d_2 container) {
        // The name and signature are fixed here; only the owner class comes from container.
        super(b_2.NO_RECEIVER, container.getJClass(), "instance", "getInstance()Lcom/facebook/login/DeviceLoginManager;", 0);
    }

    public Object get(Object obj) {
        // Calls the getter with obj as its single argument.
        return getGetter().call(new Object[]{obj});
    }
}
