/*
 * Date helpers on SimpleDateFormat with Locale.CHINA and the default time zone: parsing returns
 * null or 0 on bad input, formatting turns a Date or millis into text, and the rest compute
 * relative descriptions, week bounds, day lists and day offsets. toCalendar and clearTime are the
 * shared base: they parse a string, fall back to the current time when parsing fails, and cut the
 * result to 00:00:00.000. A new SimpleDateFormat is made on each call, so no formatter is shared
 * between threads.
 */
package com.talmetor.jky.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class TimeUtil {

    /**
     * Public and non-final, so assigning a new pattern changes every method here that uses it.
     */
    public static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static String dateFormatYMD = "yyyy-MM-dd";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 按格式解析，解析失败返回 null
     */
    public static Date getDateByFormat(String date, String format) {
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
            // into the next one instead of failing, and parse ignores any text after the matched
            // pattern.
            return new SimpleDateFormat(format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按格式解析出毫秒数，解析失败返回 0
     */
    public static long getDatelongMills(String format, String date) {
        Date d = getDateByFormat(date, format);
        // 0 is also the failure value, so a failure cannot be told apart from the epoch.
        return d == null ? 0 : d.getTime();
    }

    public static String getStringByFormat(Date date, String format) {
        // A null date throws NullPointerException.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static String getStringByFormat(long millis, String format) {
        return getStringByFormat(new Date(millis), format);
    }

    public static String formatData(String format, long millis) {
        return getStringByFormat(millis, format);
    }

    /**
     * 发布时间的描述：刚刚、x分钟前、x小时前、x天前（7 天内），更早的显示日期；解析不了时原样返回
     */
    public static String formatDateStrToDesc(String date, String format) {
        Date d = getDateByFormat(date, format);
        if (d == null) {
            return date == null ? "" : date;
        }
        long diff = System.currentTimeMillis() - d.getTime();
        // A time in the future shows its date instead of a negative count.
        if (diff < 0) {
            return getStringByFormat(d, dateFormatYMD);
        } else if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division rounds down: 59 minutes 59 seconds gives 59分钟前, and 61 minutes
            // falls to the next branch as 1小时前.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            // 6 days 23 hours still says 6天前; at exactly 7 days it falls through to the plain
            // date.
            return diff / DAY + "天前";
        }
        return getStringByFormat(d, dateFormatYMD);
    }

    /**
     * date 所在周（周一到周日）的周一
     */
    public static String getFirstDayOfWeek1(String format, String date) {
        // An unparseable date falls back to the current week, since toCalendar then uses today.
        Calendar calendar = toCalendar(format, date);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and (d + 5) % 7 gives the days since
        // Monday: Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return getStringByFormat(calendar.getTime(), format);
    }

    /**
     * date 所在周（周一到周日）的周日
     */
    public static String getLastDayOfWeek1(String format, String date) {
        Calendar calendar = toCalendar(format, date);
        // (8 - d) % 7 gives the days until Sunday: Monday 2 gives 6, Saturday 7 gives 1, Sunday 1
        // gives 7 % 7 = 0.
        int offset = (8 - calendar.get(Calendar.DAY_OF_WEEK)) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return getStringByFormat(calendar.getTime(), format);
    }

    /**
     * 从 start 到 end（含两端）的每一天，yyyy-MM-dd
     */
    public static List<String> getDateList(String start, String end) {
        List<String> list = new ArrayList<>();
        Calendar calendar = toCalendar(dateFormatYMD, start);
        // An unparseable end gives 0, so the loop never runs and the list is empty; an unparseable
        // start falls back to today, and a start after end also yields an empty list.
        long endMills = getDatelongMills(dateFormatYMD, end);
        // Both sides sit at midnight in the same zone, so the end day is included; adding by
        // DAY_OF_MONTH keeps midnight across daylight-saving changes.
        while (calendar.getTimeInMillis() <= endMills) {
            list.add(getStringByFormat(calendar.getTime(), dateFormatYMD));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 今天 0 点的毫秒数
     */
    public static long getFirstTimeOfDay() {
        Calendar calendar = Calendar.getInstance();
        clearTime(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * yyyy-MM-dd 那天 0 点的毫秒数
     */
    public static long getFirstTimeOfDay(String date) {
        return toCalendar(dateFormatYMD, date).getTimeInMillis();
    }

    /**
     * 两个时间相差的天数（按日历日），date1 在 date2 之后为正
     */
    public static int getOffectDay(long date1, long date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(date1);
        clearTime(c1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(date2);
        clearTime(c2);
        // Rounding absorbs 23- or 25-hour days at daylight-saving changes: midnights three days
        // apart across a spring change are 71 hours apart, 71 / 24 = 2.96, which rounds to 3 where
        // integer division would give 2.
        return (int) Math.round((c1.getTimeInMillis() - c2.getTimeInMillis()) / (double) DAY);
    }

    /**
     * yyyy-MM-dd 转成那天 0 点的毫秒数（字符串），请求接口时使用
     */
    public static String gettime(String date) {
        // Unparseable input yields "0".
        return String.valueOf(getDatelongMills(dateFormatYMD, date));
    }

    public static boolean isToday(String date) {
        Date d = getDateByFormat(date, dateFormatYMD);
        // Compares calendar days, so any time today counts; unparseable input gives false.
        return d != null && getOffectDay(d.getTime(), System.currentTimeMillis()) == 0;
    }

    /**
     * 时长（秒）显示为 HH:mm:ss
     */
    public static String getDuringTime(long seconds) {
        // Hours are not capped at 24: 90061 seconds gives 25 hours, 61 % 3600 / 60 = 1 minute and
        // 1 second, shown as 25:01:01.
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * 离到期还有几个小时（不足一小时按一小时），已过期为 0 或负数
     */
    public static int getExpiredHour(String validDate) {
        // Tries the full timestamp first, then a plain date, which then counts from that day's
        // midnight.
        Date d = getDateByFormat(validDate, dateFormatYMDHMS);
        if (d == null) {
            d = getDateByFormat(validDate, dateFormatYMD);
        }
        if (d == null) {
            return 0;
        }
        long diff = d.getTime() - System.currentTimeMillis();
        // ceil rounds any part of an hour up: 90 minutes left is 1.5, giving 2; 30 minutes past is
        // -0.5, which Math.ceil makes -0.0 and the int cast makes 0.
        return (int) Math.ceil(diff / (double) HOUR);
    }

    /**
     * 星期几，如 "星期一"
     */
    public static String getWeekNumber(String date, String format) {
        // DAY_OF_WEEK is 1 for Sunday, hence the -1 to index WEEK_NAMES, which starts at 星期日; bad
        // input names today.
        return WEEK_NAMES[toCalendar(format, date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Calendar toCalendar(String format, String date) {
        Calendar calendar = Calendar.getInstance();
        Date d = getDateByFormat(date, format);
        if (d != null) {
            // Skipped when parsing fails, leaving the calendar at now, so callers get today
            // instead of an error.
            calendar.setTime(d);
        }
        clearTime(calendar);
        return calendar;
    }

    /**
     * HOUR_OF_DAY, not HOUR, so afternoon times reset to midnight rather than noon.
     */
    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
