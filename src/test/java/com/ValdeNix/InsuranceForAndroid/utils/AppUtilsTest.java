/*
 * Checks the DES body cipher keyed by Domain.getDuEs, the pinyin conversion used to sort names,
 * and the ten-day birthday window read from an ID number.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ValdeNix.InsuranceForAndroid.base.AgentLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The helpers the HTTP bodies, the team list and the centre page rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void bodiesRoundTripThroughDes() throws Exception {
        String body = "{\"Token\":\"abc\",\"name\":\"张三\"}";
        String sent = DESUtil.encryptDES(body, Domain.getDuEs());
        assertNotEquals(body, sent);
        // The ciphertext must differ from the body and contain no line break, so it travels as a
        // single-line value.
        assertFalse(sent.contains("\n"));
        assertEquals(body, DESUtil.decryptDES(sent, Domain.getDuEs()));
    }

    @Test(expected = Exception.class)
    public void badCipherTextIsRefused() throws Exception {
        // Input that encryptDES did not produce must make decryptDES throw.
        DESUtil.decryptDES("bm90IGRlcw==", Domain.getDuEs());
    }

    @Test
    public void namesSortByPinyin() {
        assertEquals("zhangsan", PingYinUtil.getPingYin("张三"));
        // Digits pass through unchanged.
        assertEquals("13800000001", PingYinUtil.getPingYin("13800000001"));
    }

    /**
     * Builds an 18-character ID whose month and day are today's shifted by the given number of
     * days (10 fixed characters, then MMdd, then 4 more). For example, daysFromToday 0 puts
     * today's month and day in positions 11 to 14.
     */
    private static String idWithBirthday(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return "1101011990" + new SimpleDateFormat("MMdd", Locale.US).format(day.getTime()) + "001X";
    }

    @Test
    public void birthdayCardWindowIsTenDaysFromTheBirthday() {
        // birthdays whose answer is the same on every day of the year
        assertTrue(IdCardUtils.isLimitCurrent10Day(idWithBirthday(0)));
        // One day ahead and twelve days back fall outside the window, and a malformed id gives
        // false instead of throwing.
        assertFalse(IdCardUtils.isLimitCurrent10Day(idWithBirthday(1)));
        assertFalse(IdCardUtils.isLimitCurrent10Day(idWithBirthday(-12)));
        assertFalse(IdCardUtils.isLimitCurrent10Day("not an id"));
    }
}
