/*
 * Fails if two RefreshType constants share a code, since Set.add returns false on a repeat, and
 * pins 修改手机号 to code 19.
 */
package com.sytenex.zfcg.common.bean;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RefreshTypeTest {

    @Test
    public void eachEventHasItsOwnFixedCode() {
        Set<Integer> codes = new HashSet<>();
        for (RefreshType type : RefreshType.values()) {
            assertTrue(type.name(), codes.add(type.getValue()));
        }
        assertEquals(19, RefreshType.修改手机号.getValue());
    }
}
