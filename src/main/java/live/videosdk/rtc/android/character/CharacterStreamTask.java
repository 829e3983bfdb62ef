/*
 * Defers a stream enable or disable callback for a Character; Character.addStream posts code 0 and
 * deleteStream posts code 1 to the main handler.
 */
package live.videosdk.rtc.android.character;

import live.videosdk.rtc.android.Stream;

public final class CharacterStreamTask implements Runnable {
    public final Character character;
    public final Stream stream;
    public final int dispatchCode;

    public CharacterStreamTask(Character character, Stream stream, int dispatchCode) {
        this.dispatchCode = dispatchCode;
        this.character = character;
        this.stream = stream;
    }

    @Override
    public final void run() {
        // Code 0 calls notifyStreamEnabled; any other code, such as the 1 that deleteStream uses,
        // calls notifyStreamDisabled.
        switch (this.dispatchCode) {
            case 0:
                Character.notifyStreamEnabled(this.character, this.stream);
                return;
            default:
                Character.notifyStreamDisabled(this.character, this.stream);
                return;
        }
    }
}
