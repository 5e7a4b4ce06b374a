package com.ia.alimentoscinepolis.utils;

import com.ia.alimentoscinepolis.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the food module. The server writes "yyyy-MM-dd'T'HH:mm:ss"; texts are in Spanish, or
 * in Catalan when "current.language" is "ca-ES".
 */
public class DateUtil {

    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final Locale ES = new Locale("es", "ES");
    private static final Locale CA = new Locale("ca", "ES");

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, ES);
    }

    private static boolean isCatalan() {
        return App.getInstance().getPrefs().getString("current.language", "es-ES").equals("ca-ES");
    }

    private static String capitalize(String text) {
        return text.substring(0, 1).toUpperCase().concat(text.substring(1));
    }

    /**
     * Now, in the server format.
     */
    public static String getTodayServerFormat() {
        return format(SERVER_FORMAT).format(new Date());
    }

    public static String getTodayStringOriginFormat() {
        return getTodayServerFormat();
    }

    /**
     * Today as "yyyy-MM-dd", the date the schedules service takes.
     */
    public static String getToday() {
        return format("yyyy-MM-dd").format(new Date());
    }

    /**
     * Today as "dd/MM/yyyy", the date stored with a food order.
     */
    public static String getTodayPedidoFormat() {
        return format("dd/MM/yyyy").format(new Date());
    }

    /**
     * Today's long date, lowercase, e.g. "viernes 05 de mayo".
     */
    public static String getActualDay() {
        return new SimpleDateFormat(isCatalan() ? "EEEE dd MMMM" : "EEEE dd 'de' MMMM", isCatalan() ? CA : ES)
                .format(new Date());
    }

    /**
     * The month's name, e.g. "marzo".
     */
    public static String getMonthName(Date date) {
        return new SimpleDateFormat("MMMM", isCatalan() ? CA : ES).format(date);
    }

    /**
     * A server date as "Viernes 05 de mayo". An unparseable date is returned unchanged.
     */
    public static String getDateComingSoon(String date) {
        try {
            Date day = format(SERVER_FORMAT).parse(date);
            return capitalize(new SimpleDateFormat(isCatalan() ? "EEEE dd MMMM" : "EEEE dd 'de' MMMM",
                    isCatalan() ? CA : ES).format(day));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * A server date with its year, as "Viernes 05 de mayo de 2017". An unparseable date is
     * returned unchanged.
     */
    public static String getDateComingSoonComplete(String date) {
        try {
            Date day = format(SERVER_FORMAT).parse(date);
            return capitalize(new SimpleDateFormat(isCatalan() ? "EEEE dd MMMM 'de' yyyy" : "EEEE dd 'de' MMMM 'de' yyyy",
                    isCatalan() ? CA : ES).format(day));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * The time of a server date as "H:mm" (20:05, 9:30). An unparseable date is returned unchanged.
     */
    public static String getShowTime(String date) {
        try {
            return format("H:mm").format(format(SERVER_FORMAT).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * The time of a server date as "HH:mm" (20:05, 09:30). An unparseable date is returned
     * unchanged.
     */
    public static String getShowTime24format(String date) {
        try {
            return format("HH:mm").format(format(SERVER_FORMAT).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * A time of today ("H:mm" or "HH:mm") in the server format, e.g. "20:15" gives
     * "2017-05-05T20:15:00". A text that is no such time is returned unchanged.
     */
    public static String getHoraServerFormat(String hora) {
        try {
            Date time = format("H:mm").parse(hora);
            Calendar calendar = Calendar.getInstance();
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(time);
            calendar.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, 0);
            return format(SERVER_FORMAT).format(calendar.getTime());
        } catch (ParseException | NullPointerException e) {
            return hora;
        }
    }

    /**
     * A "HH:mm" time as a Date (on 1 January 1970), to order times of one day; an unparseable
     * time gives that day's midnight.
     */
    public static Date toDateShowtimeFormat2(String hora) {
        try {
            return format("HH:mm").parse(hora);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    /**
     * A server date as a Date; null when it cannot be parsed.
     */
    public static Date toDateServerFormat(String date) {
        try {
            return format(SERVER_FORMAT).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * A "yyyy-MM-dd" date of the old app's database as the server format at midnight.
     */
    public static String getDateServerFormatFromMigration(String date) {
        return date + "T00:00:00";
    }

    /**
     * Minutes from the second server date to the first (negative when the first is earlier); 0
     * when either cannot be parsed.
     */
    public static long getDifferenceInMinuts(String date, String since) {
        try {
            SimpleDateFormat server = format(SERVER_FORMAT);
            return (server.parse(date).getTime() - server.parse(since).getTime()) / 60000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The showtime plus duration and delay (both in minutes), in the server format with seconds
     * at 00: "2017-05-05T20:30:00" with 120 and 15 gives "2017-05-05T22:45:00".
     */
    public static String getDateFormattedForApi(String date, int duration, long delayTiming) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format(SERVER_FORMAT).parse(date));
            calendar.set(Calendar.SECOND, 0);
            calendar.add(Calendar.MINUTE, (int) (duration + delayTiming));
            return format(SERVER_FORMAT).format(calendar.getTime());
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }
}
