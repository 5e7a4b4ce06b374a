package mx.com.ia.cinepolis4.utils;

import java.util.Locale;

public class StringUtils {

    /**
     * Capitalises the first letter of each word and lowercases the rest: "ADULTO GENERAL" gives
     * "Adulto General". Spaces are kept as they are. Null gives null.
     */
    public static String toDisplayCase(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }

    /**
     * A distance in kilometres, rounded to one decimal with a dot: 3.46 gives "3.5 km".
     */
    public static String roundDistance(double km) {
        return String.format(Locale.US, "%.1f km", km);
    }
}
