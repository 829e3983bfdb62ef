package my.game.sntat;

/**
 * Client the room service keeps while it refreshes the room's media token every five seconds
 * (RoomTokenTask); a new one is made for each live connection.
 */
public class RoomTokenClient {
}
