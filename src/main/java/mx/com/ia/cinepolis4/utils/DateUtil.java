/*
 * Parses server date strings in two shapes, a plain "yyyy-MM-dd" day and a "yyyy-MM-dd'T'HH:mm:ss"
 * showtime, and turns them into display text, day offsets, discount labels and colors, and
 * reminder times. Display methods read "current.language" from the app preferences to pick Spanish
 * or Catalan formatters, and some also switch pattern on Android versions below M. Day-based
 * methods all go through the private getDaysAfterToday(Calendar), which counts whole days from
 * local midnight. The extract helpers cut fields out of fixed character positions, and the
 * reminder methods build on them. The formatters are static instances shared by every call.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.ia.alimentoscinepolis.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mx.com.ia.cinepolis4.R;

public class DateUtil {

    /**
     * Milliseconds in 24 hours (24 × 60 × 60 × 1000), used as the divisor that turns a millisecond
     * gap into whole days.
     */
    private static final int MILLISECOND_IN_DAY = 86400000;

    private static final String INPUT_FORMAT_DATE = "yyyy-MM-dd";
    private static final String SHOWTIME_ORIGIN_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Day comes before month here, unlike INPUT_FORMAT_DATE.
     */
    private static final String GET_SCHEDULE_FORMAT_DATE = "yyyy-dd-MM";
    private static final String OUTPUT_FORMAT_DATE = "EEEE dd 'de' MMMM";
    private static final String OUTPUT_FORMAT_DATE_CA = "EEEE dd MMMM";
    private static final String OUTPUT_FORMAT_DATE_CA_SHORT = "dd MMMM";
    private static final String OUTPUT_FORMAT_DATE_CA_SHORT2 = "dd 'de' MMMM";
    private static final String OUTPUT_FORMAT_DATE_COMPLETE = "EEEE dd 'de' MMMM 'de' yyyy";
    private static final String OUTPUT_FORMAT_DATE_COMPLETECA = "EEEE dd MMMM 'de' yyyy";
    private static final String OUTPUT_FORMAT_DATE_COMPLETE2 = "dd MMMM yyyy";
    private static final String OUTPUT_FORMAT_DATE_COMPLETE3 = "HH:mm";
    private static final String OUTPUT_FORMAT_DATE_SHORT = "dd 'de' MMMM";
    /**
     * Each formatter pairs one pattern above with a Spanish or Catalan locale, and the locale
     * decides the weekday and month names. Some reuse a pattern under the other locale; for
     * example, outputDateFormatCA2 applies the Spanish-style pattern with 'de' but prints Catalan
     * names.
     */
    private static final SimpleDateFormat inputDateFormat = new SimpleDateFormat(INPUT_FORMAT_DATE, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormat = new SimpleDateFormat(OUTPUT_FORMAT_DATE, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormatShort = new SimpleDateFormat(OUTPUT_FORMAT_DATE_SHORT, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormatCA = new SimpleDateFormat(OUTPUT_FORMAT_DATE_CA, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatCA2 = new SimpleDateFormat(OUTPUT_FORMAT_DATE, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatCAShort = new SimpleDateFormat(OUTPUT_FORMAT_DATE_CA_SHORT, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatCAShort2 = new SimpleDateFormat(OUTPUT_FORMAT_DATE_CA_SHORT2, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatComplete = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE, new Locale("es", "ES"));
    /**
     * Despite its name, this one uses the pattern with 'de' before both month and year;
     * outputDateFormatCompleteCA2 keeps only the one before the year.
     */
    private static final SimpleDateFormat outputDateFormatCompleteCA = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatCompleteCA2 = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETECA, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatComplete2 = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE2, new Locale("es", "ES"));
    private static final SimpleDateFormat outputDateFormatComplete2CA = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE2, new Locale("ca", "ES"));
    private static final SimpleDateFormat outputDateFormatComplete3 = new SimpleDateFormat(OUTPUT_FORMAT_DATE_COMPLETE3, new Locale("es", "ES"));
    private static final SimpleDateFormat getScheduleDateFormat = new SimpleDateFormat(GET_SCHEDULE_FORMAT_DATE, new Locale("es", "ES"));
    private static final SimpleDateFormat showtimeFormat = new SimpleDateFormat(SHOWTIME_ORIGIN_FORMAT, new Locale("es", "ES"));

    /**
     * Parsing starts at the beginning and ignores trailing text, so a full showtime string also
     * parses here and yields just its day.
     */
    public static Date getDateSimpleFormat(String date) throws ParseException {
        return inputDateFormat.parse(date);
    }

    /**
     * A null input yields the current moment instead of an exception, while a malformed non-null
     * string still throws.
     */
    public static Date getDateOriginFormat(String date) throws ParseException {
        return date != null ? showtimeFormat.parse(date) : new Date();
    }

    /**
     * Expects the plain yyyy-MM-dd form, which is parsed twice: by toDate for the day offset and
     * by toOuputDateTimeFormat for the text. Today and tomorrow get the matching label, then ", ",
     * then the lowercased weekday-and-month text. Every other offset, including -1 for past days,
     * gets the capitalized text alone. Null or unparseable input gives "".
     */
    public static String getDateFormated(String date, Context context) {

        String result = "";

        if (date != null) {

            final Date day = toDate(date);

            if (day != null) {

                final Calendar showtime = Calendar.getInstance();
                showtime.setTime(day);

                final int diff = getDaysAfterToday(showtime);

                String option = ", ";

                switch (diff) {

                    case 0:
                        result = context.getString(R.string.schedule_today) + option + toOuputDateTimeFormat(date).toLowerCase();
                        break;

                    case 1:
                        result = context.getString(R.string.schedule_tomorrow) + option + toOuputDateTimeFormat(date).toLowerCase();
                        break;

                    default:
                        result = toOuputDateTimeFormat(date);
                        break;
                }
            }

        }

        return result;
    }

    /**
     * Maps days ahead of today to a color: 1 is avocado, 2 pumpkin and 3 rusty_red. Today, past
     * days, more than three days ahead, and null or unparseable input all fall back to
     * colorPrimary.
     */
    public static int getDiscountColor(String date, Context context) {

        if (date != null) {

            final Date day = toDate(date);

            if (day != null) {

                final Calendar current = Calendar.getInstance();
                current.setTime(day);

                final int diff = getDaysAfterToday(current);

                switch (diff) {

                    case 1:
                        return ContextCompat.getColor(context, R.color.avocado);

                    case 2:
                        return ContextCompat.getColor(context, R.color.pumpkin);

                    case 3:
                        return ContextCompat.getColor(context, R.color.rusty_red);

                    default:
                        return ContextCompat.getColor(context, R.color.colorPrimary);
                }
            }

        }

        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /**
     * Uses the same day split as getDiscountColor and returns the twenty, thirty or fifty percent
     * string for 1, 2 or 3 days ahead, and "" otherwise.
     */
    public static String getDiscount(String date, Context context) {

        if (date != null) {

            final Date day = toDate(date);

            if (day != null) {

                final Calendar current = Calendar.getInstance();
                current.setTime(day);

                final int diff = getDaysAfterToday(current);

                switch (diff) {

                    case 1:
                        return context.getString(R.string.twenty_percent);

                    case 2:
                        return context.getString(R.string.thirty_percent);

                    case 3:
                        return context.getString(R.string.fifty_percent);

                    default:
                        return "";
                }
            }
        }

        return "";
    }

    /**
     * Formats the time with the hours_minutes pattern in the device locale and lowercases it, then
     * swaps the am and pm resource strings for their a_m and p_m forms. The replacements run on
     * the lowercased text. A string that fails to parse is returned unchanged.
     */
    public static String getShowTime(String date, Context context) {

        Date hour;
        try {
            hour = showtimeFormat.parse(date);
        } catch (ParseException e) {
            return date;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.hours_minutes), Locale.getDefault());

        return sdf.format(hour).toLowerCase()
                .replace(context.getString(R.string.am), context.getString(R.string.a_m))
                .replace(context.getString(R.string.pm), context.getString(R.string.p_m));
    }

    /**
     * Same parse and fallback as getShowTime, but with the 24-hour pattern resource and no am/pm
     * rewriting.
     */
    public static String getShowTime24format(String date, Context context) {

        Date hour;
        try {
            hour = showtimeFormat.parse(date);
        } catch (ParseException e) {
            return date;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.hours_minutes_24format), Locale.getDefault());

        return sdf.format(hour);
    }

    /**
     * For Catalan, Android versions below M use the pattern with 'de' (outputDateFormatCA2) and M
     * and later the one without; every other language uses Spanish. The first character is
     * upper-cased, so a lowercase weekday such as "lunes" becomes "Lunes". Unparseable input is
     * returned as is.
     */
    public static String getDateComingSoon(String date) {

        String result = "";
        String language = "";

        try {
            Date day = showtimeFormat.parse(date);

            final SimpleDateFormat sdf;

            language = App.getInstance().getPrefs().getString("current.language", "es-ES");

            if (language.equals("ca-ES")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    sdf = outputDateFormatCA2;
                } else {
                    sdf = outputDateFormatCA;
                }
            } else {
                sdf = outputDateFormat;
            }

            result = sdf.format(day);
            result = result.substring(0, 1).toUpperCase().concat(result.substring(1, result.length()));
        } catch (ParseException e) {
            result = date;
        }

        return result;
    }

    /**
     * For Catalan, versions below M fall back to the Spanish short formatter, so month names come
     * out in Spanish there; M and later use the Catalan pattern without 'de'.
     */
    public static String getDateComingSoonShort(String date) {

        String result = "";
        String language = "";

        try {
            Date day = showtimeFormat.parse(date);

            final SimpleDateFormat sdf;

            language = App.getInstance().getPrefs().getString("current.language", "es-ES");

            if (language.equals("ca-ES")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    sdf = outputDateFormatShort;
                } else {
                    sdf = outputDateFormatCAShort;
                }
            } else {
                sdf = outputDateFormatShort;
            }

            result = sdf.format(day);
            result = result.substring(0, 1).toUpperCase().concat(result.substring(1, result.length()));
        } catch (ParseException e) {
            result = date;
        }

        return result;
    }


    /**
     * Prints weekday, day, month and year. Catalan below M uses the pattern with both 'de's, and M
     * and later keep only the one before the year.
     */
    public static String getDateComingSoonComplete(String date) {

        String result = "";
        String language = "";

        try {
            Date day = showtimeFormat.parse(date);

            final SimpleDateFormat sdf;

            language = App.getInstance().getPrefs().getString("current.language", "es-ES");

            if (language.equals("ca-ES")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    sdf = outputDateFormatCompleteCA;
                } else {
                    sdf = outputDateFormatCompleteCA2;
                }

            } else {
                sdf = outputDateFormatComplete;
            }

            result = sdf.format(day);
            result = result.substring(0, 1).toUpperCase().concat(result.substring(1, result.length()));
        } catch (ParseException e) {
            result = date;
        }

        return result;
    }

    /**
     * Keeps only the 24-hour time, so a showtime ending in T21:05:00 gives "21:05". Unparseable
     * input is returned as is.
     */
    public static String getDateComingSoonComplete3(String date) {

        String result = "";

        try {
            Date day = showtimeFormat.parse(date);

            result = outputDateFormatComplete3.format(day);

            result.substring(0, 2);

        } catch (ParseException e) {
            result = date;
        }

        return result;
    }

    /**
     * Prints day, month name and year without a weekday. Catalan is chosen by language alone, with
     * no Android version check.
     */
    public static String getDateComingSoonComplete2(String date) {

        String result = "";
        String language = "";

        try {
            Date day = showtimeFormat.parse(date);

            final SimpleDateFormat sdf;

            language = App.getInstance().getPrefs().getString("current.language", "es-ES");

            if (language.equals("ca-ES")) {
                sdf = outputDateFormatComplete2CA;
            } else {
                sdf = outputDateFormatComplete2;
            }

            result = sdf.format(day);
            result = result.substring(0, 1).toUpperCase().concat(result.substring(1, result.length()));
        } catch (ParseException e) {
            result = date;
        }

        return result;
    }

    /**
     * True only for a parseable showtime that falls on today's calendar day; past, future and
     * malformed strings give false.
     */
    public static boolean isShowtimeToday(String showtime) {

        boolean flag = false;

        try {
            Date time = showtimeFormat.parse(showtime);
            final Calendar showtimeCal = Calendar.getInstance();
            showtimeCal.setTime(time);

            if (getDaysAfterToday(showtimeCal) == 0) {
                flag = true;
            }
        } catch (ParseException ignore) {

        }

        return flag;
    }

    /**
     * Writes the current local moment in the same pattern used to parse showtimes.
     */
    public static String getTodayServerFormat() {
        Calendar cal = Calendar.getInstance();
        return showtimeFormat.format(cal.getTime());
    }

    /**
     * Same formatter choice and capitalization as getDateComingSoon, but it reads the plain
     * yyyy-MM-dd form, which is what getDateFormated passes in.
     */
    private static String toOuputDateTimeFormat(String date) {
        String result = "";

        String language = "";

        try {
            Date day = inputDateFormat.parse(date);

            final SimpleDateFormat sdf;

            language = App.getInstance().getPrefs().getString("current.language", "es-ES");

            if (language.equals("ca-ES")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    sdf = outputDateFormatCA2;
                } else {
                    sdf = outputDateFormatCA;
                }
            } else {
                sdf = outputDateFormat;
            }

            result = sdf.format(day);
            result = result.substring(0, 1).toUpperCase().concat(result.substring(1, result.length()));
        } catch (ParseException e) {
            result = date;
        }

        return result;
    }

    /**
     * Returns null instead of throwing; getDateFormated, getDiscountColor and getDiscount check
     * for that null.
     */
    private static Date toDate(String date) {

        Date day = null;

        try {
            day = inputDateFormat.parse(date);
        } catch (ParseException e) {

        }

        return day;
    }

    /**
     * True only when the showtime is strictly later than the current moment; equal, earlier or
     * unparseable input gives false.
     */
    public static boolean isValidShowtime(String time) {
        boolean result = false;

        try {
            Date showtime = showtimeFormat.parse(time);
            Calendar today = Calendar.getInstance();

            Calendar showtimeCal = Calendar.getInstance();
            showtimeCal.setTime(showtime);

            if (showtimeCal.after(today)) {
                result = true;
            }
        } catch (ParseException ignore) {

        }

        return result;
    }

    /**
     * Returns -1 for an unparseable string, the same value as for a day before today, so callers
     * cannot tell the two apart.
     */
    public static int getDaysAfterToday(String date) {

        int diff = -1;

        try {
            Date day = showtimeFormat.parse(date);

            final Calendar showtime = Calendar.getInstance();
            showtime.setTime(day);

            diff = getDaysAfterToday(showtime);
        } catch (ParseException e) {

        }

        return diff;
    }

    /**
     * True when the date falls on or after today's midnight but before the next one.
     */
    public static boolean isToday(Date date) {

        final Calendar showtime = Calendar.getInstance();
        showtime.setTime(date);

        return getDaysAfterToday(showtime) == 0;
    }

    /**
     * Counts whole days from local midnight today. "Today" is truncated to 00:00:00.000 and the
     * gap is divided by MILLISECOND_IN_DAY with truncation, so today at 15:00 gives 15 h / 24 h =
     * 0 and tomorrow at 10:00 gives 34 h / 24 h = 1. Anything before today's midnight stays -1.
     * Adding each side's zone and DST offsets compares wall-clock times: after a spring-forward,
     * tomorrow's midnight is 23 h away, plus 1 h of DST offset makes 24 h, which counts as 1.
     */
    private static int getDaysAfterToday(Calendar showtime) {
        final Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        int diff = -1;

        // An exact midnight match is handled here because after() is false for equal times.
        if (showtime.equals(today)) {

            diff = 0;

        } else if (showtime.after(today)) {

            diff = (int) ((showtime.getTimeInMillis() + showtime.get(Calendar.ZONE_OFFSET) + showtime.get(Calendar.DST_OFFSET)
                    - today.getTimeInMillis() - today.get(Calendar.ZONE_OFFSET) - today.get(Calendar.DST_OFFSET)) / MILLISECOND_IN_DAY);
        }

        return diff;
    }

    /**
     * Moves the showtime back one calendar day and formats it with weekday and month, capitalized.
     * Catalan here always uses outputDateFormatCA, whatever the Android version. Unparseable input
     * is returned unchanged.
     */
    public static String getOneDayLess(String time) {

        String result = "";

        try {
            Date day = showtimeFormat.parse(time);
            Calendar showtime = Calendar.getInstance();
            showtime.setTime(day);
            showtime.add(Calendar.DAY_OF_YEAR, -1);
            day = showtime.getTime();
            final SimpleDateFormat sdf;

            if (App.getInstance().getPrefs().getString("current.language", "es-ES").equals("ca-ES")) {
                sdf = outputDateFormatCA;
            } else {
                sdf = outputDateFormat;
            }
            result = sdf.format(day);
            result = result.substring(0, 1).toUpperCase().concat(result.substring(1, result.length()));
        } catch (ParseException e) {
            result = time;
        }
        return result;
    }

    /**
     * Writes the current fields back onto the same calendar; the six-argument set leaves
     * milliseconds untouched, so the result equals the current moment.
     */
    private static Calendar getCurrentDateTime(){
        Calendar currentDateTime = Calendar.getInstance();
        int year = currentDateTime.get(Calendar.YEAR);
        int month = currentDateTime.get(Calendar.MONTH);
        int day = currentDateTime.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = currentDateTime.get(Calendar.HOUR_OF_DAY);
        int minute = currentDateTime.get(Calendar.MINUTE);
        int seconds = currentDateTime.get(Calendar.SECOND);
        currentDateTime.set(year,month,day,hourOfDay,minute,seconds);
        return currentDateTime;
    }

    private static long getDateTimeInMills(Calendar calendar) {
        return calendar.getTimeInMillis();
    }

    /**
     * The extract helpers read fixed positions: year 0–3, month 5–6, day 8–9, hour 11–12 and
     * minute 14–15. These positions fit both the showtime form and "yyyy-MM-dd HH:mm:ss,SSS",
     * because each has a single separator at index 10. Shorter strings throw
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public static int extractYear(String date){
        String strYear = date.substring(0,4);
        int year = Integer.parseInt(strYear);
        return year;
    }

    /**
     * Subtracts one to match Calendar's zero-based months, so "07" becomes 6.
     */
    public static int extractMonth(String date) {
        String strMonth = date.substring(5, 7);
        int month = Integer.parseInt(strMonth) - 1;
        return month;
    }
    /**
     * Returns the raw two-digit month text with its zero padding, for building strings.
     */
    public static String extractMonthDay(String date) {
        String strMonth = date.substring(5, 7);
        return strMonth;
    }


    public static int extractDay(String date) {
        String strDay = date.substring(8, 10);
        int day = Integer.parseInt(strDay);
        return day;
    }

    public static int extractHour(String time) {
        String strHour = time.substring(11, 13);
        int hour = Integer.parseInt(strHour);
        return hour;
    }

    /**
     * Like extractMinuteDay, keeps the leading zero, giving "09" rather than 9.
     */
    public static String extractHourDay(String time) {
        String strHour = time.substring(11, 13);
        return strHour;
    }

    public static int extractMinute(String date) {
        String strMinute = date.substring(14, 16);
        int minute = Integer.parseInt(strMinute);
        return minute;
    }

    public static String extractMinuteDay(String date) {
        String strMinute = date.substring(14, 16);
        return strMinute;
    }

    /**
     * Debug log only, under the tag "time", with millisecond precision.
     */
    public static void logTimeToDisplayNotification(long displayAtTiming) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(displayAtTiming);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS", Locale.US);
        String dateString = sdf.format(calendar.getTime());
        Log.d("time", dateString);
    }


    /**
     * Rebuilds a "yyyy-MM-dd HH:mm:ss,SSS" string into the T-separated API form, forcing seconds
     * to "00" and dropping milliseconds, so a time of 22:45:37,120 becomes T22:45:00.
     */
    public static String buildDateInApiFormat(String date) {
        StringBuilder dateReminder = new StringBuilder();
        dateReminder.append(extractYear(date)).append("-");
        dateReminder.append(extractMonthDay(date)).append("-");
        // keep the day zero-padded like month, hour and minute
        dateReminder.append(date.substring(8, 10)).append("T");
        dateReminder.append(extractHourDay(date)).append(":");
        dateReminder.append(extractMinuteDay(date)).append(":");
        dateReminder.append("00");
        return dateReminder.toString();

    }

    /**
     * Takes the show's start, adds duration plus delayTiming minutes, and returns the result in
     * API form. For example, a 20:30 start with duration 120 and delay 15 adds 135 minutes
     * (8,100,000 ms), giving 22:45. Seconds and milliseconds are never set and keep their values
     * from the moment of the call, but buildDateInApiFormat replaces the seconds with 00.
     */
    public static String getDateFormattedForApi(String date, int duration, long delayTiming){

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, extractYear(date));
        calendar.set(Calendar.MONTH , extractMonth(date));
        calendar.set(Calendar.DAY_OF_MONTH , extractDay(date));
        calendar.set(Calendar.HOUR_OF_DAY , extractHour(date));
        calendar.set(Calendar.MINUTE , extractMinute(date));

        // This pattern puts the fields at the positions that buildDateInApiFormat reads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS", Locale.US);

        long displayAtTimeMillis = calendar.getTimeInMillis();
        // The arithmetic runs in long; minutes × 60 × 1000 gives milliseconds.
        displayAtTimeMillis += ((long) duration + delayTiming) * 60 * 1000;
        calendar.setTimeInMillis(displayAtTimeMillis);
        String reminderNotification = sdf.format(calendar.getTime());
        reminderNotification = DateUtil.buildDateInApiFormat(reminderNotification);
        return reminderNotification;
    }

    /**
     * Returns epoch milliseconds for the given time in the device zone. Seconds and milliseconds
     * come from the current clock, not from the string.
     */
    public static long getDelayMillis(String date){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, extractYear(date));
        calendar.set(Calendar.MONTH , extractMonth(date));
        calendar.set(Calendar.DAY_OF_MONTH , extractDay(date));
        calendar.set(Calendar.HOUR_OF_DAY , extractHour(date));
        calendar.set(Calendar.MINUTE , extractMinute(date));
        return calendar.getTimeInMillis();
    }
}
