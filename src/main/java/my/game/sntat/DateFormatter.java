package my.game.sntat;

/** Dates of server posts, reached as DateFormatter.Companion.formatDate. */
public final class DateFormatter {
    public static final DateFormatter Companion = new DateFormatter();

    private DateFormatter() {}

    /** See util.Methods.formatIsoDate. */
    public String formatDate(String isoDate) {
        return util.Methods.formatIsoDate(isoDate);
    }
}
