/*
 * Pins CSConstant.REGEX_USER_PWD to whole strings of 6 to 14 letters or digits: abc12 (5
 * characters) and a 15-character string fail, as do strings holding a space or an underscore.
 */
package com.sytenex.zfcg.common;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CSConstantTest {

    @Test
    public void userPasswordIsSixToFourteenLettersOrDigits() {
        assertTrue("abc123".matches(CSConstant.REGEX_USER_PWD));
        assertTrue("ABCdef12345678".matches(CSConstant.REGEX_USER_PWD));
        assertFalse("abc12".matches(CSConstant.REGEX_USER_PWD));
        assertFalse("abcdef123456789".matches(CSConstant.REGEX_USER_PWD));
        assertFalse("abc 123".matches(CSConstant.REGEX_USER_PWD));
        assertFalse("abc_123".matches(CSConstant.REGEX_USER_PWD));
    }
}
