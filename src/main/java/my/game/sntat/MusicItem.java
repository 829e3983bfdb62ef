package my.game.sntat;

/**
 * A track of a room's play list: its file name (musicUrl), whether it is the current track
 * ("true"/"false"), whether the room is playing (played), its 1-based position (musicId) and its
 * id ("none" while nothing plays).
 */
public class MusicItem {
    public final String musicUrl;
    public final String current;
    public final boolean played;
    public final int musicId;
    public final String id;

    public MusicItem(String musicUrl, String current, boolean played, int musicId, String id) {
        this.musicUrl = musicUrl;
        this.current = current;
        this.played = played;
        this.musicId = musicId;
        this.id = id;
    }
}
