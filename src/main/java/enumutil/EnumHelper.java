package enumutil;

/** Values of an int enumeration. */
public final class EnumHelper {
    private EnumHelper() {}

    /** The values 1 to count, in order. */
    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }
}
