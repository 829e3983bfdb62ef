/*
 * A timer task that checks whether the service's SocketManager is connected. When it is not, the
 * task installs a fresh SocketListener, opens a new OkHttp WebSocket to Utils.webSocketUrl, and
 * sends the stored message on it. When it is connected, each run does nothing.
 */
package my.game.sntat;

import java.util.TimerTask;

import okhttp3.Request;

public final class TokenPollTask extends TimerTask {

    public final RoomChattingService service;
    public final String message;

    public TokenPollTask(RoomChattingService service, String message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        SocketManager manager = service.socketManager;
        if (!manager.connected) {
            manager.listener = new SocketListener(manager);
            Request request = new Request.Builder().url(Utils.webSocketUrl).build();
            SocketListener listener = manager.listener;
            manager.socket = manager.httpClient.newWebSocket(request, listener);
            manager.socket.send(message);
        }
    }
}
