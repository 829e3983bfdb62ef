/*
 * A Binder that gives bound clients a direct reference to the RoomChattingService instance.
 */
package my.game.sntat;

import android.os.Binder;

public final class LocalBinder extends Binder {
	public final RoomChattingService service;

	public LocalBinder(RoomChattingService roomChattingService) {
		this.service = roomChattingService;
	}
}
