/*
 * Checks, under Robolectric with a plain Application, that clearing the PreferenceUtil store wipes
 * only its own keys. PreferenceNotClearUtil, PreferenceProductUtil and the device UUID from
 * ApkInfoToolUtil keep their values through that clear. A second test checks that each typed save
 * reads back and that remove drops a key. Every store is reached through getInstance on the same
 * application.
 */
package com.valdenix.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.baselibrary.utils.PreferenceProductUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The three preference stores: the session store is emptied at sign-out, the others are not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesTest {

    @Test
    public void signOutClearKeepsTheNotClearedStores() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil session = PreferenceUtil.getInstance(app);
        session.saveString("token", "abc");
        session.saveInt("gender", 1);
        PreferenceNotClearUtil.getInstance(app).saveString("showAgreeDialog", "App1");
        PreferenceNotClearUtil.getInstance(app).saveBoolean("showJob10001", false);
        PreferenceProductUtil.getInstance(app).saveString("ordernum", "O-1");
        // The id is read before the clear so the later call has something to compare with; it must
        // come back unchanged.
        String deviceId = ApkInfoToolUtil.getDeviceUuid(app);

        session.clear();

        // After clear the getters return the given defaults; getting 3 for gender rather than the
        // saved 1 shows the int key went too.
        assertEquals("", session.getString("token", ""));
        assertEquals(3, session.getInt("gender", 3));
        assertEquals("App1", PreferenceNotClearUtil.getInstance(app).getString("showAgreeDialog", ""));
        // The saved false is read with default true, so a false result shows the key survived
        // rather than falling back to the default.
        assertFalse(PreferenceNotClearUtil.getInstance(app).getBoolean("showJob10001", true));
        assertEquals("O-1", PreferenceProductUtil.getInstance(app).getString("ordernum", ""));
        assertEquals("the device id survives sign-out", deviceId, ApkInfoToolUtil.getDeviceUuid(app));
    }

    @Test
    public void valuesRoundTripAndRemove() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil prefs = PreferenceUtil.getInstance(app);
        prefs.saveLong("validateErrorTime", 42L);
        prefs.saveBoolean("isDqs", true);
        assertEquals(42L, prefs.getLong("validateErrorTime", 0));
        assertTrue(prefs.getBoolean("isDqs", false));
        prefs.remove("isDqs");
        // True was saved before, so false here with default false shows the key was dropped, not
        // kept.
        assertFalse(prefs.getBoolean("isDqs", false));

        PreferenceNotClearUtil kept = PreferenceNotClearUtil.getInstance(app);
        kept.saveLong("lastTime", 7L);
        kept.saveInt("count", 3);
        kept.remove("count");
        assertEquals(7L, kept.getLong("lastTime", 0));
        // -1 is only the default, so it shows count was removed while lastTime in the same store
        // stayed.
        assertEquals(-1, kept.getInt("count", -1));
    }
}
