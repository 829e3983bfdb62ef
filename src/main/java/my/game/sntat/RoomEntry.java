package my.game.sntat;

/**
 * A gift sent in a room, as the room's gift strip shows it: gift picture, sender's badge (null
 * for none), sender (from), receiver (to) and number of gifts. The room screen fills it.
 */
public class RoomEntry {
    public String image;
    public String badge;
    public String from;
    public String to;
    public String number;
}
