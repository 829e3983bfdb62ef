package my.game.sntat;

/**
 * A user who reacted to a publication or comment, shown in the reactions list with the icon of
 * the reaction (a drawable id). Built from the back end's map ("name", "image", "codeparrainage",
 * "badge", "border"). Each group of names on one line holds the same value.
 */
public class FriendInfo {
    public final String name;
    public final String imageUrl;
    public final int iconRes;
    /** The user's referral code. */
    public final String code, userId, friendCode;
    public final String badgeUrl;
    /** Frame picture, or "false" for none. */
    public final String frameUrl, cadreUrl;

    public FriendInfo(String name, String imageUrl, int iconRes, String code, String badgeUrl, String frameUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.iconRes = iconRes;
        this.code = userId = friendCode = code;
        this.badgeUrl = badgeUrl;
        this.frameUrl = cadreUrl = frameUrl;
    }
}
