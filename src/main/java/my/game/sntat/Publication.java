/*
 * Holds one feed post and implements Serializable. Three constructors cover full data; data
 * without a type or share link, which sets typePub to "news" and shareLink to empty; and that same
 * form without language. fromJson first builds an instance with the full constructor filled with
 * nulls. It then overwrites twelve mutable fields from the JSON object and appends each media uri.
 */
package my.game.sntat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Publication implements Serializable {
    public String id;
    public String userName;
    public String userImage;
    public String textPub;
    public final String publishDate;
    /**
     * The reference is final, but the list itself is mutable; fromJson adds entries into the list
     * passed to the constructor.
     */
    public final List mediaUris;
    public String nbrComment;
    public String nbrLike;
    public String codeParrinage;
    public String typePub;
    public String likeType;
    public String type;
    public String trend;
    public String badge;
    public final String postTime;
    public final String shareLink;
    public String language;
    public final String authorCode;
    /** Set to "true" once a report of this publication went through. */
    public String requestDone;

    /**
     * Full constructor; typePub sits between codeParrinage and likeType here and the shorter
     * constructors drop it, so argument positions differ between them.
     */
    public Publication(String userName, String userImage, String textPub,
                       ArrayList mediaUris, String nbrComment, String nbrLike,
                       String codeParrinage, String typePub, String likeType, String id,
                       String type, String badge, String trend, String publishDate,
                       String postTime, String shareLink, String language, String authorCode) {
        this.id = id;
        this.userName = userName;
        this.userImage = userImage;
        this.textPub = textPub;
        this.publishDate = publishDate;
        this.mediaUris = mediaUris;
        this.nbrComment = nbrComment;
        this.nbrLike = nbrLike;
        this.codeParrinage = codeParrinage;
        this.typePub = typePub;
        this.likeType = likeType;
        this.type = type;
        this.trend = trend;
        this.badge = badge;
        this.postTime = postTime;
        this.shareLink = shareLink;
        this.language = language;
        this.authorCode = authorCode;
    }

    /**
     * typePub is always "news" and shareLink the empty string for this form.
     */
    public Publication(String userName, String userImage, String textPub, ArrayList mediaUris,
                       String nbrComment, String nbrLike, String codeParrinage, String likeType,
                       String id, String type, String badge, String trend,
                       String publishDate, String postTime, String language, String authorCode) {
        this.id = id;
        this.userName = userName;
        this.userImage = userImage;
        this.textPub = textPub;
        this.publishDate = publishDate;
        this.mediaUris = mediaUris;
        this.nbrComment = nbrComment;
        this.nbrLike = nbrLike;
        this.codeParrinage = codeParrinage;
        this.typePub = "news";
        this.likeType = likeType;
        this.type = type;
        this.trend = trend;
        this.badge = badge;
        this.postTime = postTime;
        this.shareLink = "";
        this.language = language;
        this.authorCode = authorCode;
    }

    /**
     * Same as the previous form, except that language is never set and stays null.
     */
    public Publication(String userName, String userImage, String textPub, ArrayList mediaUris,
                       String nbrComment, String nbrLike, String codeParrinage, String likeType,
                       String id, String type, String badge, String trend,
                       String publishDate, String postTime, String authorCode) {
        this.id = id;
        this.userName = userName;
        this.userImage = userImage;
        this.textPub = textPub;
        this.publishDate = publishDate;
        this.mediaUris = mediaUris;
        this.nbrComment = nbrComment;
        this.nbrLike = nbrLike;
        this.codeParrinage = codeParrinage;
        this.typePub = "news";
        this.likeType = likeType;
        this.type = type;
        this.trend = trend;
        this.badge = badge;
        this.postTime = postTime;
        this.shareLink = "";
        this.authorCode = authorCode;
    }

    /**
     * Every key read with getString must exist or JSONException is thrown, and a missing mediaUri
     * array throws too. publishDate, postTime, shareLink, authorCode, language and requestDone
     * stay null because no JSON value is read for them.
     */
    public static Publication fromJson(JSONObject jsonObject) throws JSONException {
        // The nulls are overwritten below where JSON supplies a value; the fresh ArrayList is the
        // list media uris get appended to.
        Publication comment = new Publication(null, null, null,
                new ArrayList<String>(), null, null,
                null, null, null, null, null,
                null, null, null,
                null, null,
                null, null);

        comment.id = jsonObject.getString("id");
        comment.userName = jsonObject.getString("userName");
        comment.userImage = jsonObject.getString("userImage");
        comment.textPub = jsonObject.getString("textPub");
        comment.nbrComment = jsonObject.getString("nbrComment");
        comment.nbrLike = jsonObject.getString("nbrLike");
        comment.codeParrinage = jsonObject.getString("codeParrinage");
        // typePub read from JSON replaces the null passed in, so objects built here do not get the
        // "news" default.
        comment.typePub = jsonObject.getString("typePub");
        comment.likeType = jsonObject.getString("likeType");
        comment.type = jsonObject.getString("type");
        comment.trend = jsonObject.getString("trend");
        comment.badge = jsonObject.getString("badge");

        // Entries are appended in array order; an empty array leaves mediaUris empty.
        JSONArray mediaArray = jsonObject.getJSONArray("mediaUri");
        for (int i = 0; i < mediaArray.length(); i++) {
            String uri = mediaArray.getString(i);
            comment.mediaUris.add(uri);
        }
        return comment;
    }
}
