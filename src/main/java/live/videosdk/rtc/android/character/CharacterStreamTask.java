package live.videosdk.rtc.android.character;

import live.videosdk.rtc.android.Stream;

/**
 * Runnable posted by Character.addStream with 0 and deleteStream with 1. Only 0 means enabled, and
 * any other value means disabled.
 */
public final class CharacterStreamTask implements Runnable {
    public final Character character;
    public final Stream stream;
    public final int t;

    public CharacterStreamTask(Character character, Stream stream, int i) {
        this.t = i;
        this.character = character;
        this.stream = stream;
    }

    @Override
    public final void run() {
        switch (this.t) {
            case 0:
                Character.notifyStreamEnabled(this.character, this.stream);
                return;
            default:
                Character.notifyStreamDisabled(this.character, this.stream);
                return;
        }
    }
}
