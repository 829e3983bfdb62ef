package my.game.sntat;

import java.util.ArrayList;

/**
 * The stories of one user, shown as one avatar in the story strip. key and userCode are the
 * owner's referral code, by which groups of the same user are merged.
 */
public class StoryGroup {
    /** Id of the group's last read story. */
    public final String id;
    public final String ownerCode, key, userCode;
    public final String profileImage;
    public final String badgeImage;
    public final String date;
    public ArrayList<StoryItem> items;
    public final String userName;
    /** Frame picture, or "false" for none. */
    public final String frame, border;
    /** Set for a group that came in after the list was loaded; its avatar ring is coloured. */
    public boolean highlighted;

    public StoryGroup(String id, String ownerCode, String profileImage, String badgeImage, String date,
                      ArrayList<StoryItem> items, String userName, String frame) {
        this.id = id;
        this.ownerCode = key = userCode = ownerCode;
        this.profileImage = profileImage;
        this.badgeImage = badgeImage;
        this.date = date;
        this.items = items;
        this.userName = userName;
        this.frame = border = frame;
    }
}
