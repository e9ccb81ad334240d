/*
 * Checks under Robolectric that PingPreferences keeps one user id: two separate instances on the
 * same application context must return equal ids, so the id made first is the one kept.
 */
package com.microblink.secured;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PingPreferencesTest {

    @Test
    public void userIdIsMadeOnce() {
        Context context = RuntimeEnvironment.getApplication();
        String userId = new PingPreferences(context).getUserId();
        assertEquals(userId, new PingPreferences(context).getUserId());
    }
}
