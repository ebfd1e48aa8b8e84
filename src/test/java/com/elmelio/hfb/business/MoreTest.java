/*
 * Drives the More tab inside MainActivity under Robolectric. openMore seeds a user with a code,
 * stores it and launches Main, then keeps the MoreFragment's view in the static field more, which
 * click and text read. The tests check each row's label and the screen it starts, the paywall that
 * non-members get, the auto switch stored in SpUtils under "auto", and the update flow through the
 * dialog that holds the abt_progress button. Each update test first raises the server's latest
 * version, and the @After method sets it back. The static main and more are overwritten by every
 * openMore call, so the helpers act on the most recent launch.
 */
package com.elmelio.hfb.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.elmelio.hfb.AppTest;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.UpdateInfo;
import com.elmelio.hfb.business.activity.LoginActivity;
import com.elmelio.hfb.business.activity.MainActivity;
import com.elmelio.hfb.business.activity.VipOpenActivity;
import com.elmelio.hfb.business.activity.WechatGroupActivity;
import com.elmelio.hfb.business.fragment.MoreFragment;
import com.elmelio.hfb.manager.UpdateManager;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.util.FileUtils;
import com.elmelio.hfb.util.SpUtils;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;


import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;

/** J12 the More tab, hosted by Main for a logged-in user, and J17 the app update it asks for. */
public class MoreTest extends AppTest {
    /**
     * Set by openMore and read by the static helpers; ScreensTest imports text from this class as
     * well.
     */
    static Activity main;
    static View more;
    /**
     * Set by checkUpdate to the latest dialog and the progress button inside it; button is null
     * when that dialog has no abt_progress, as in the up-to-date case.
     */
    Dialog dialog;
    AnimDownloadProgressButton button;

