/*
 * Keeps the connected flag of a SocketManager in step with an OkHttp WebSocket. Opening sets the
 * flag to true, while closing, closed and failure set it to false. Incoming messages are only
 * passed on to the base class.
 */
package my.game.sntat;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class SocketListener extends WebSocketListener {
	public final SocketManager client;

	@Override
	public final void onClosed(WebSocket socket, int code, String reason) {
		super.onClosed(socket, code, reason);
		client.connected = false;
	}

	@Override
	public final void onClosing(WebSocket socket, int code, String reason) {
		super.onClosing(socket, code, reason);
		client.connected = false;
		// Answers the peer's close with code 1000, the normal-closure status, so that the close
		// handshake completes.
		socket.close(1000, null);
	}

	@Override
	public final void onFailure(WebSocket socket, Throwable t, Response response) {
		super.onFailure(socket, t, response);
		client.connected = false;
	}

	@Override // okhttp3.WebSocketListener
	public final void onMessage(WebSocket socket, String text) {
		super.onMessage(socket, text);
	}

	@Override // okhttp3.WebSocketListener
	public final void onMessage(WebSocket socket, ByteString bytes) {
		super.onMessage(socket, bytes);
	}

	@Override
	public final void onOpen(WebSocket socket, Response response) {
		super.onOpen(socket, response);
		// The flag is set only after the base handler runs.
		client.connected = true;
	}

	public SocketListener(SocketManager manager) {
		super();
		this.client = manager;
	}
}
