package collectionbuilders;

import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;

/** A set that is built then frozen through its backing map (readOnly, checkMutable). */
public final class MutableSetBuilder<E> extends AbstractSet<E> {
    public static final MutableSetBuilder<Object> EMPTY = new MutableSetBuilder<>();

    static {
        EMPTY.backingMap.readOnly = true;
    }

    /** The map holding the elements as keys. */
    public final BackingMap<E> backingMap = new BackingMap<>();

    @Override
    public boolean add(E e) {
        backingMap.checkMutable();
        return backingMap.put(e, Boolean.TRUE) == null;
    }

    @Override
    public Iterator<E> iterator() {
        return backingMap.keySet().iterator();
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    public static final class BackingMap<K> extends HashMap<K, Boolean> {
        public boolean readOnly;

        public void checkMutable() {
            if (readOnly) throw new UnsupportedOperationException();
        }
    }
}
