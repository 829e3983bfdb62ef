package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of server posts. */
public final class Methods {
    private Methods() {}

    /**
     * A server date such as "2024-05-01T10:20:30.000000Z" in the app's stamp format
     * "yyyyMMdd_HHmmss" (local time), e.g. "20240501_102030" in UTC. A text that does not parse
     * is returned as it is.
     */
    public static String formatIsoDate(String isoDate) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.ENGLISH)
                    .parse(isoDate.replace("Z", "+0000").replaceAll("(\\.\\d{3})\\d+", "$1"));
            return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(date);
        } catch (Exception e) {
            return isoDate;
        }
    }
}
