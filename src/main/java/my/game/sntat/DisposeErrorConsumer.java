/*
 * Disposes a task when an RxJava stream reports an error: accept casts the incoming value to
 * Throwable and passes the stored taskId to LiveVar.diposeTask. The switch on kind has 29 numbered
 * cases, 0 through 28, plus a default. Each one runs those same two steps, so the outcome depends
 * only on taskId.
 */
package my.game.sntat;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Implemented against the raw Consumer type, so accept receives a plain Object and its type is
 * checked only by the cast in each branch.
 */
public final class DisposeErrorConsumer implements Consumer {
    /**
     * Only selects a switch branch. Because every branch does the same work, no value of kind
     * changes what happens.
     */
    public final int kind;
    /**
     * Handed unchanged to LiveVar.diposeTask on each call to accept. The same id is used however
     * many times accept runs.
     */
    public final long taskId;

    /**
     * Builds a disposer consumer.
     *
     * @param taskId id of the task to dispose
     * @param kind consumer branch selector
     */
    public DisposeErrorConsumer(long taskId, int kind) {
        this.kind = kind;
        this.taskId = taskId;
    }

    /**
     * Disposes the task once the stream reports an error.
     *
     * @param value the error reported by the stream
     */
    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        long taskId = this.taskId;
        // Every int lands somewhere: 0 to 28 hit their own case, and negatives or values above 28
        // go to default.
        switch (kind) {
            case 0: {
                // The cast runs before the dispose call. A value that is not a Throwable therefore
                // throws ClassCastException and taskId is not passed on. Every case below keeps
                // this same order.
                Throwable throwable = (Throwable)value;
               LiveVar.diposeTask(taskId);
                break;
            }
            case 1: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 2: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 3: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 4: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 5: {
                Throwable throwable = (Throwable)value;
               LiveVar.diposeTask(taskId);
                break;
            }
            case 6: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 7: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 8: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 9: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 10: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 11: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 12: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 13: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 14: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 15: {
                Throwable throwable = (Throwable)value;
               LiveVar.diposeTask(taskId);
                break;
            }
            case 16: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 17: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 18: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 19: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 20: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 21: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 22: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 23: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 24: {
                Throwable throwable = (Throwable)value;
               LiveVar.diposeTask(taskId);
                break;
            }
            case 25: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 26: {
                Throwable throwable = (Throwable)value;
               LiveVar.diposeTask(taskId);
                break;
            }
            case 27: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            case 28: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
                break;
            }
            // Covers every kind outside 0 to 28 with the same work as the numbered cases, so a new
            // kind value needs no new case to get this behavior.
            default: {
                Throwable throwable = (Throwable)value;
                LiveVar.diposeTask(taskId);
            }
        }
    }
}
