/*
 * Builds the lists of appointment times offered for doctor and physio visits today and tomorrow.
 * London clock hours set the cut-offs, and each entry gets a " (London time)" suffix when the
 * device's hour differs from London's. Each time is a Date on a fixed dummy day made by buildDate
 * and printed as HH:mm by getFormatter, and getFirstAvailableTime picks the first doctor time from
 * these lists. The other methods compare days by Calendar era, year and day of year, find the
 * start and end of a day or the earlier and later of two dates, look up special-rate dates stored
 * in Realm, and check and reorder hyphen-separated birth dates. The only static state is the
 * public MAX_DATE.
 */
package com.zentetix.qure.helper;

import com.zentetix.qure.data.model.patient.AppointmentType;
import com.zentetix.qure.data.model.patient.Property;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {

    /**
     * The latest instant a Date can hold; the field is public and not final.
     */
    public static Date MAX_DATE = new Date(Long.MAX_VALUE);

    /**
     * Only the hour and minute vary; the year, month and day are fixed (month index 2 is March
     * under Calendar's zero-based months), and callers use only the printed time of day.
     */
    private static Date buildDate(int hour, int minute) {
        Calendar calendar = getCalendar();
        calendar.set(1, 2, 5, hour, minute);

        return calendar.getTime();
    }

    /**
     * Builds a fresh 24-hour HH:mm formatter set to UTC on each call.
     */
    private static SimpleDateFormat getFormatter() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        return format;
    }

    /**
     * Returns today's physio times as HH:mm strings, starting about two hours ahead, rounded up to
     * the next half hour and ending at 21:00; the list is empty from 18:00 London time.
     */
    public static List<String> getTodayTimesPhysio() {
        List<String> arrayList = new ArrayList<>();
        int hour = getCalendar().get(Calendar.HOUR_OF_DAY);
        int minute = getCalendar().get(Calendar.MINUTE);
        String info = "";

        if (!isLondonTimeZone()) {
            info = info + " (London time)";
        }

        if (hour >= 18) {
            return arrayList;
        }

        // From 09:00 on, the first time is two hours later and rounded up to the next half hour:
        // 14:10 gives hour 16 and minute 30, so the list runs 16:30, 17:00 and so on to 21:00.
        // Minute 45 gives 60, which fails min <= 50, so that hour adds nothing and the list starts
        // at the next full hour. Before 09:00 the list starts at 09:00.
        if (hour < 0 || hour >= 9) {
            hour += 2;
            minute = minute - (minute % 30) + 30;
        } else {
            hour = 9;
            minute = 0;
        }

        for (int h = hour; h <= 21; h++) {
            // Only the first hour uses the rounded minute; later hours start at :00, and hour 9
            // (the before-09:00 case) starts at :00.
            int min = h == hour && h != 9 ? minute : 0;

            while (min <= 50) {
                // Hour 21 adds only 21:00, so that is the last entry.
                if (h != 21 || min <= 0) {
                    Date date = buildDate(h, min);
                    String formatedHour = getFormatter().format(date) + info;

                    arrayList.add(formatedHour);
                }
                min += 30;
            }
        }
        return arrayList;
    }

    /**
     * Returns today's doctor times in half-hour steps up to 22:30, possibly led by ASAP; the list
     * is empty from 18:00 London time.
     */
    public static List<String> getTodayTimesDoctor() {
        List<String> arrayList = new ArrayList<>();
        int hour = getCalendar().get(Calendar.HOUR_OF_DAY);
        getCalendar().get(Calendar.MINUTE);
        String info = "";

        if (!isLondonTimeZone()) {
            info = info + " (London time)";
        }

        if (hour >= 18) {
            return arrayList;
        }

        // From 10:00 to 17:59 the list opens with ASAP and then starts four hours ahead on the
        // hour: at 14:25 it reads ASAP, 18:00, 18:30 and so on to 22:30. At exactly hour 9 there
        // is no shift and no ASAP, so times start at 09:00; before 09:00 they start at 11:00.
        if (hour < 0 || hour >= 9) {
            if (hour < 23 && hour > 9) {
                hour += 4;
                arrayList.add("ASAP");
            }
        } else {
            hour = 11;
        }

        for (int h = hour; h <= 23; h++) {

            for (int m = 0; m <= 50; m += 30) {
                // Hour 23 adds only 23:00, which the removal below drops.
                if (h != 23 || m <= 0) {
                    Date date = buildDate(h, m);
                    String formatedHour = getFormatter().format(date) + info;

                    arrayList.add(formatedHour);
                }
            }
        }
        // Drops the last entry, 23:00, so the day ends at 22:30. The list is never empty here
        // because the loop starts at hour 21 or earlier.
        arrayList.subList(arrayList.size() - 1, arrayList.size()).clear();

        return arrayList;
    }

    /**
     * Lists tomorrow's doctor times from 09:00 to 22:30 in half-hour steps. When it is already
     * 18:00 or later in London and type is DOCTOR, the list starts at 11:00 instead.
     */
    public static ArrayList<String> getDoctorTomorrowTimes(AppointmentType type) {
        String info = "";

        if (!isLondonTimeZone()) {
            info = info + " (London time)";
        }

        ArrayList<String> arrayList = new ArrayList<>();
        int hour = 9;
        if (getCalendar().get(Calendar.HOUR_OF_DAY) >= 18 && type.equals(AppointmentType.DOCTOR)) {
            hour = 11;
        }
        for (int h = hour; h <= 23; h++) {
            for (int min = 0; min <= 50; min += 30) {
                if (h != 23 || min <= 0) {
                    Date date = buildDate(h, min);
                    String formatedHour = getFormatter().format(date) + info;

                    arrayList.add(formatedHour);
                }

            }
        }
        // Removes the trailing 23:00, as getTodayTimesDoctor does.
        arrayList.subList(arrayList.size() - 1, arrayList.size()).clear();

        return arrayList;
    }

    /**
     * Lists tomorrow's physio times from 09:00 through 21:00, 25 entries, with no trailing entry
     * removed; the 11:00 start applies only when type is DOCTOR after 18:00 London time.
     */
    public static ArrayList<String> getPhysioTomorrowTimes(AppointmentType type) {
        String info = "";

        if (!isLondonTimeZone()) {
            info = info + " (London time)";
        }

        ArrayList<String> arrayList = new ArrayList<>();
        int hour = 9;
        if (getCalendar().get(Calendar.HOUR_OF_DAY) >= 18 && type.equals(AppointmentType.DOCTOR)) {
            hour = 11;
        }
        for (int h = hour; h <= 21; h++) {
            for (int min = 0; min <= 50; min += 30) {
                if (h != 21 || min <= 0) {
                    Date date = buildDate(h, min);
                    String formatedHour = getFormatter().format(date) + info;

                    arrayList.add(formatedHour);
                }

            }
        }
        return arrayList;
    }

    /**
     * Returns a new Calendar for the current instant in Europe/London on each call; every hour
     * cut-off above reads it.
     */
    public static Calendar getCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
    }

    /**
     * Compares only the hour of day in London and in the device's default zone, so the result is
     * true whenever both clocks show the same hour at this moment.
     */
    public static boolean isLondonTimeZone() {
        return getCalendar().get(Calendar.HOUR_OF_DAY) -
                (Calendar.getInstance(TimeZone.getDefault()).get(Calendar.HOUR_OF_DAY)) == 0;
    }

    /**
     * Picks the wording by comparing days in London time: the same day gives "Today at HH:mm", the
     * next day gives "Tomorrow at HH:mm", and anything else gives the full day, month and year.
     * The formatter has no zone set, so the printed time uses the device's default zone.
     */
    public static String formatDateAndTime(long date) {
        Calendar today = getCalendar();
        Calendar dateBeingFormatted = getCalendar();
        dateBeingFormatted.setTimeInMillis(date);
        SimpleDateFormat format;

        if (isSameDay(dateBeingFormatted, today)) {
            format = new SimpleDateFormat("'Today at' HH:mm", Locale.getDefault());
        } else if (isWithinDaysFuture(dateBeingFormatted, 1)) {
            format = new SimpleDateFormat("'Tomorrow at' HH:mm", Locale.getDefault());
        } else {
            format = new SimpleDateFormat("dd MMMM yyyy 'at' HH:mm", Locale.getDefault());
        }

        return format.format(dateBeingFormatted.getTime());
    }

    /**
     * Prints the two-digit day and the full month name in the device's default zone; the London
     * calendar only carries the instant.
     */
    public static String formatDateFromLong(long date) {
        getCalendar();
        Calendar dateBeingFormatted = getCalendar();
        dateBeingFormatted.setTimeInMillis(date);
        SimpleDateFormat format;

        format = new SimpleDateFormat("dd MMMM", Locale.getDefault());

        return format.format(dateBeingFormatted.getTime());
    }

    /**
     * Follows the same rules and gives the same output as formatDateAndTime.
     */
    public static String formatDateAndTimeLong(long date) {
        Calendar today = getCalendar();
        Calendar dateBeingFormatted = getCalendar();
        dateBeingFormatted.setTimeInMillis(date);
        SimpleDateFormat format;

        if (isSameDay(dateBeingFormatted, today)) {
            format = new SimpleDateFormat("'Today at' HH:mm", Locale.getDefault());
        } else if (isWithinDaysFuture(dateBeingFormatted, 1)) {
            format = new SimpleDateFormat("'Tomorrow at' HH:mm", Locale.getDefault());
        } else {
            format = new SimpleDateFormat("dd MMMM yyyy 'at' HH:mm", Locale.getDefault());
        }

        return format.format(dateBeingFormatted.getTime());
    }

    /**
     * Copies both Dates into default-zone Calendars and compares them by day; a null argument
     * throws IllegalArgumentException.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return isSameDay(cal1, cal2);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Fields 0, 1 and 6 are ERA, YEAR and DAY_OF_YEAR, so the time of day is ignored; each
     * calendar is read in its own zone.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            return cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    public static boolean isToday(Calendar cal) {
        return isSameDay(cal, Calendar.getInstance());
    }

    public static boolean isBeforeDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return isBeforeDay(cal1, cal2);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Orders by era, then year, then day of year; equal days return false.
     */
    public static boolean isBeforeDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            if (cal1.get(0) < cal2.get(0)) {
                return true;
            } else if (cal1.get(0) > cal2.get(0)) {
                return false;
            } else if (cal1.get(1) < cal2.get(1)) {
                return true;
            } else if (cal1.get(1) > cal2.get(1)) {
                return false;
            } else {
                return cal1.get(6) < cal2.get(6);
            }
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    public static boolean isAfterDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return isAfterDay(cal1, cal2);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * The mirror of isBeforeDay: it returns true only when cal1's day is strictly later.
     */
    public static boolean isAfterDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            if (cal1.get(0) < cal2.get(0)) {
                return false;
            } else if (cal1.get(0) > cal2.get(0)) {
                return true;
            } else if (cal1.get(1) < cal2.get(1)) {
                return false;
            } else if (cal1.get(1) > cal2.get(1)) {
                return true;
            } else {
                return cal1.get(6) > cal2.get(6);
            }
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    public static boolean isWithinDaysFuture(Date date, int days) {
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return isWithinDaysFuture(cal, days);
        } else {
            throw new IllegalArgumentException("The date must not be null");
        }
    }

    /**
     * True when cal falls on a later day than today in London and not later than the day that is
     * days ahead of now; field 6 is DAY_OF_YEAR, and add rolls over year ends. With days = 1, only
     * tomorrow qualifies.
     */
    public static boolean isWithinDaysFuture(Calendar cal, int days) {
        if (cal == null) {
            throw new IllegalArgumentException("The date must not be null");
        } else {
            Calendar today = getCalendar();
            Calendar future = Calendar.getInstance();
            future.add(6, days);
            return isAfterDay(cal, today) && !isAfterDay(cal, future);
        }
    }

    public static Date getStart(Date date) {
        return clearTime(date);
    }

    /**
     * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing them in the default
     * zone gives local midnight of that day. A null date returns null.
     */
    public static Date clearTime(Date date) {
        if (date == null) {
            return null;
        } else {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.set(11, 0);
            c.set(12, 0);
            c.set(13, 0);
            c.set(14, 0);
            return c.getTime();
        }
    }

    /**
     * True if any of the hour, minute, second or millisecond is non-zero in the default zone, so
     * local midnight and null both give false.
     */
    public static boolean hasTime(Date date) {
        if (date == null) {
            return false;
        } else {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            if (c.get(11) > 0) {
                return true;
            } else if (c.get(12) > 0) {
                return true;
            } else if (c.get(13) > 0) {
                return true;
            } else {
                return c.get(14) > 0;
            }
        }
    }

    /**
     * Sets the same four fields to 23:59:59.999 local time, the last millisecond of that day; a
     * null date returns null.
     */
    public static Date getEnd(Date date) {
        if (date == null) {
            return null;
        } else {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.set(11, 23);
            c.set(12, 59);
            c.set(13, 59);
            c.set(14, 999);
            return c.getTime();
        }
    }

    /**
     * A null argument is skipped, so one null returns the other date; equal dates return d2, as
     * min does.
     */
    public static Date max(Date d1, Date d2) {
        if (d1 == null && d2 == null) {
            return null;
        } else if (d1 == null) {
            return d2;
        } else if (d2 == null) {
            return d1;
        } else {
            return d1.after(d2) ? d1 : d2;
        }
    }

    public static Date min(Date d1, Date d2) {
        if (d1 == null && d2 == null) {
            return null;
        } else if (d1 == null) {
            return d2;
        } else if (d2 == null) {
            return d1;
        } else {
            return d1.before(d2) ? d1 : d2;
        }
    }

    /**
     * Reads the Property named qure.special.rate.dates from the default Realm, whose value holds
     * one yyyy-MM-dd date per line. It looks for a line that exactly matches date formatted in the
     * device's default zone, and a missing property gives false. The finally block closes the
     * Realm on every return path.
     */
    public static boolean isInBankHolidayList(Calendar date) {
        Realm r = Realm.getDefaultInstance();
        try {
            Property bankHolidayList = r.where(Property.class).equalTo("name", "qure.special.rate" +
                    ".dates").findFirst();
            if (bankHolidayList != null) {
                String[] dateList = bankHolidayList.getValue().split("\n");
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                format1.setTimeZone(TimeZone.getDefault());
                String formatted = format1.format(date.getTime());
                for (int i = 0; i < dateList.length; i++) {
                    if (dateList[i].equals(formatted)) {
                        return true;
                    }
                }
            }
            return false;
        } finally {
            r.close();
        }
    }

    /**
     * Checks whether the given date falls on a Saturday or Sunday.
     */
    public static boolean isWeekend(Calendar date) {
        int today = date.get(Calendar.DAY_OF_WEEK);
        return today == Calendar.SATURDAY || today == Calendar.SUNDAY;
    }

    /**
     * Uses the hour in the calendar's own zone: 10:59 and 18:00 are out of hours, while 11:00 to
     * 17:59 are not.
     */
    public static boolean isOutOfHours(Calendar date) {
        int hour = date.get(Calendar.HOUR_OF_DAY);
        return hour >= 18 || hour < 11;
    }

    /**
     * Needs exactly three hyphen-separated integers, each between 1 and the current London year,
     * in either field order. That range is the only numeric check made on each part, and any parse
     * error returns false.
     */
    public static boolean isValidDOB(String dob) {
        if (dob == "") {
            return false;
        }
        String[] dobArray = dob.split("-");
        if (dobArray.length != 3) {
            return false;
        }
        try {
            int currentYear = getCalendar().get(Calendar.YEAR);
            int[] dobIntArray = {Integer.parseInt(dobArray[0]), Integer.parseInt(dobArray[1]),
                    Integer.parseInt(dobArray[2])};
            for (int i = 0; i < dobIntArray.length; i++) {
                if (dobIntArray[i] < 1 || dobIntArray[i] > currentYear) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String formatDOBStore(String dob) {
        // dob can come in as dd-mm-yyyy or yyyy-mm-dd, we always store yyyy-mm-dd
        if (isValidDOB(dob)) {
            // Single-digit parts are padded first, so a day or month of 5 becomes 05 before the
            // order test below.
            String[] dobArray = dob.split("-");
            for (int i = 0; i < dobArray.length; i++) {
                if (dobArray[i].length() == 1) {
                    dobArray[i] = "0" + dobArray[i];
                }
            }
            // A two-character first part is read as the day, and the parts are reversed into
            // year-month-day; a four-character first part is kept in order. Any other length, such
            // as three digits, falls through to the default.
            if (dobArray[0].length() == 2) {
                String dd = dobArray[0];
                String mm = dobArray[1];
                String yyyy = dobArray[2];
                return yyyy + "-" + mm + "-" + dd;
            } else if (dobArray[0].length() == 4) {
                return dobArray[0] + "-" + dobArray[1] + "-" + dobArray[2];
            }
        }
        return "0001-01-01"; // default
    }

    public static String formatDOBDisplay(String dob) {
        // dob can come in as dd-mm-yyyy or yyyy-mm-dd, we always want to display dd-mm-yyyy
        if (isValidDOB(dob)) {
            String[] dobArray = dob.split("-");
            // A four-character first part is reversed into day-month-year. A first part of up to
            // two characters is returned as given, without padding, and other lengths fall through
            // to the default.
            if (dobArray[0].length() == 4) {
                String dd = dobArray[2];
                String mm = dobArray[1];
                String yyyy = dobArray[0];
                return dd + "-" + mm + "-" + yyyy;
            } else if (dobArray[0].length() <= 2) {
                return dob;
            }
        }
        return "0001-01-01"; // default
    }

    /**
     * Only DOCTOR is handled; any other type returns an empty string. When today's list is empty
     * (from 18:00 London time), the result is tomorrow's first time, which is then 11:00. An ASAP
     * head gives "Arriving ASAP"; otherwise the result is "Today at" plus the first time, with any
     * London-time suffix kept.
     */
    public static String getFirstAvailableTime(AppointmentType type) {
        switch (type) {
            case DOCTOR: {
                List<String> todayDoctorTimes = getTodayTimesDoctor();
                if (todayDoctorTimes == null || todayDoctorTimes.isEmpty()) {
                    int firstTomorrowTime = 0;
                    return "Tomorrow at " + getDoctorTomorrowTimes(type).get(firstTomorrowTime);
                } else {
                    int firstTodayTime = 0;
                    if (todayDoctorTimes.get(firstTodayTime).equals("ASAP")) {
                        return "Arriving ASAP";
                    } else {
                        return "Today at " + todayDoctorTimes.get(firstTodayTime);
                    }
                }
            }
            default:
                return "";
        }
    }

    /**
     * Formats both instants as a month abbreviation and day in the device's default zone and
     * returns true when the texts differ. The year is not compared, so two instants exactly a year
     * apart on the same day give false.
     */
    public static Boolean isDayAvailable(Long originalMillis, Long nextMillis) {
        Calendar originalCalendar = getCalendar();
        Calendar nextCalendar = getCalendar();
        DateFormat dateFormat = new SimpleDateFormat("MMM dd");
        originalCalendar.setTimeInMillis(originalMillis);
        nextCalendar.setTimeInMillis(nextMillis);
        return !dateFormat.format(originalCalendar.getTime()).matches(dateFormat.format
                (nextCalendar.getTime()));
    }

    /**
     * One hour in milliseconds, 3,600,000, returned as a double.
     */
    public static double oneHour() {
        return 3600 * 1000;
    }

}
