/*
 * Immutable record of fourteen string fields, with three constructors that fill more fields as
 * they take more arguments. Fields a constructor does not take are set to empty strings. The
 * exception is label, which is null in the two shorter constructors.
 */
package my.game.sntat;

public final class StoryInfo {

    public final String name;
    public final String image;
    public final String codeParrainage;
    public final String badge;
    public final String border;
    public final String special;
    public final String topCount;
    public final String subtitle;
    public final String note;
    public final String code;
    public final String extra;
    public final String extraTwo;
    public final String label;
    public final String tag;

    /**
     * Eight arguments: border, special, topCount, subtitle and note become "" and label becomes
     * null. code comes first in the argument list although the fields declare name first.
     */
    public StoryInfo(String code, String name, String image, String codeParrainage, String badge, String extra, String extraTwo, String tag) {
        this.name= name;
        this.image = image;
        this.codeParrainage = codeParrainage;
        this.badge = badge;
        this.border = "";
        this.special = "";
        this.topCount = "";
        this.subtitle = "";
        this.note = "";
        this.code = code;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.label = null;
        this.tag = tag;
    }

    /**
     * Ten arguments: special and topCount follow badge. border, subtitle and note stay "" and
     * label stays null.
     */
    public StoryInfo(String code, String name, String image, String codeParrainage, String badge, String special, String topCount, String extra, String extraTwo, String tag) {
        this.name= name;
        this.image = image;
        this.codeParrainage = codeParrainage;
        this.badge = badge;
        this.border = "";
        this.special = special;
        this.topCount = topCount;
        this.subtitle = "";
        this.note = "";
        this.code = code;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.label = null;
        this.tag = tag;
    }

    /**
     * Fourteen arguments set every field, and subTitle is stored in subtitle. Only this
     * constructor can give label a value.
     */
    public StoryInfo(String code, String name, String image, String codeParrainage,
                     String badge, String border, String special, String topCount,
                     String subTitle, String note, String extra, String extraTwo, String label, String tag) {
        this.name= name;
        this.image = image;
        this.codeParrainage = codeParrainage;
        this.badge = badge;
        this.border = border;
        this.special = special;
        this.topCount = topCount;
        this.subtitle = subTitle;
        this.note = note;
        this.code = code;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.label = label;
        this.tag = tag;
    }
}
