/*
 * Formats and parses timestamps for display: relative labels such as minutes or days ago,
 * countdowns to an expiry, pattern conversions and day differences. Most methods take epoch
 * seconds and multiply by 1000 before formatting. toFormatTime, showDetailTime, showYearMothDay
 * and showYearMoth take milliseconds instead, so check the unit before calling. The two semantic
 * methods each combine a calendar-day difference with hour and minute differences from blankj's
 * TimeUtils to pick a label. Formatting uses the default time zone, but parse and parseToData read
 * strings as GMT+08:00.
 */
package com.sytenex.zfcg.common.util;

import com.blankj.utilcode.constant.TimeConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * Second-based units for the methods that compare epoch seconds, such as shortPassedTimeRule.
     */
    private static final long MINUTE_SECONDS = 60;
    private static final long HOUR_SECONDS = 3600;
    private static final long DAY_SECONDS = 86400;
    private static final long YEAR_SECONDS = 31536000;    //按365天计算


    /**
     * Millisecond units for getTimeFormatText, which compares Date millis. The 1000l literal makes
     * each product a long.
     */
    private static final long day = 24 * 60 * 60 * 1000l;
    private static final long hour = 60 * 60 * 1000l;
    private static final long minute = 60 * 1000l;
    private static final long month = 31 * day;
    private static final long year = 12 * month;

    /**
     * Public versions: MONTH equals the private month, but YEAR is 365 days, not the 372 of year.
     */
    public static final long MONTH = 31 * day;
    public static final long YEAR =  365 * day;

    public static final String DATE_PATTERN = "MM-dd HH:mm";
    public static String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_LONG_MIAO = "HH:mm:ss";
    public static String FORMAT_CBC = "yyyy/MM/dd HH:mm";

    public static String FORMAT_FOR_CBC = "yyyy-MM-dd HH:mm";
    public static String FORMAT_SHORT = "yyyy-MM-dd";
    public static String FORMAT_SHORT_ = "yyyy.MM.dd";
    public static String FORMAT_SHORT_MONTH = "yyyy年MM月";
    public static String FORMAT_SHORT_CN = "yyyy年MM月dd日";

    /**
     * 获取友好的时间差
     *
     * @param time 需要转化的
     * @return
     */
    public static String getTimeFormatText(Date time) {
        // A null Date yields null, not a label.
        if (null == time)
            return null;
        long timeL = time.getTime();
        long diff = System.currentTimeMillis() - timeL;
        long r = 0;
        // The units are the fields above: a month is 31 days and a year 372 days. Because of this,
        // 366 days ago gives 366/31 = 11, shown as "11个月前". Each step uses a strict >, so exactly
        // 60000 ms, or a future time, falls through to "刚刚".
        if (diff > year) {
            // Example: a diff of 400 days gives 400/372 = 1, so "1年前", because the division
            // truncates.
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "个小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }

    /**
     * 将秒转化为00:00形式
     *
     * @param seconds
     * @return
     */
    public static String getTimeStrBySecond(int seconds) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (seconds <= 0)
            return "00:00";
        else {
            // Hours are taken out but never printed, so only minutes and seconds appear. For
            // example, 3725 s gives hour 1, leaving 125, then minute 2 and second 5, so "02:05".
            hour = seconds / 3600;
            if (hour > 0) {
                seconds = seconds - (hour * 3600);
            }
            minute = seconds / 60;
            if (minute > 0) {
                seconds = seconds - (minute * 60);
            }
            second = seconds;
            StringBuilder builder = new StringBuilder();
            // Values under 10 get a leading zero, so each field shows two digits.
            builder.append(minute >= 10 ? minute + "" : "0" + minute).append(":").append(second >= 10 ? second + "" : "0" + second);
            return builder.toString();
        }
    }

    public static String toFormatTime(long time) {
        Date date = new Date(time);
        // time is in milliseconds. A new SimpleDateFormat is built per call with the default
        // locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        return sdf.format(date);
    }

    public static String toFormatTime(long time, String format) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String shortPassedTime(long secondTime) {
        long currentTime = System.currentTimeMillis() / 1000;

        // Counts down to secondTime, in epoch seconds, rounding the remaining days up. Example:
        // 90000 s left gives 90000/86400 = 1, plus 1, so "2天". Anything from 0 up to a full day,
        // inclusive, gives "1天".
        long ret = secondTime - currentTime;

        if (ret > DAY_SECONDS) {
            // Evaluated left to right, the division and the + 1 are numeric and happen before the
            // string is joined.
            return ret / DAY_SECONDS + 1 + "天";
        } else if (ret < 0) {
            return "已过期";
        } else {
            return "1天";
        }
    }

    /**
     * Same rules as shortPassedTime, but it returns the bare number, and still "已过期" once past.
     */
    public static String shortPassedTime2(long secondTime) {
        long currentTime = System.currentTimeMillis() / 1000;

        long ret = secondTime - currentTime;

        if (ret > DAY_SECONDS) {
            return ret / DAY_SECONDS + 1 + "";
        } else if (ret < 0) {
            return "已过期";
        } else {
            return "1";
        }
    }

    public static String shortPassedTimeRule(long secondTime) {
        long currentTime = System.currentTimeMillis() / 1000;

        // Elapsed seconds since secondTime; a future time is negative and falls through to "刚刚".
        // Example: 7300 s gives 7300/3600 = 2, so "2小时前". Thresholds are strict, so exactly 86400
        // s reads "24小时前".
        long ret = currentTime - secondTime;

        if (ret > 3 * DAY_SECONDS) {
            return toFormatTime(secondTime * 1000, FORMAT_SHORT);
        } else if (ret > 2 * DAY_SECONDS) {
            return "前天";
        } else if (ret > DAY_SECONDS) {
            return "昨天";
        } else if (ret > HOUR_SECONDS) {
            return ret / HOUR_SECONDS + "小时前";
        } else if (ret > MINUTE_SECONDS) {
            return ret / MINUTE_SECONDS + "分钟前";
        } else {
            return "刚刚";
        }
    }


    /**
     *
     * @param millis 源时间戳（秒）
     * @return
     *
     *
     语义化时间差
     计算公式：
     day diff > 0，describe  yyyy-MM-dd HH:mm
     day diff == 0 hour diff < 0  describe  HH:mm
     day diff == 0 hour diff == 0 minute diff < 0 describe minute diff 分钟前
     day diff == 0 hour diff == 0 minute diff == 0 describe 刚刚
     day diff == 0 hour diff == 0 minute diff > 0 describe  yyyy-MM-dd HH:mm
     day diff == 0 hour diff > 0 describe  yyyy-MM-dd HH:mm
     day diff < 0 hour diff < 0 且 |hour diff| < 24 describe 昨天 HH:mm
     day diff < 0 其他 describe yyyy-MM-dd HH:mm
     */
    public static String 语义化街区相关时间差(int millis) {

        // Each helper converts the seconds to milliseconds. dayDiff is a calendar-day difference,
        // while hourDiff and minuteDiff are source minus now in whole units truncated toward zero,
        // so past times are negative. For example, 59 minutes ago gives hourDiff 0 and minuteDiff
        // -59, which becomes "59分钟前".
        int dayDiff = 计算距现在的时间差(millis,1);
        int hourDiff = 计算距现在的时间差(millis,2);
        int minuteDiff = 计算距现在的时间差(millis,3);

        String result = "";
        // Integer.MIN_VALUE is the helper's marker for an unhandled type code.
        if(dayDiff == Integer.MIN_VALUE || hourDiff == Integer.MIN_VALUE || minuteDiff == Integer.MIN_VALUE){
            return result;
        }

        SimpleDateFormat sdFormat = null;

        // dayDiff counts calendar days, so across New Year yesterday is still -1.
        if(dayDiff<0){
            // Example: a source at 23:00 yesterday, seen at 09:00 today, gives dayDiff -1 and
            // hourDiff -10, so "昨天 23:00". Earlier days with a gap of 24 hours or more get the
            // full date.
            if(hourDiff <0){
                if (Math.abs(hourDiff)<24){
                    sdFormat = new SimpleDateFormat("昨天 HH:mm", Locale.CHINA);
                }else {
                    sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                }
            }else {
                sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            }

        }else if(dayDiff == 0){
            if(hourDiff<0){
                // Earlier today, but at least an hour ago, shows only the time.
                sdFormat = new SimpleDateFormat("HH:mm");
            }else if(hourDiff == 0){
                if(minuteDiff<0){
                    return Math.abs(minuteDiff) + "分钟前";
                }else if(minuteDiff == 0){
                    return "刚刚";
                }else {//minuteDiff>0
                    // A source later today and at least a minute ahead shows the full date and
                    // time.
                    sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                }
            }else {// hourDiff>0
                sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            }
        }else {
            sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        // Casting to long before multiplying keeps seconds times 1000 from overflowing int.
        result = sdFormat.format((long)millis*1000);
        return result;
    }

    /** Days since the epoch at the calendar's time, in its own time zone. */
    private static int localDay(Calendar calendar) {
        // Adding the zone and daylight offsets turns UTC millis into local wall time before
        // dividing by one day, so times on the same local date share a number. Example at UTC+8:
        // local 02:00 is 18:00 UTC on the previous day, and the added 8 hours moves it onto the
        // local date.
        return (int) ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / TimeConstants.DAY);
    }

    /**
     *
     * @return 计算当前时间与源时间的 天数差/小时数差/分钟数差
     */
    public static int 计算距现在的时间差(int millis,int type){
        // Type 1 is days, 2 is hours, 3 is minutes; any other type leaves Integer.MIN_VALUE.
        int result = Integer.MIN_VALUE;
        Date sourceDate = com.blankj.utilcode.util.TimeUtils.millis2Date((long) millis*1000);
        long timeSpan = 0;
        Calendar calendar = Calendar.getInstance();

        switch (type){
            case 1:
                calendar.setTime(sourceDate);
                // Days, not days of the year: the same day a year ago is not 0, and 31 December is
                // -1 on 1 January.
                int sourceDay = localDay(calendar);

                calendar.setTime(com.blankj.utilcode.util.TimeUtils.getNowDate());
                int dayPoint = localDay(calendar);

                // Negative means the source falls on an earlier local date.
                result = sourceDay - dayPoint;
                break;
            case 2:
                // Source minus now, truncated to whole hours and cast to int.
                timeSpan = com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow((long) millis*1000,TimeConstants.HOUR);
                result = (int) timeSpan;
                break;
            case 3:
                timeSpan = com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow((long) millis*1000,TimeConstants.MIN);
                result = (int) timeSpan;
                break;
            case 0:
            default:
                //不处理
                break;
        }

        return result;
    }

    /**
     * 通告时间处理
     *
     * @param secondTime
     * @return
     */
    public static String shortPassedTimeRuleForCBC(long secondTime) {
        long currentTime = System.currentTimeMillis() / 1000;

        long ret = currentTime - secondTime;

        if (ret > 3 * DAY_SECONDS) {
            // Past three days this shows yyyy-MM-dd HH:mm. If the year matches the current year,
            // the first five characters, the year and its hyphen, are dropped, leaving MM-dd
            // HH:mm.
            String ymd = toFormatTime(secondTime * 1000, FORMAT_FOR_CBC);

            String year = ymd.substring(0, 4);

            Calendar calendar = Calendar.getInstance();
            String currentYear  = calendar.get(Calendar.YEAR) + "";
            // Both years come from the default time zone, so they agree with the formatted text.
            if(currentYear.equals(year)){
                ymd = ymd.substring(5,ymd.length());
            }
            return ymd;

        } else if (ret > 2 * DAY_SECONDS) {
            // Strictly between two and three days reads 前天, and between one and two reads 昨天, as
            // in shortPassedTimeRule.
            return "前天";
        } else if (ret > DAY_SECONDS) {
            return "昨天";
        } else if (ret > HOUR_SECONDS) {
            return ret / HOUR_SECONDS + "小时前";
        } else if (ret > MINUTE_SECONDS) {
            return ret / MINUTE_SECONDS + "分钟前";
        } else {
            return "刚刚";
        }
    }

    public static Date parse(String str_date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            // The string is read as GMT+08:00 whatever the device zone; a parse failure returns
            // null.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            date = dateFormat.parse(str_date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }

    public static String parseToData(String str_date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            date = sdf.parse(str_date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Returns epoch seconds as text, or "" when the string does not parse.
        long mSecond = date.getTime() / 1000;
        return mSecond + "";
    }

    public static String showDetailTime(long oldTime) {
        // oldTime is in milliseconds here, unlike showYearMothDayChines, which takes seconds.
        return toFormatTime(oldTime, FORMAT_LONG);
    }

    public static long getCurrentMills(){
        // Whole epoch seconds, with the milliseconds truncated.
        return System.currentTimeMillis() / 1000;
    }

    public static String showYearMothDay(long oldTime) {
        return toFormatTime(oldTime, FORMAT_SHORT);
    }

    public static String showYearMothDayChines(long oldTime) {
        // Takes epoch seconds and multiplies them to milliseconds.
        return toFormatTime(oldTime * 1000, FORMAT_SHORT_CN);
    }

    public static String showYearMoth(long date) {
        return toFormatTime(date, FORMAT_SHORT_MONTH);
    }

    /**
     *
     * @param timetemp 时间戳（秒）
     * @return
     */
    public static String getHMS(long timetemp){
        Calendar cal= Calendar.getInstance();

        // timetemp is in epoch seconds; the output uses the default time zone.
        cal.setTimeInMillis(timetemp*1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        return simpleDateFormat.format(cal.getTime());
    }



    //=======================================语义化的智能小筑时间计算===============================================

    /**
     *
     * @param millis 源时间戳（秒）
     * @return
     *
     *
     语义化时间差
     计算公式：
     day diff == 0， describe  今天 HH:mm
     day diff > 0，  describe  yyyy-MM-dd HH:mm

     day diff < 0  hour diff < 0 且 |hour diff| < 24    describe  昨天 HH:mm
     day diff < 0  其他                                 describe  yyyy-MM-dd HH:mm
     */
    public static String 语义化智能小筑相关时间差(long millis) {

        // millis is already a long, so millis*1000 cannot overflow int. minuteDiff only feeds the
        // Integer.MIN_VALUE check.
        int dayDiff = 计算距智能小筑现在的时间差(millis,1);
        int hourDiff = 计算距智能小筑现在的时间差(millis,2);
        int minuteDiff = 计算距智能小筑现在的时间差(millis,3);

        String result = "";
        if(dayDiff == Integer.MIN_VALUE || hourDiff == Integer.MIN_VALUE || minuteDiff == Integer.MIN_VALUE){
            return result;
        }

        SimpleDateFormat sdFormat = null;
        // Example: 22:00 yesterday, seen at 08:00, gives dayDiff -1 and hourDiff -10, so "昨天
        // 22:00"; later dates show the full date.
        if(dayDiff<0){
            if(hourDiff <0){
                if (Math.abs(hourDiff)<24){
                    sdFormat = new SimpleDateFormat("昨天 HH:mm", Locale.CHINA);
                }else {
                    sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                }
            }else {
                sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            }

        }else if(dayDiff ==0){
            // Any time of today's date, past or future, is labelled "今天".
            sdFormat = new SimpleDateFormat("今天 HH:mm", Locale.CHINA);
        }else {//dayDiff > 0
            sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }

        result = sdFormat.format(millis*1000);
        return result;
    }

    /**
     *
     * @return 计算当前时间与源时间的 天数差/小时数差/分钟数差
     */
    public static int 计算距智能小筑现在的时间差(long millis,int type){
        int result = Integer.MIN_VALUE;
        // Same type codes and Integer.MIN_VALUE marker as 计算距现在的时间差, but with a long seconds
        // input.
        Date sourceDate = com.blankj.utilcode.util.TimeUtils.millis2Date(millis*1000);
        long timeSpan = 0;
        Calendar calendar = Calendar.getInstance();
        switch (type){
            case 1:
                calendar.setTime(sourceDate);
                int sourceDay = localDay(calendar);

                calendar.setTime(com.blankj.utilcode.util.TimeUtils.getNowDate());
                int dayPoint = localDay(calendar);

                result = sourceDay - dayPoint;
                break;
            case 2:
                timeSpan = com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow(millis*1000,TimeConstants.HOUR);
                result = (int) timeSpan;
                break;
            case 3:
                timeSpan = com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow(millis*1000,TimeConstants.MIN);
                result = (int) timeSpan;
                break;
            case 0:
            default:
                //不处理
                break;
        }
        return result;
    }
    //===============================================================================

    /**
     * 字符串格式转换
     * StringPattern("1999-1-9", "yyyy-MM-dd", "yyyy-MM-dd");
     * StringPattern("19990109", "yyyyMMdd", "yyyy-MM-dd");
     * @param date
     * @param oldPattern
     * @param newPattern
     * @return
     */
    public static String StringPattern(String date, String oldPattern, String newPattern) {
        // Returns "" if any argument is null or the date does not parse.
        if (date == null || oldPattern == null
                || newPattern == null)
            return "";
        // A single-digit month or day still matches MM or dd when parsing, and the output pads it
        // to two digits.
        SimpleDateFormat sdf1 = new SimpleDateFormat(oldPattern);        // 实例化模板对象
        SimpleDateFormat sdf2 = new SimpleDateFormat(newPattern);        // 实例化模板对象
        Date d = null;
        try {
            d = sdf1.parse(date);   // 将给定的字符串中的日期提取出来
        } catch (Exception e) {            // 如果提供的字符串格式有错误，则进行异常处理
            e.printStackTrace();       // 打印异常信息
        }
        return d == null ? "" : sdf2.format(d);
    }


    /**
     * 计算两个日期相差的天数（startDate - endDate）
     */
    public static int caculateTotalTime(String startDate, String endDate) {
        long days = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date d1 = sdf.parse(startDate);
            Date d2 = sdf.parse(endDate);
            // Whole days, start minus end, truncated. An end nine days before the start gives 9,
            // and an unparseable date leaves 0.
            days = (d1.getTime() - d2.getTime() ) / TimeConstants.DAY;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int) days;
    }

}
