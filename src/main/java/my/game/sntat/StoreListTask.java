/*
 * Runnable that stores a list into one of four LiveVar lists chosen by mode, then shuts down the
 * executor it was given.
 */
package my.game.sntat;

import com.android.volley.RequestQueue;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class StoreListTask implements Runnable {
    public final int mode;
    public final ExecutorService executor;
    public final List list;

    public StoreListTask(List list, ExecutorService executor,int mode) {
        this.mode= mode;
        this.list = list;
        this.executor = executor;
    }

    @Override
    public void run() {
        RequestQueue requestQueue = MyApplication.requestQueue;
        // 0 sets the admin room list, 1 the list of all rooms, 2 the MessageRm list, and any other
        // value the compteur list.
        switch(mode){
            case 0:
                LiveVar.setAdminRoomList(list);
                break;
            case 1:
                LiveVar.setAllRoomsList(list);
                break;

            case 2:
                LiveVar.setMessageRmList(list);
                break;

            default:
                LiveVar.setCompteurList(list);
                break;
        }
        // shutdown lets tasks already queued finish but rejects new ones, so the executor cannot
        // be reused after this run.
        executor.shutdown();
    }

}
