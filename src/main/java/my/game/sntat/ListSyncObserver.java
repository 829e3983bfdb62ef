/*
 * A LiveData observer that hands each changed list to a StoreListTask running on a new
 * single-thread executor. The mode picks the task kind: 0 gives task kind 1, 1 gives 3, 2 gives 0,
 * and any other value gives 2.
 */
package my.game.sntat;

import androidx.lifecycle.Observer;

import com.android.volley.RequestQueue;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ListSyncObserver implements Observer {
    public final int mode;

    public ListSyncObserver(int mode) {
        this.mode = mode;
    }

    @Override
    public void onChanged(Object object) {

        ExecutorService executor;
        // Arrow cases do not fall through, so each change submits exactly one task.
        switch (mode) {
            case 0 -> {
                List<Object> fileMessageList = (List<Object>) object;
                RequestQueue requestQueue = MyApplication.requestQueue;
                // A new executor is made for every change and is also passed to the task it runs.
                executor = Executors.newSingleThreadExecutor();
                executor.submit(new StoreListTask(fileMessageList, executor, 1));
            }
            case 1 -> {
                List<Object> favoritList = (List<Object>) object;
                RequestQueue requestQueue = MyApplication.requestQueue;
                executor = Executors.newSingleThreadExecutor();
                executor.submit(new StoreListTask(favoritList, executor, 3));
            }
            case 2 -> {
                List<Object> basketList = (List<Object>) object;
                RequestQueue requestQueue = MyApplication.requestQueue;
                executor = Executors.newSingleThreadExecutor();
                executor.submit(new StoreListTask(basketList, executor, 0));
            }
            default -> {
                RequestQueue requestQueue = MyApplication.requestQueue;
                List<Object> commentList = (List<Object>) object;
                executor = Executors.newSingleThreadExecutor();
                executor.submit(new StoreListTask(commentList, executor, 2));
            }
        }

    }

}
