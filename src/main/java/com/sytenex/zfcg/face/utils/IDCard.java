/*
 * Validates a mainland resident ID number in one static call. IDCardValidate checks the shape and
 * takes the birth date out of the number. It then checks the first two digits against PROVINCES
 * and the date with validBirth, and for 18 characters compares the last one with the weighted
 * check sum.
 */
package com.sytenex.zfcg.face.utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Mainland resident ID number check: province code, birth date and, for 18-character numbers, the
 * ISO 7064 MOD 11-2 check character. 15-digit numbers are the old form, born 19YYMMDD.
 */
public class IDCard {

    private static final Set<String> PROVINCES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a trailing lowercase x match the 18-character pattern.
        String id = idCard.toUpperCase();
        String birth;
        if (id.matches("\\d{15}")) {
            // A 15-digit number carries a two-digit year, so its date is always read as 19YYMMDD.
            birth = "19" + id.substring(6, 12);
        } else if (id.matches("\\d{17}[\\dX]")) {
            birth = id.substring(6, 14);
        } else {
            return false;
        }
        if (!PROVINCES.contains(id.substring(0, 2)) || !validBirth(birth)) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight and summed, and sum % 11 indexes
        // CHECK_CHARS; a sum of 12 gives index 1, so the last character must be '0'.
        return CHECK_CHARS.charAt(sum % 11) == id.charAt(17);
    }

    private static boolean validBirth(String yyyymmdd) {
        int year = Integer.parseInt(yyyymmdd.substring(0, 4));
        int month = Integer.parseInt(yyyymmdd.substring(4, 6));
        int day = Integer.parseInt(yyyymmdd.substring(6, 8));
        Calendar date = Calendar.getInstance();
        // With leniency off, getTimeInMillis throws for a date such as 19990230 instead of rolling
        // it into March, and that exception becomes false below.
        date.setLenient(false);
        date.clear();
        date.set(year, month - 1, day);
        try {
            date.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Years before 1900 and birth dates later than the current time are rejected.
        return year >= 1900 && !date.after(Calendar.getInstance());
    }
}
