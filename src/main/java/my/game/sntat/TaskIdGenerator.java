package my.game.sntat;

/** Ids for the tasks registered in LiveVar (the same sequence as DisposableTaskInfo.nextId). */
public final class TaskIdGenerator {
    private TaskIdGenerator() {}

    public static long nextId() {
        return DisposableTaskInfo.nextId();
    }

    public static long newId() {
        return DisposableTaskInfo.nextId();
    }
}
