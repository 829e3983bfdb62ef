package my.game.sntat;

/** The name the invitations screen uses for an {@link InvitationItem}. */
public class Invitation extends InvitationItem {
    public Invitation(String text, String profileImageUrl, String id, String badgeUrl, String frameUrl) {
        super(text, profileImageUrl, id, badgeUrl, frameUrl);
    }
}
