/*
 * Holds one OkHttp client created at construction, plus a WebSocket, its listener and a connected
 * flag that starts false.
 */
package my.game.sntat;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class SocketManager {
    public final OkHttpClient httpClient;
    public WebSocket socket;
    public boolean connected;
    public SocketListener listener;

    public SocketManager() {
        this.connected = false;
        this.httpClient = new OkHttpClient();
    }
}
