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
    public void keepsCountLastPingAndOneUserIdAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        PingPreferences first = new PingPreferences(context);
        first.setScansCount(3);
        first.setLastPing(1234L);
        String userId = first.getUserId();

        PingPreferences second = new PingPreferences(context);
        assertEquals(3, second.getScansCount());
        assertEquals(1234L, second.getLastPing());
        assertEquals(userId, second.getUserId());
    }
}
