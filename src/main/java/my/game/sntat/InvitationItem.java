package my.game.sntat;

/**
 * A friend invitation: sender's name (text), picture ("" for none), referral code (id), badge and
 * frame ("false" for none).
 */
public class InvitationItem {
    public final String text;
    public final String profileImageUrl;
    public final String id;
    public final String badgeUrl;
    public final String frameUrl;

    public InvitationItem(String text, String profileImageUrl, String id, String badgeUrl, String frameUrl) {
        this.text = text;
        this.profileImageUrl = profileImageUrl;
        this.id = id;
        this.badgeUrl = badgeUrl;
        this.frameUrl = frameUrl;
    }
}
