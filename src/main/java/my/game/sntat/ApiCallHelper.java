package my.game.sntat;

import retrofit2.Call;

/** Sends a room request; the reply goes to ActivityCallback with the given request type. */
public final class ApiCallHelper {
    private ApiCallHelper() {}

    @SuppressWarnings("unchecked")
    public static void enqueue(RoomChattingActivity activity, int requestType, Call call) {
        call.enqueue(new ActivityCallback(activity, requestType));
    }
}
