/*
 * Tests TimeUtils' relative labels, duration text, day counts, formatters and parsers. Before each
 * test the default time zone is set to Asia/Shanghai, and afterwards the saved zone is restored so
 * the change does not reach other tests in the same JVM. Relative cases work from the current
 * clock minus an offset in seconds. Fixed cases use OLD.
 */
package com.sytenex.zfcg.common.util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TimeUtilsTest {

    /**
     * One day in seconds.
     */
    private static final long DAY = 86400;
    /** 2001-09-09 09:46:40 in UTC+8. */
    private static final long OLD = 1000000000L;
    private TimeZone zone;

    @Before
    public void chinaTime() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static String ago(long seconds) {
        return TimeUtils.getTimeFormatText(new Date(System.currentTimeMillis() - seconds * 1000));
    }

    @Test
    public void friendlyAgeCountsThirtyOneDayMonthsAndTwelveMonthYears() {
        // Months count as 31 days and years as 12 such months. 366 days is 11.8 months, so
        // "11个月前". 373 days is 12 * 31 + 1, so "1年前". A time one hour in the future (-3600) also
        // gives "刚刚".
        assertEquals("11个月前", ago(366 * DAY));
        assertEquals("1年前", ago(373 * DAY));
        assertEquals("3天前", ago(3 * DAY + 3600));
        assertEquals("2个小时前", ago(2 * 3600 + 60));
        assertEquals("1分钟前", ago(90));
        assertEquals("刚刚", ago(30));
        assertEquals("刚刚", ago(-3600));
        assertNull(TimeUtils.getTimeFormatText(null));
    }

    @Test
    public void secondsShowAsMinutesAndSecondsWithoutHours() {
        // 3725 s is 1 h 2 min 5 s; the hour is dropped, leaving "02:05". Negative input gives
        // "00:00".
        assertEquals("02:05", TimeUtils.getTimeStrBySecond(3725));
        assertEquals("00:59", TimeUtils.getTimeStrBySecond(59));
        assertEquals("10:00", TimeUtils.getTimeStrBySecond(600));
        assertEquals("00:00", TimeUtils.getTimeStrBySecond(0));
        assertEquals("00:00", TimeUtils.getTimeStrBySecond(-5));
    }

    @Test
    public void daysLeftRoundUpAndPastDeadlinesExpire() {
        // 129600 s is 1.5 days and rounds up to "2天". One hour left still shows "1天".
        // shortPassedTime2 gives the same count without the 天 suffix.
        assertEquals("2天", TimeUtils.shortPassedTime(nowSeconds() + 129600));
        assertEquals("1天", TimeUtils.shortPassedTime(nowSeconds() + 3600));
        assertEquals("已过期", TimeUtils.shortPassedTime(nowSeconds() - 10));
        assertEquals("2", TimeUtils.shortPassedTime2(nowSeconds() + 129600));
        assertEquals("已过期", TimeUtils.shortPassedTime2(nowSeconds() - 10));
    }

    @Test
    public void elapsedLabelsThenTheDate() {
        long now = nowSeconds();
        // 7201 s gives "2小时前". 1.5 and 2.5 days back give "昨天" and "前天". Older times give only the
        // date, while the CBC variant adds hours and minutes.
        assertEquals("刚刚", TimeUtils.shortPassedTimeRule(now - 30));
        assertEquals("1分钟前", TimeUtils.shortPassedTimeRule(now - 90));
        assertEquals("2小时前", TimeUtils.shortPassedTimeRule(now - 7201));
        assertEquals("昨天", TimeUtils.shortPassedTimeRule(now - DAY - DAY / 2));
        assertEquals("前天", TimeUtils.shortPassedTimeRule(now - 2 * DAY - DAY / 2));
        assertEquals("2001-09-09", TimeUtils.shortPassedTimeRule(OLD));

        assertEquals("前天", TimeUtils.shortPassedTimeRuleForCBC(now - 2 * DAY - DAY / 2));
        assertEquals("2001-09-09 09:46", TimeUtils.shortPassedTimeRuleForCBC(OLD));
        // Within the current year the year is left out.
        long fourDaysAgo = now - 4 * DAY;
        // The expected text is built in the same time zone, and the year is cut only when it
        // matches the current year. So the check holds even when four days ago falls in the
        // previous year. substring(5) removes "yyyy-".
        String full = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(fourDaysAgo * 1000));
        boolean thisYear = full.startsWith(Calendar.getInstance().get(Calendar.YEAR) + "-");
        assertEquals(thisYear ? full.substring(5) : full, TimeUtils.shortPassedTimeRuleForCBC(fourDaysAgo));
    }

    @Test
    public void unitsOfTheFormatters() {
        // getHMS and showYearMothDayChines take seconds. showYearMothDay and toFormatTime take
        // milliseconds, hence OLD * 1000.
        assertEquals("09:46:40", TimeUtils.getHMS(OLD));
        assertEquals("2001年09月09日", TimeUtils.showYearMothDayChines(OLD));
        assertEquals("2001-09-09", TimeUtils.showYearMothDay(OLD * 1000));
        assertEquals("09-09 09:46", TimeUtils.toFormatTime(OLD * 1000));
    }

    @Test
    public void parsingReadsChinaTime() {
        // With UTC as the default zone, "08:00" still parses to 1577836800, which is midnight UTC.
        // So the text is read as UTC+8 whatever the default is. Text that does not match the
        // pattern gives "" from parseToData and null from parse.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("1577836800", TimeUtils.parseToData("2020-01-01 08:00:00", TimeUtils.FORMAT_LONG));
        assertEquals(1577836800000L, TimeUtils.parse("2020-01-01 08:00:00", TimeUtils.FORMAT_LONG).getTime());
        assertEquals("", TimeUtils.parseToData("2020/01/01", TimeUtils.FORMAT_LONG));
        assertNull(TimeUtils.parse("2020/01/01", TimeUtils.FORMAT_LONG));
    }

    @Test
    public void certificateDatesAndTheirSpan() {
        // StringPattern parses with the first pattern and formats with the second. Single-digit
        // month and day still parse and come out zero-padded. null and unparseable text give "".
        assertEquals("2021年03月05日", TimeUtils.StringPattern("2021-03-05", "yyyy-MM-dd", "yyyy年MM月dd日"));
        assertEquals("1999-01-09", TimeUtils.StringPattern("1999-1-9", "yyyy-MM-dd", "yyyy-MM-dd"));
        assertEquals("1999-01-09", TimeUtils.StringPattern("19990109", "yyyyMMdd", "yyyy-MM-dd"));
        assertEquals("", TimeUtils.StringPattern(null, "yyyy-MM-dd", "yyyy-MM-dd"));
        assertEquals("", TimeUtils.StringPattern("待定", "yyyy-MM-dd", "yyyy-MM-dd"));

        // The result is the first date minus the second in days, so swapping them flips the sign.
        // 2020 is a leap year, so 1 March minus 29 February is 1. A date that cannot be parsed
        // gives 0.
        assertEquals(9, TimeUtils.caculateTotalTime("2021-03-10", "2021-03-01"));
        assertEquals(-9, TimeUtils.caculateTotalTime("2021-03-01", "2021-03-10"));
        assertEquals(1, TimeUtils.caculateTotalTime("2020-03-01", "2020-02-29"));
        assertEquals(0, TimeUtils.caculateTotalTime("2021-03-10", "soon"));
    }
}
