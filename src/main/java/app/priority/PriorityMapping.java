package app.priority;

import util.StringFormatter;

import android.util.SparseArray;

import java.util.HashMap;

import transport.Priority;

public abstract class PriorityMapping {

    // các giá trị không đổi mà có thể đọc trong suốt ứng dụng
    public static final HashMap<Priority, Integer> valueByPriority;
    public static final SparseArray<Priority> priorityByValue;

    /**
     Khởi tạo ánh xạ giữa kiểu Priority và biểu diễn số nguyên, cùng ánh xạ ngược lại.
     */
    static {
        // khởi tạo ánh xạ mặc định
        valueByPriority = new HashMap<>();
        // These numbers are the external form, so changing one changes what fromValue returns for
        // that number.
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // tạo ánh xạ ngược từ giá trị sang kiểu Priority
        priorityByValue = new SparseArray<>();
        // The reverse map is built from the forward one so the two cannot disagree. If two
        // priorities shared a value, only one would survive in it.
        for (Priority priority : valueByPriority.keySet()) {
            final Integer value = valueByPriority.get(priority);
            // HashMap order is arbitrary, but append falls back to a normal insert when keys
            // arrive out of order.
            priorityByValue.append(value, priority);
        }
    }

    /**
     Chuyển đổi mức ưu tiên thành biểu diễn số nguyên.

     @param priority giá trị của enum Priority cần ánh xạ
     @return biểu diễn số nguyên của mức ưu tiên
     @throws IllegalStateException nếu bản đồ thiếu một giá trị
     */
    public static int toValue(Priority priority) {
        final Integer value = valueByPriority.get(priority);
        // Any Priority not listed in the static block, or null, ends up here.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     Chuyển đổi số nguyên thành mức ưu tiên.

     @param value biểu diễn số nguyên của một mức ưu tiên
     @return một trong số các giá trị của kiểu Priority
     @throws IllegalArgumentException nếu không có ánh xạ cho giá trị đã cho
     */
    public static Priority fromValue(int value) {
        // Only 0, 1 and 2 map to a priority, and any other int throws.
        final Priority priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException(StringFormatter.concat("Unknown Priority for value ", value));
        }
        return priority;
    }
}
