/*
 * Drives the launcher activity under Robolectric and checks where it leads. Each test starts the
 * splash screen and runs the main looper past its display time. On a first launch that shows a
 * consent dialog, and the tests check both answers to it. On a later launch the splash starts one
 * of three screens, depending on the stored user. Consent lives in SpUtils under "first_privacy",
 * which reads back as true when unset.
 */
package com.elmelio.hfb.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.elmelio.hfb.AppTest;
import com.elmelio.hfb.R;
import com.elmelio.hfb.business.activity.LoginActivity;
import com.elmelio.hfb.business.activity.LoginInfoActivity;
import com.elmelio.hfb.business.activity.MainActivity;
import com.elmelio.hfb.business.activity.SplashActivity;
import com.elmelio.hfb.server.BackendServer;
import com.elmelio.hfb.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J1 first launch and J2 later launch, from the launcher activity. */
public class LaunchTest extends AppTest {

    /**
     * Idles the main looper for DURATION plus 100 ms so the splash's delayed routing has run. It
     * returns the splash so callers can read the intents it started.
     */
    private Activity splashThenRoute() {
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DURATION + 100));
        return splash;
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeOpensLogin() {
        Activity splash = splashThenRoute();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("《用户协议》"));
        dialog.findViewById(R.id.tv_ok).performClick();
        // Agreeing starts login, finishes the splash and stores first_privacy as false, so the
        // next launch skips the dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getInstance().getBoolean("first_privacy", true));
    }

    @Test
    public void declineExitsAndAsksAgainNextLaunch() {
        Activity splash = splashThenRoute();
        // Declining finishes the splash without writing the flag, so it still reads true and a
        // second launch shows the dialog again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(SpUtils.getInstance().getBoolean("first_privacy", true));
        splashThenRoute();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private String routeFor(BackendServer.User user) {
        // The flag is set false so no dialog blocks routing. A null user stores nothing, so the
        // route reflects having no token.
        SpUtils.getInstance().putBoolean("first_privacy", false);
        if (user != null) storeUser(user);
        return shadowOf(splashThenRoute()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void laterLaunchRoutesByTokenAndQrCode() {
        // No user goes to Login, a user with a null QR code goes to LoginInfo, and a user with QR
        // bytes goes to Main.
        assertEquals(LoginActivity.class.getName(), routeFor(null));
        assertEquals(LoginInfoActivity.class.getName(), routeFor(server.addUserWithQrCode("无码", null)));
        assertEquals(MainActivity.class.getName(), routeFor(server.addUserWithQrCode("有码", new byte[]{1})));
    }
}
