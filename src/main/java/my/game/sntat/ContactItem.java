package my.game.sntat;

/**
 * A row of the support screens: a support module (id and name), a question of the FAQ with its
 * answer and module id, or a message to the admin with its answer, status (type, 1 when answered)
 * and picture. Values a constructor does not take stay null (type 0).
 */
public class ContactItem {
    public final String id;
    /** Module name or question. */
    public final String title;
    /** Answer. */
    public final String subtitle;
    public final int type;
    public final String imageUrl;

    public ContactItem(String id, String title) {
        this(id, title, null, 0, null);
    }

    public ContactItem(String title, String subtitle, String id) {
        this(id, title, subtitle, 0, null);
    }

    public ContactItem(int type, String title, String subtitle, String imageUrl) {
        this(null, title, subtitle, type, imageUrl);
    }

    private ContactItem(String id, String title, String subtitle, int type, String imageUrl) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.imageUrl = imageUrl;
    }

    public String getQuestion() {
        return title;
    }

    public String getAnswer() {
        return subtitle;
    }

    public String getId() {
        return id;
    }
}
