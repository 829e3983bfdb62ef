/*
 * Android broadcast receiver that hands every intent it receives to the ListChatFriendActivity it
 * was built with, by calling that activity's handleBroadcast.
 */
package my.game.sntat;

/**
 * Every receiverType forwards the intent unchanged to handleBroadcast, so the type never changes
 * behaviour.
 */
public final class ChatBroadcastReceiver extends android.content.BroadcastReceiver {
    public final int receiverType;
    /**
     * The activity passed to the constructor, held by a strong reference for as long as this
     * receiver object lives.
     */
    public final ListChatFriendActivity activity;

    public ChatBroadcastReceiver(ListChatFriendActivity activity, int i) {
        this.receiverType = i;
        this.activity = activity;
    }

    @Override
    public final void onReceive(android.content.Context context, android.content.Intent intent) {
        switch (this.receiverType) {
            case 0:
                this.activity.handleBroadcast(intent);
                break;
            default:
                this.activity.handleBroadcast(intent);
                break;
        }
    }
}
