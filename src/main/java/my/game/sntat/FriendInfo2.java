package my.game.sntat;

/**
 * A user shown in a friend, member or top-users list, built from the back end's user map
 * ("nomprenom"/"name", "image", "codeparrainage", "badge", "codeparrainageSpecial", "border").
 * The screens read several values under more than one name: each group of names on one line
 * holds the same value.
 */
public class FriendInfo2 {
    public final String name;
    public final String image, avatar, imageUrl, pictureUrl, photoUrl;
    /** The user's referral code, which identifies the user. */
    public final String code, codeParrainage, id, userCode, userId, memberId, ownerCode;
    /**
     * Member lists: "true" for a room admin. Top users: the rank, from "0", which picks the rank
     * icon. Friend lists: empty.
     */
    public final String admin, isAdmin, orderType, value;
    public final String badge, badgeUrl;
    /** The special (shown) referral code. */
    public final String sponsor, referralCode;
    /** Top users: the user's count for the period; null for the other lists. */
    public final String count;
    /** Frame picture, or "false" for none. */
    public final String border, frame, frameUrl;

    public FriendInfo2(String name, String image, String code, String admin, String badge,
                       String sponsor, String border) {
        this(name, image, code, admin, badge, sponsor, null, border);
    }

    public FriendInfo2(String name, String image, String code, String admin, String badge,
                       String sponsor, String count, String border) {
        this.name = name;
        this.image = avatar = imageUrl = pictureUrl = photoUrl = image;
        this.code = codeParrainage = id = userCode = userId = memberId = ownerCode = code;
        this.admin = isAdmin = orderType = value = admin;
        this.badge = badgeUrl = badge;
        this.sponsor = referralCode = sponsor;
        this.count = count;
        this.border = frame = frameUrl = border;
    }
}