    /** Main for a user with a code, a member if asked, once the home tab knows it. */
    static void openMore(boolean member) throws Exception {
        // A one-byte image is enough to give the user a code.
        var user = server.addUserWithQrCode("更多", new byte[]{1});
        if (member) user.memberUntil = LocalDate.now().plusDays(30);
        storeUser(user);
        main = launch(MainActivity.class);
        // Membership decides which tv_vip prefix is expected, so a wrong member flag stops the
        // test here.
        waitFor(() -> text(main, R.id.tv_vip).startsWith(member ? "付费功能剩余" : "开通"));
        while (shadowOf(main).getNextStartedActivity() != null) ; // the storage permission request
        // The loop above empties the started-activity queue, so started() later sees only intents
        // caused by clicks; if no MoreFragment is found, more keeps whatever an earlier call left
        // in it.
        for (Object f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) more = ((MoreFragment) f).getView();
        }
    }

    /**
     * Clicks a view in the More tab, then calls idle before returning so the test asserts after
     * the click's work.
     */
    static void click(int id) {
        more.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads a TextView's text from an Activity, a Dialog or a View root, and casts any other root
     * to View; a missing id gives a NullPointerException and a view that is not a TextView gives a
     * ClassCastException.
     */
    static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Takes the next intent that main started and checks its target class; when nothing was
     * started, intent is null and getComponent throws, which fails the test.
     */
    static Intent started(Class<?> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void rowsLabelsAndLogout() throws Exception {
        openMore(false);
        assertEquals("版本 1.0.0", text(more, R.id.tv_version_no));
        assertEquals("活粉宝-视频号版 版本号 1.0.0", text(more, R.id.tv_version_name));
        // Each of the three platform rows only shows a toast; resetting the toasts before each
        // click keeps the previous row's toast from satisfying the wait.
        for (int id : new int[]{R.id.ll_douyin, R.id.ll_kuaishou, R.id.ll_xiaohong}) {
            ShadowToast.reset();
            click(id);
            waitFor(() -> "正在努力研发中...".equals(toastText()));
        }
        click(R.id.ll_company);
        // The type extra selects the WechatGroupActivity screen: 2 for ll_company, 3 for ll_hezuo,
        // and 1 for ll_group in the member test; a result of 0 means the extra was missing.
        assertEquals(2, started(WechatGroupActivity.class).getIntExtra("type", 0));
        click(R.id.ll_hezuo);
        assertEquals(3, started(WechatGroupActivity.class).getIntExtra("type", 0));
        // Logout must start LoginActivity, finish Main and clear the stored token.
        click(R.id.ll_logout);
        started(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(UserManager.getInstance().getUserInfo().getToken());
    }

    @Test
    public void groupAndAutoAreForMembersOnly() throws Exception {
        openMore(false);
        for (int id : new int[]{R.id.ll_group, R.id.rl_auto}) {
            // The previous latest dialog is kept so the check proves that the click opened a new
            // dialog, not that an older one is still showing.
            Dialog before = ShadowDialog.getLatestDialog();
            click(id);
            Dialog paywall = ShadowDialog.getLatestDialog();
            assertTrue(paywall != before && paywall.isShowing());
            assertEquals("这是付费功能，请付费后使用", text(paywall, R.id.tv_content));
            // No screen may start before tv_ok is tapped; only after that tap is VipOpenActivity
            // expected.
            assertNull(shadowOf(main).getNextStartedActivity());
            paywall.findViewById(R.id.tv_ok).performClick();
            started(VipOpenActivity.class);
            // iv_close must hide the paywall before the next row is tried.
            paywall.findViewById(R.id.iv_close).performClick();
            assertFalse(paywall.isShowing());
        }
        // Clicking rl_auto behind the paywall must leave the auto flag off.
        assertFalse(SpUtils.getInstance().getBoolean("auto", false));
    }

    @Test
    public void memberOpensGroupAndTogglesAuto() throws Exception {
        // auto is set to true before launch, so the icon's first state comes from SpUtils and must
        // be ic_auto_on.
        SpUtils.getInstance().putBoolean("auto", true);
        openMore(true);
        click(R.id.ll_group);
        assertEquals(1, started(WechatGroupActivity.class).getIntExtra("type", 0));
        ImageView icon = more.findViewById(R.id.iv_auto);
        assertEquals(R.mipmap.ic_auto_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Switching auto off needs no confirmation: one click clears the flag and swaps the icon.
        click(R.id.rl_auto);
        assertFalse(SpUtils.getInstance().getBoolean("auto", false));
        assertEquals(R.mipmap.ic_auto_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Switching auto on opens a dialog instead; closing that dialog with iv_close must leave
        // the flag off.
        click(R.id.rl_auto);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        assertFalse(SpUtils.getInstance().getBoolean("auto", false));
        // Only tv_ok in that dialog dismisses it, stores true and brings back ic_auto_on.
        click(R.id.rl_auto);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SpUtils.getInstance().getBoolean("auto", false));
        assertEquals(R.mipmap.ic_auto_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @After
    public void latestIsCurrent() {
        // 1.0.0 is the app's own version, as the version labels show, so after this reset the
        // later tests are offered no update.
        server.setLatestVersion("1.0.0", false);
    }

    /** ll_update with the server's latest version; dialog is the last dialog shown. */
    private void checkUpdate(String latest, boolean force) throws Exception {
        server.setLatestVersion(latest, force);
        openMore(false);
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        click(R.id.ll_update);
        // The wait ends on either a toast or a new dialog that holds abt_progress; a new dialog
        // without that button does not end it.
        waitFor(() -> ShadowToast.getLatestToast() != null || ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.abt_progress) != null);
        dialog = ShadowDialog.getLatestDialog();
        // When only a toast appeared, dialog may be an older dialog and button is null.
        button = dialog.findViewById(R.id.abt_progress);
    }

    private static File apk() {
        // Fixed to 1.1.0, the only newer version these tests offer.
        return new File(FileUtils.getUpdateDirectory(), "hfb1.1.0.apk");
    }

    private Intent tapToInstall(boolean allowed) {
        // Sets whether the app may request package installs before the tap; returns null if the
        // tap started nothing.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(allowed);
        button.performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void newerVersionDownloadsThenInstalls() throws Exception {
        checkUpdate("1.1.0", false);
        assertTrue(dialog.isShowing());
        assertEquals("新版本 1.1.0", text(dialog, R.id.tv_content).trim());
        assertEquals("立即更新", button.getText().toString());
        button.performClick();
        var looper = shadowOf(Looper.getMainLooper());
        boolean progressShown = false;
        // Runs the main looper one task at a time instead of idling it fully, so the intermediate
        // progress labels can be seen; the loop gives up after 10 seconds of wall time.
        for (long end = System.currentTimeMillis() + 10000; !"立即安装".equals(button.getText().toString())
                && System.currentTimeMillis() < end; ) {
            if (looper.isIdle()) Thread.sleep(5); else looper.runOneTask();
            progressShown |= button.getText().toString().matches("下载中 \\d+%");
        }
        assertTrue(progressShown);
        assertEquals("立即安装", button.getText().toString());
        // 100 * 1024 bytes is the full size of the package that the server serves for a version
        // set through setLatestVersion.
        assertEquals(100 * 1024, apk().length());
        // Without install permission the tap leads to the unknown-app-sources settings; with
        // permission it gives a VIEW intent for the APK.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, tapToInstall(false).getAction());
        Intent install = tapToInstall(true);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI must go through the com.elmelio.hfb.fileProvider authority and end in
        // update/hfb1.1.0.apk, the file that apk() names.
        assertTrue(install.getDataString().matches("content://com.elmelio.hfb.fileProvider/.*/update/hfb1.1.0.apk"));
    }

    @Test
    public void cachedPackageIsOfferedAtOnceAndCloseCancels() throws Exception {
        // An empty file already at the package path makes the dialog offer installation at once,
        // with no download; createNewFile returns false when the file already exists, so this
        // check fails if another test left a package there.
        assertTrue(apk().createNewFile());
        checkUpdate("1.1.0", false);
        assertEquals("立即安装", button.getText().toString());
        assertEquals(Intent.ACTION_VIEW, tapToInstall(true).getAction());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateHasNoCloseAndAFailedDownloadSaysSo() throws Exception {
        checkUpdate("1.1.0", true);
        // A forced update hides the close icon, so the dialog can't be dismissed that way.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        // the download can't be written: a folder stands where it goes
        new File(FileUtils.getUpdateDirectory(), "hfb1.1.0.tmp").mkdirs();
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> "下载失败".equals(toastText()));
        assertEquals("下载失败", button.getText().toString());
        // The failed download must leave no file under the final package name.
        assertFalse(apk().exists());
    }

    @Test
    public void sameVersionIsTheLatest() throws Exception {
        // With no newer version there is no update dialog, so dialog is just the latest dialog and
        // must not hold abt_progress.
        checkUpdate("1.0.0", false);
        waitFor(() -> "您当前已经是最新版本".equals(toastText()));
        assertNull(dialog.findViewById(R.id.abt_progress));
        // a check whose progress dialog the user cancelled does not silence the next one
        UpdateManager.getInstance().checkUpdate(main, true, new UpdateInfo());
        // Cancelling the dialog raised by the direct checkUpdate call above, and then clicking
        // ll_update, must still lead to the up-to-date toast.
        ShadowDialog.getLatestDialog().cancel();
        ShadowToast.reset();
        click(R.id.ll_update);
        waitFor(() -> "您当前已经是最新版本".equals(toastText()));
    }
}
