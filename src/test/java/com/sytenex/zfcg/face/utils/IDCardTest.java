/*
 * Checks ID-number validation through IDCard.IDCardValidate alone. The cases cover the
 * 18-character form and its final check character, the region and birth date inside it, the
 * 15-digit form, and input of the wrong length, with a stray space, or null.
 */
package com.sytenex.zfcg.face.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IDCardTest {

    @Test
    public void eighteenDigitsNeedTheRightCheckCharacter() {
        assertTrue(IDCard.IDCardValidate("320102199001011232"));
        assertFalse(IDCard.IDCardValidate("320102199001011233"));
        // Check value 10 is written X, in either case.
        assertTrue(IDCard.IDCardValidate("11010519491231002X"));
        assertTrue(IDCard.IDCardValidate("11010519491231002x"));
        assertFalse(IDCard.IDCardValidate("110105194912310020"));
    }

    @Test
    public void provinceAndBirthDateMustExist() {
        // Each of these carries the right check character for its first 17 digits.
        assertFalse(IDCard.IDCardValidate("990102199001011237"));
        // 2000-02-29 passes because it is a real leap-year date. February 30, year 2999 and year
        // 1899 below all fail, while 1900-01-01 passes.
        assertTrue(IDCard.IDCardValidate("440304200002291236"));
        assertFalse(IDCard.IDCardValidate("320102199002301231"));
        assertFalse(IDCard.IDCardValidate("320102299901011236"));
        assertFalse(IDCard.IDCardValidate("320102189912311237"));
        assertTrue(IDCard.IDCardValidate("320102190001011231"));
    }

    @Test
    public void oldFifteenDigitFormAndMalformedInput() {
        assertTrue(IDCard.IDCardValidate("320102900101123"));
        // The 15-digit form also needs a real date, and it takes digits only, so X fails.
        // Seventeen digits, a leading space and null all give false without throwing.
        assertFalse(IDCard.IDCardValidate("320102900230123"));
        assertFalse(IDCard.IDCardValidate("32010290010112X"));
        assertFalse(IDCard.IDCardValidate("32010219900101123"));
        assertFalse(IDCard.IDCardValidate(" 320102199001011232"));
        assertFalse(IDCard.IDCardValidate(null));
    }
}
