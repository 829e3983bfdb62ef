/*
 * An RxJava error consumer that disposes the task registered under taskId by calling
 * LiveVar.diposeTask. The thrown value is not inspected. Every switch branch, default included,
 * makes the same call, so any int type gives the same result.
 */
package my.game.sntat;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
	public final int type;
	public final long taskId;

	/**
	 * The constructor takes taskId first and type second, the reverse of the field declaration
	 * order.
	 */
	public ErrorConsumer(long taskId, int type) {
		this.type = type;
		this.taskId = taskId;
	}

	@Override
	public final void accept(Object th) {
		int type = this.type;
		long taskId = this.taskId;
		switch (type) {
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
				LiveVar.diposeTask(taskId);
				return;
			case 16:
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
			default:
				LiveVar.diposeTask(taskId);
				return;
		}
	}
}
