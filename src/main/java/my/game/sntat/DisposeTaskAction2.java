/*
 * An RxJava completion action that releases the bookkeeping entry of a finished task by passing
 * its stored id to LiveVar.diposeTask. Every actionIndex value, including any not listed, ends in
 * that same call. The index only tells call sites apart; the room-join callbacks pass 7 to 10.
 * Those call sites pair it with an ErrorConsumer built from the same id and index for the failure
 * path.
 */
package my.game.sntat;

import io.reactivex.rxjava3.functions.Action;

public final class DisposeTaskAction2 implements Action {
    public final int actionIndex;
    /**
     * Taken from DisposableTaskInfo.nextId() by the subscriber, which also registers the
     * Disposable under it with LiveVar.addDisposableTaskInfo; run hands it back so that entry can
     * be dropped.
     */
    public final long taskId;
    public DisposeTaskAction2(long taskId, int actionIndex){
        this.actionIndex = actionIndex;
        this.taskId = taskId;
    }
    @Override
    public void run() {
        int actionIndex = this.actionIndex;
        long taskId = this.taskId;
        switch ( actionIndex){
            case 0:
                LiveVar.diposeTask(taskId);
                return;
            case 1:
                LiveVar.diposeTask(taskId);
                return;
            case 2:
                LiveVar.diposeTask(taskId);
                return;
            case 3:
                LiveVar.diposeTask(taskId);
                return;
            case 4:
                LiveVar.diposeTask(taskId);
                return;
            case 5:
                LiveVar.diposeTask(taskId);
                return;
            case 6:
                LiveVar.diposeTask(taskId);
                return;
            case 7:
                LiveVar.diposeTask(taskId);
                return;
            case 8:
                LiveVar.diposeTask(taskId);
                return;
            case 9:
                LiveVar.diposeTask(taskId);
                return;
            case 10:
                LiveVar.diposeTask(taskId);
                return;
            case 11:
                LiveVar.diposeTask(taskId);
                return;
            case 12:
                LiveVar.diposeTask(taskId);
                return;
            case 13:
                LiveVar.diposeTask(taskId);
                return;
            case 14:
                LiveVar.diposeTask(taskId);
                return;
            case 15:
                String sharedText = RoomChattingService.sharedText;
                LiveVar.diposeTask(taskId);
                return;
            case 16:
                String serviceText = RoomChattingService.sharedText;
                LiveVar.diposeTask(taskId);
                return;
            case 17:
                LiveVar.diposeTask(taskId);
                return;
            case 18:
                LiveVar.diposeTask(taskId);
                return;
            case 19:
                LiveVar.diposeTask(taskId);
                return;
            case 20:
                LiveVar.diposeTask(taskId);
                return;
            case 21:
                LiveVar.diposeTask(taskId);
                return;
            // Any index not listed above, negative values included, follows the same path.
            default:
                LiveVar.diposeTask(taskId);
                return;

        }
    }
}
