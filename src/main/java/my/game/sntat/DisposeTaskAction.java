/*
 * An RxJava Action that passes its taskId to LiveVar.diposeTask when run. The kind given at
 * construction selects a switch case, but every case, default included, makes that same call, so
 * the effect is the same for any kind.
 */
package my.game.sntat;

import io.reactivex.rxjava3.functions.Action;

public final class DisposeTaskAction implements Action {
    /**
     * Selects the switch case in run. Values 0 to 28 have explicit cases and anything else goes to
     * default, with the same outcome.
     */
    public final int kind;
    /**
     * Passed unchanged to LiveVar.diposeTask on each run.
     */
    public final long taskId;

    /**
     * The argument order is taskId, then kind.
     */
    public DisposeTaskAction(long taskId, int kind) {
        this.kind = kind;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j = this.taskId;
        // Cases 0, 1 and 7 also read an INITIAL_STATE constant into a local before the call;
        // nothing else differs between cases.
        switch (i) {
            case 0:
                int i2 = AcceuilChatRoomActivity.INITIAL_STATE;
                LiveVar.diposeTask(j);
                return;
            case 1:
                int i3 = AcceuilChatRoomActivity.INITIAL_STATE;
                LiveVar.diposeTask(j);
                return;
            case 2:
                LiveVar.diposeTask(j);
                return;
            case 3:
                LiveVar.diposeTask(j);
                return;
            case 4:
                LiveVar.diposeTask(j);
                return;
            case 5:
                LiveVar.diposeTask(j);
                return;
            case 6:
                LiveVar.diposeTask(j);
                return;
            case 7:
                int i4 = ChoixLoginActivity.INITIAL_STATE;
                LiveVar.diposeTask(j);
                return;
            case 8:
                LiveVar.diposeTask(j);
                return;
            case 9:
                LiveVar.diposeTask(j);
                return;
            case 10:
                LiveVar.diposeTask(j);
                return;
            case 11:
                LiveVar.diposeTask(j);
                return;
            case 12:
                LiveVar.diposeTask(j);
                return;
            case 13:
                LiveVar.diposeTask(j);
                return;
            case 14:
                LiveVar.diposeTask(j);
                return;
            case 15:
                LiveVar.diposeTask(j);
                return;
            case 16:
                LiveVar.diposeTask(j);
                return;
            case 17:
                LiveVar.diposeTask(j);
                return;
            case 18:
                LiveVar.diposeTask(j);
                return;
            case 19:
                LiveVar.diposeTask(j);
                return;
            case 20:
                LiveVar.diposeTask(j);
                return;
            case 21:
                LiveVar.diposeTask(j);
                return;
            case 22:
                LiveVar.diposeTask(j);
                return;
            case 23:
                LiveVar.diposeTask(j);
                return;
            case 24:
                LiveVar.diposeTask(j);
                return;
            case 25:
                LiveVar.diposeTask(j);
                return;
            case 26:
                LiveVar.diposeTask(j);
                return;
            case 27:
                LiveVar.diposeTask(j);
                return;
            case 28:
                LiveVar.diposeTask(j);
                return;
            default:
                LiveVar.diposeTask(j);
                return;
        }
    }
}
