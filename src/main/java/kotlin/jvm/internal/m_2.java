package kotlin.jvm.internal;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.reflect.KMutableProperty;

public abstract class m_2 extends s_2 implements KMutableProperty {
    /**
     * The owner is always SupportSQLiteDatabase.class and the flags are always 0, whatever the
     * caller passes.
     */
    public m_2(Object receiver, String name, String signature) {
        super(receiver, SupportSQLiteDatabase.class, name, signature, 0);
    }
}
