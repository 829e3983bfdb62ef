/*
 * Pairs an RxJava Disposable with a numeric id and an ended flag, and hands out ids from a static
 * counter. The counter is seeded from the largest key in LiveVar.disposableTaskInfoList, so new
 * ids follow the stored ones.
 */
package my.game.sntat;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class DisposableTaskInfo {


    /** The ID of the task. */
    public final long id;
    /** The Disposable backing the task. */
    public final Disposable disposable;
    /** Boolean flag indicating whether the task has ended. */
    public Boolean taskEnded ;
    /**
     * Next id to hand out; 0 means it has not been seeded yet.
     */
    public static long nextId ;

    public DisposableTaskInfo(Disposable disposable, long id) {
        this.id = id;
        this.disposable = disposable;
        taskEnded = false;
    }

    public synchronized static long nextId() {
        // Seeds only while the counter is 0: with keys 3 and 7 stored, the first call returns 8
        // and the next returns 9; with no stored keys it returns 0, then 1.
        if (nextId == 0) {
            Map<Long, DisposableTaskInfo> disposableTaskInfoList = LiveVar.disposableTaskInfoList;
            if (disposableTaskInfoList != null && !disposableTaskInfoList.isEmpty()) {
                long max = Collections.max(new ArrayList<Long>(LiveVar.disposableTaskInfoList.keySet()));
                nextId = max + 1;
            }
        }
        return nextId ++;
    }

    public final void cancel() {
        // The flag is set even when the Disposable is null or already disposed.
        taskEnded = true;
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public String toString() {
        return "DisposableTaskInfo{" + "id="+id+", disposable=" + disposable + ", taskEnded="+ taskEnded +'}';
    }
}
