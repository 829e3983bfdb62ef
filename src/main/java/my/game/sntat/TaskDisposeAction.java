/*
 * Wraps a task id in an RxJava 3 Action, so that running it disposes that task through
 * LiveVar.diposeTask. The kind value only selects a switch branch. Every branch, default included,
 * makes the same call with the same id, so the outcome does not depend on kind.
 */
package my.game.sntat;

import io.reactivex.rxjava3.functions.Action;

public final class TaskDisposeAction implements Action {
    public final int kind;
    public final long taskId;

    /**
     * Arguments come in the order taskId, then kind; both are stored final and stay fixed for the
     * life of this action.
     */
    public TaskDisposeAction(long taskId, int kind) {
        this.kind = kind;
        this.taskId = taskId;
    }

    /**
     * run takes no arguments, which is why the id is captured at construction. Each invocation
     * repeats the dispose call, so running the action twice calls diposeTask twice. Any unchecked
     * exception from diposeTask propagates out of run to its caller.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        long taskId = this.taskId;
        // Cases 0 through 28 each hold only the dispose call, and case 11 first reads
        // LoginActivity.DEFAULT_FLAG into a local. Behaviour specific to one kind would go in that
        // kind's case; at present no case differs in effect.
        switch (kind) {
            case 0:
                LiveVar.diposeTask(taskId);
                break;
            case 1:
                LiveVar.diposeTask(taskId);
                break;
            case 2:
                LiveVar.diposeTask(taskId);
                break;
            case 3:
                LiveVar.diposeTask(taskId);
                break;
            case 4:
                LiveVar.diposeTask(taskId);
                break;
            case 5:
                LiveVar.diposeTask(taskId);
                break;
            case 6:
                LiveVar.diposeTask(taskId);
                break;
            case 7:
                LiveVar.diposeTask(taskId);
                break;
            case 8:
                LiveVar.diposeTask(taskId);
                break;
            case 9:
                LiveVar.diposeTask(taskId);
                break;
            case 10:
                LiveVar.diposeTask(taskId);
                break;
            case 11:
                int ignoredFlag = LoginActivity.DEFAULT_FLAG;
                LiveVar.diposeTask(taskId);
                break;
            case 12:
                LiveVar.diposeTask(taskId);
                break;
            case 13:
                LiveVar.diposeTask(taskId);
                break;
            case 14:
                LiveVar.diposeTask(taskId);
                break;
            case 15:
                LiveVar.diposeTask(taskId);
                break;
            case 16:
                LiveVar.diposeTask(taskId);
                break;
            case 17:
                LiveVar.diposeTask(taskId);
                break;
            case 18:
                LiveVar.diposeTask(taskId);
                break;
            case 19:
                LiveVar.diposeTask(taskId);
                break;
            case 20:
                LiveVar.diposeTask(taskId);
                break;
            case 21:
                LiveVar.diposeTask(taskId);
                break;
            case 22:
                LiveVar.diposeTask(taskId);
                break;
            case 23:
                LiveVar.diposeTask(taskId);
                break;
            case 24:
                LiveVar.diposeTask(taskId);
                break;
            case 25:
                LiveVar.diposeTask(taskId);
                break;
            case 26:
                LiveVar.diposeTask(taskId);
                break;
            case 27:
                LiveVar.diposeTask(taskId);
                break;
            case 28:
                LiveVar.diposeTask(taskId);
                break;
            // Negative kinds and values above 28 fall here and still dispose the task.
            default:
                LiveVar.diposeTask(taskId);
                break;
        }
    }
}
