package my.game.sntat;

/**
 * A chat room of the room lists, from the back end's room map ("name", "id", "image",
 * "affiliations_count", "owner", "fav", "background", "admin", "maxAffiliations", "micro",
 * "top"). Flags are "true"/"false". Each group of names on one line holds the same value.
 */
public class RoomItem {
    public final String name;
    public final String id, groupId, roomId;
    public final String image, imageUrl;
    public final String usersCount, numberUser, count;
    public final String owner;
    public final String favorite;
    public final String background;
    /** "true" when the current user is an admin of the room; updated when the user joins it. */
    public String isAdmin;
    public final int maxAffiliations;
    public final String microExist;
    public final String top, protectedRoom;

    public RoomItem(String name, String id, String image, String usersCount, String owner, String favorite,
                    String background, String isAdmin, int maxAffiliations, String microExist, String top) {
        this.name = name;
        this.id = groupId = roomId = id;
        this.image = imageUrl = image;
        this.usersCount = numberUser = count = usersCount;
        this.owner = owner;
        this.favorite = favorite;
        this.background = background;
        this.isAdmin = isAdmin;
        this.maxAffiliations = maxAffiliations;
        this.microExist = microExist;
        this.top = protectedRoom = top;
    }
}
