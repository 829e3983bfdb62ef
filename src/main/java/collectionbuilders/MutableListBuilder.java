package collectionbuilders;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that is built then frozen: once readOnly is set, checkMutable throws. A builder can
 * also be a view over another builder's list (backingList), which cannot be frozen on its own.
 */
public final class MutableListBuilder<E> extends ArrayList<E> {
    public static final MutableListBuilder<Object> EMPTY = new MutableListBuilder<>();

    static {
        EMPTY.readOnly = true;
    }

    public List<E> backingList;
    public boolean readOnly;
    /** The number of elements. */
    public int length;

    public void checkMutable() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(E e) {
        checkMutable();
        length++;
        return super.add(e);
    }
}
