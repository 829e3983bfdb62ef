/*
 * Runnable that holds three untyped arguments whose meaning depends on the mode. Mode 0 answers a
 * server request through RoomClient$3, modes 1 to 3 run RoomClient work with spans or
 * configurations, and any other mode runs a RoomClient task on two strings. Because the arguments
 * are plain Object, the caller must supply types that match the mode.
 */
package live.videosdk.rtc.android.lib;

import io.opentelemetry.api.trace.Span;

import live.videosdk.rtc.android.character.CharacterConfig;
import live.videosdk.rtc.android.lib.transcription.TranscriptionConfig;

import messages.ServerRequest;

import org.protoojs.droid.Peer$ServerRequestHandler;

public final class MultiArgTask implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;
    /**
     * The casts in run check types only when the task runs, so a mismatch shows up as
     * ClassCastException on whatever thread executes it, not at construction.
     */
    public final Object third;

    public MultiArgTask(Object obj, Object other, Object last, int i) {
        this.mode = i;
        this.first = obj;
        this.second = other;
        this.third = last;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                RoomClient$3.handleServerRequest((RoomClient$3) first, (ServerRequest) second, (Peer$ServerRequestHandler) third);
                return;
            case 1:
                RoomClient.runSpanPairTask((RoomClient) first, (Span) second, (Span) third);
                return;
            case 2:
                RoomClient.runCharacterConfigTask((RoomClient) first, (CharacterConfig) second, (Span) third);
                return;
            case 3:
                RoomClient.runTranscriptionConfigTask((RoomClient) first, (TranscriptionConfig) second, (Span) third);
                return;
            default:
                RoomClient.runStringPairTask((RoomClient) first, (String) second, (String) third);
                return;
        }
    }
}
