/*
 * Base for mutable property references. Its constructor always passes SupportSQLiteDatabase.class
 * as owner and flags 0, so callers choose only receiver, name and signature.
 */
package kotlin.jvm.internal;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.reflect.KMutableProperty;

/**
 * The app's copy of the standard library's MutablePropertyReference.
 */
public abstract class AppMutablePropertyReference extends PropertyReference implements KMutableProperty {
    public AppMutablePropertyReference(Object receiver, String name, String signature) {
        super(receiver, SupportSQLiteDatabase.class, name, signature, 0);
    }
}
