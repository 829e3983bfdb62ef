package my.game.sntat;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ParcelCreator;

/**
 * A question of the question game: type ("Choix" for four choices, else true/false), text
 * (question), level, code (the question's id, replaced by the id the back end answers with) and
 * the four choices. Parcelable, so the questions travel in an Intent.
 */
public class FallbackParcelable implements Parcelable {
    /** {@link ParcelCreator} builds this type for any kind outside its list, such as -1. */
    public static final Parcelable.Creator<Object> CREATOR = new ParcelCreator(-1);

    public final String type;
    public final String question, text;
    public final String level;
    public String code;
    public final String choice1, choice2, choice3, choice4;

    public FallbackParcelable(String type, String question, String level, String code, String choice1,
                              String choice2, String choice3, String choice4) {
        this.type = type;
        this.question = text = question;
        this.level = level;
        this.code = code;
        this.choice1 = choice1;
        this.choice2 = choice2;
        this.choice3 = choice3;
        this.choice4 = choice4;
    }

    /** Reads what {@link #writeToParcel} wrote, in the same order. */
    public FallbackParcelable(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        for (String s : new String[]{type, question, level, code, choice1, choice2, choice3, choice4}) {
            out.writeString(s);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
