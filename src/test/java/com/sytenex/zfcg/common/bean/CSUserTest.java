/*
 * Checks that CSUser survives a Parcel round trip field for field, and how its defaults and
 * shop-setting flag read back.
 */
package com.sytenex.zfcg.common.bean;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CSUserTest {

    @Test
    public void parcelKeepsEveryFieldInItsPlace() {
        CSUser user = new CSUser("token-1", "7", "shop-3");
        user.setLoginname("login");
        user.setNickname("nick");
        user.setUsername("user");
        user.setUnionid("union");
        user.setWxNickname("wx");
        user.setPhone("13800138000");
        user.setHeadUrl("http://h/a.png");
        user.setBalance(11);
        user.setIncomeAmount(12);
        user.setRegisterDate("2020-01-01");
        user.setUserRole(13);
        user.setParentUserid("parent");
        user.setPosition("pos");
        user.setShopStatus(14);
        user.setShopExpireDate("2030-01-01");
        user.setShopLongitude(118.7);
        user.setShopLatitude(32.0);
        // The flag is set as an int and read back as a boolean; 1 must read true.
        user.setHasChangeShopSetting(1);

        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CSUser copy = CSUser.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Every set value differs, so comparing the Gson JSON of both objects catches any field
        // dropped or read back into another field's place.
        assertEquals(new Gson().toJson(user), new Gson().toJson(copy));
        assertEquals(118.7, copy.getShopLongitude(), 0);
        assertTrue(copy.getHasChangeShopSetting());
    }

    @Test
    public void unsetFieldsAreEmptyAndOnlyOneMeansChanged() {
        // The one-argument constructor must leave unset strings empty rather than null.
        CSUser user = new CSUser("shop-3");
        assertEquals("", user.getToken());
        assertEquals("", user.getPhone());
        assertFalse(user.getHasChangeShopSetting());
        user.setHasChangeShopSetting(1);
        assertTrue(user.getHasChangeShopSetting());
        // Only 1 means changed: 2 reads false again.
        user.setHasChangeShopSetting(2);
        assertFalse(user.getHasChangeShopSetting());
    }
}
