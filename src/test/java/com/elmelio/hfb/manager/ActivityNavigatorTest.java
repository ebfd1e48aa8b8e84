package com.elmelio.hfb.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elmelio.hfb.AppTest;
import com.elmelio.hfb.business.activity.SplashActivity;
import com.elmelio.hfb.business.activity.VipOpenActivity;
import com.elmelio.hfb.business.activity.WechatGroupActivity;
import com.elmelio.hfb.util.DateFormatUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

/** The navigator's extras and task flag, and the date formats the lists and dialogs show. */
public class ActivityNavigatorTest extends AppTest {

    @Test
    public void extrasAndNewTaskFromANonActivityContext() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityNavigator.openWechatGroup(app, 3);
        Intent group = shadowOf(app).getNextStartedActivity();
        assertEquals(WechatGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(3, group.getIntExtra("type", 0));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, group.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        SplashActivity activity = launch(SplashActivity.class);
        ActivityNavigator.openVipOpen(activity, null);
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipOpenActivity.class.getName(), vip.getComponent().getClassName());
        assertNull(vip.getStringExtra("expirationDate"));
        assertEquals(0, vip.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void dateFormats() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            long millis = 1700000000000L; // 2023-11-15 06:13 in GMT+8
            assertEquals("2023-11-15", DateFormatUtils.formatDate(millis));
            assertEquals("2023-11-15 06:13", DateFormatUtils.formatDateTime(millis));
        } finally {
            TimeZone.setDefault(zone);
        }
        Calendar inThreeDays = Calendar.getInstance();
        inThreeDays.add(Calendar.DAY_OF_YEAR, 3);
        assertEquals(String.format("%tm月%<td日", inThreeDays), DateFormatUtils.formatDate(3, "MM月dd日"));
    }
}
