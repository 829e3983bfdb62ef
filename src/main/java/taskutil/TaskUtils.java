package taskutil;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;

/** util.TaskUtils, plus finished tasks for the sign-in reply. */
public final class TaskUtils extends util.TaskUtils {
    private TaskUtils() {}

    /** A task already completed with the value. */
    public static <T> Task<T> forResult(T value) {
        return Tasks.forResult(value);
    }

    /** A task already failed with the exception. */
    public static <T> Task<T> forFailure(Exception failure) {
        return Tasks.forException(failure);
    }
}
