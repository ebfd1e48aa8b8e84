/*
 * Covers the main screen: its four tabs, the home tab's stack of codes to follow, the stars shown
 * on every tab, the membership line, the sign-in dialog and How to play. openMain builds one user
 * and hides every earlier server user so that only the codes seeded here show. It then makes the
 * user a member if asked, stores the user, grants storage, launches Main and waits for the first
 * card. The fields me, seeds, main and stack are set there and read by the helpers topName,
 * serverStars, starLabels and vipLine. Server users are edited directly only inside synchronized
 * (server).
 */
package com.elmelio.hfb.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;


import com.elmelio.hfb.AppTest;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.IndexRefreshEvent;
import com.elmelio.hfb.bean.TabEvent;
import com.elmelio.hfb.business.activity.HowPlayActivity;
import com.elmelio.hfb.business.activity.MainActivity;
import com.elmelio.hfb.business.activity.VipOpenActivity;
import com.elmelio.hfb.business.activity.WechatGroupActivity;
import com.elmelio.hfb.business.fragment.FuliFragment;
import com.elmelio.hfb.business.fragment.HuFenFragment;
import com.elmelio.hfb.business.fragment.IndexFragment;
import com.elmelio.hfb.business.fragment.MoreFragment;
import com.elmelio.hfb.dialog.SignDialog;
import com.elmelio.hfb.dialog.UpdateDialog;
import com.elmelio.hfb.server.BackendServer;
import com.elmelio.hfb.util.FileUtils;
import com.elmelio.hfb.view.BottomBarLayout;
import com.elmelio.hfb.view.NoScrollViewPager;
import com.elmelio.hfb.view.SwipeFlingView;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** J5 Main and its tabs, J6 the home tab, J16 How to play. */
public class MainTest extends AppTest {
    /**
     * Fixed bytes used as every seeded code's image, so the file the app saves can be compared
     * byte for byte.
     */
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10};

    BackendServer.User me;
    List<BackendServer.User> seeds = new ArrayList<>();
    MainActivity main;
    SwipeFlingView stack;

    /** A user (member for memberDays > 0) who sees only the codes seeded here; Main opened with storage granted. */
    private void openMain(int codes, int memberDays) throws Exception {
        me = server.addUserWithQrCode("我", PNG);
        synchronized (server) {
            // Hides every id from 1 up to me.id - 1, that is all users created before me. For
            // example, with me.id 5, ids 1 to 4 are hidden. Seeds are created afterwards, so they
            // stay visible.
            for (long id = 1; id < me.id; id++) me.hidden.add(id);
            // Membership runs to today plus memberDays; 10 gives the line checked in the
            // membership test.
            if (memberDays > 0) me.memberUntil = LocalDate.now().plusDays(memberDays);
        }
        for (int i = 0; i < codes; i++) seeds.add(server.addUserWithQrCode("码" + i, PNG));
        storeUser(me);
        app().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main = launch(MainActivity.class);
        stack = main.findViewById(R.id.swipe_view);
        // With no codes there is no card to wait for; otherwise this waits until the top card
        // exists.
        waitFor(() -> codes == 0 || stack.getSelectedView() != null);
    }

    private static org.robolectric.shadows.ShadowApplication app() {
        return shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    private String topName() {
        View card = stack.getSelectedView();
        // Null when the stack is empty; otherwise the card's name text, such as "@码0".
        return card == null ? null : ((TextView) card.findViewById(R.id.tv_name)).getText().toString();
    }

    private int serverStars() {
        return server.userByToken(me.token).stars;
    }

    /** Taps follow until the card leaves; the system starts FileDownloader's service when the app asks for it. */
    private void follow() {
        String before = topName();
        click(R.id.tv_follow);
        waitFor(() -> {
            // Each poll starts any service the app asked for, with flags 0 and start id 1. The
            // wait ends once the top card has changed and the downloader reports its service
            // connected.
            Intent service = app().getNextStartedService();
            if (service != null) {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
            }
            return !Objects.equals(before, topName()) && FileDownloader.getImpl().isServiceConnected();
        });
    }

    /** A click as a user makes it: ButterKnife takes the next click only after the main looper ran. */
    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private List<String> starLabels() {
        List<String> labels = new ArrayList<>();
        // Every fragment in Main's manager has a toolbar whose tv_right shows the star count. The
        // tests compare the whole list, so all tabs must agree.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            labels.add(((TextView) f.requireView().findViewById(R.id.tool).findViewById(R.id.tv_right)).getText().toString());
        }
        return labels;
    }

    private String vipLine() {
        return ((TextView) main.findViewById(R.id.tv_vip)).getText().toString();
    }

    @Test
    public void mainHasFourTabsSwitchedByBottomBarAndTabEvent() throws Exception {
        openMain(0, 0);
        NoScrollViewPager pager = main.findViewById(R.id.viewpager);
        BottomBarLayout bar = main.findViewById(R.id.bbl);
        List<Class<?>> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // getItem builds each tab's fragment through the adapter; only the classes are
            // compared.
            tabs.add(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        assertEquals(Arrays.asList(IndexFragment.class, HuFenFragment.class, FuliFragment.class, MoreFragment.class), tabs);
        // Tapping bar child 2 moves the pager to page 2 and selects only that child. The TabEvent
        // below, once the looper idles, switches back to page 0.
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        EventBus.getDefault().post(new TabEvent(0));
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(bar.getChildAt(0).isSelected());
    }

    @Test
    public void homeTabShowsStateAndFollowingLaunchesWechatAndCreditsStars() throws Exception {
        // A latest version above the app's own brings up UpdateDialog. The finally block restores
        // "1.0.0" even if the wait fails.
        server.setLatestVersion("9.9.9", false);
        try {
            openMain(6, 0);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        } finally {
            server.setLatestVersion("1.0.0", false);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !vipLine().isEmpty());
        assertEquals("开通付费功能，享受更多特权", vipLine());
        // Before any follow, every tab shows 0 stars and the top card is the first seed.
        assertEquals(Arrays.asList("0", "0", "0", "0"), starLabels());
        assertEquals("@码0", topName());

        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Registers a launcher activity in WeChat's package so the app can launch it. Without it,
        // a follow shows the "未安装" toast, as the batch test relies on.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(wechat, launcher);
        follow();
        assertEquals("@码1", topName());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(wechat, shadowOf(main).getNextStartedActivity().getComponent());
        // The followed card's image is saved as wechat_temp.jpg in the image temp directory,
        // holding the seeded bytes unchanged.
        assertArrayEquals(PNG, Files.readAllBytes(Paths.get(FileUtils.getImageTempDirectory() + "wechat_temp.jpg")));
        // One follow credits one star and records one followed user at the server, and every tab's
        // label then shows 1.
        waitFor(() -> serverStars() == 1);
        assertEquals(1, server.userByToken(me.token).followed.size());
        waitFor(() -> starLabels().equals(Arrays.asList("1", "1", "1", "1")));
    }

    @Test
    public void howPlayOpensFromTheHomeStarsAndShowsThem() throws Exception {
        openMain(0, 0);
        synchronized (server) {
            // Stars changed at the server only show after IndexRefreshEvent makes the home tab
            // reload.
            me.stars = 7;
        }
        EventBus.getDefault().post(new IndexRefreshEvent());
        waitFor(() -> starLabels().get(0).equals("7"));
        // The stars label in the home toolbar opens How to play, which shows the same count.
        main.findViewById(R.id.tool).findViewById(R.id.tv_right).performClick();
        HowPlayActivity howPlay = (HowPlayActivity) next(main);
        assertEquals("7", ((TextView) howPlay.findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void everyFifthCardLeavingLoadsANewBatchWhateverTheDirection() throws Exception {
        openMain(7, 0);
        for (int i = 1; i <= 4; i++) {
            // WeChat is not installed in this test, so each follow toasts and still moves to the
            // next card and credits one star: after i follows the server holds i stars.
            follow();
            waitFor(() -> "未安装".equals(toastText()));
            assertEquals("@码" + i, topName());
            int stars = i;
            waitFor(() -> serverStars() == stars);
        }
        // Until the fifth card leaves, the stack holds a single child.
        assertEquals("no reload before the fifth card", 1, stack.getChildCount());
        // The fifth card is no longer offered: it is hidden at the server and leaves left.
        synchronized (server) {
            // seeds.get(4) gets followsLeft 0, so following its card earns no star: stars stay at
            // 4. That card ends up hidden at the server, and its leaving still loads a new batch
            // (two children).
            seeds.get(4).followsLeft = 0;
        }
        follow();
        waitFor(() -> "@码5".equals(topName()));
        assertEquals(2, stack.getChildCount());
        assertTrue(server.userByToken(me.token).hidden.contains(seeds.get(4).id));
        assertEquals(4, serverStars());
    }

    @Test
    public void memberSeesRemainingDaysOpensMemberFeaturesAndGetsSignInGift() throws Exception {
        openMain(0, 10);
        waitFor(() -> vipLine().equals("付费功能剩余10天"));
        click(R.id.ll_group);
        // A member's group entry opens WechatGroupActivity.
        assertEquals(WechatGroupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.tv_vip);
        // The vip line opens VipOpenActivity with the expiry date passed in ISO form.
        Intent vipOpen = shadowOf(main).getNextStartedActivity();
        assertEquals(VipOpenActivity.class.getName(), vipOpen.getComponent().getClassName());
        assertEquals(LocalDate.now().plusDays(10).toString(), vipOpen.getStringExtra("expirationDate"));
        click(R.id.tv_sign);
        // A member's sign-in credits 4 stars, where the next test shows a non-member gets 2.
        waitFor(() -> starLabels().get(0).equals("4"));
    }

    @Test
    public void signInShowsFiveDaysAndCreditsOnceADay() throws Exception {
        openMain(0, 0);
        for (int round = 0; round < 2; round++) {
            click(R.id.tv_sign);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            int[] days = {R.id.tv_day_1, R.id.tv_day_2, R.id.tv_day_3, R.id.tv_day_4, R.id.tv_day_5};
            for (int i = 0; i < 5; i++) {
                // The five labels run from two days before today to two days after in MM.dd form:
                // i 0 is today minus 2, and i 2 is today.
                String date = LocalDate.now().plusDays(i - 2).format(DateTimeFormatter.ofPattern("MM.dd"));
                assertEquals(date, ((TextView) dialog.findViewById(days[i])).getText().toString());
            }
            // Both rounds expect 2: a second sign-in on the same day credits nothing more. reset()
            // clears the latest dialog so the next round waits for a new SignDialog.
            waitFor(() -> starLabels().equals(Arrays.asList("2", "2", "2", "2")));
            dialog.findViewById(R.id.tv_ok).performClick();
            assertFalse(dialog.isShowing());
            ShadowDialog.reset();
        }
        assertEquals(2, serverStars());
    }

    @Test
    public void emptyStackLoadsOnFollowAndRefreshEventReloads() throws Exception {
        openMain(2, 0);
        follow();
        follow();
        assertNull(stack.getSelectedItem());
        waitFor(() -> serverStars() == 2); // both follows recorded before the next batch is asked for
        server.addUserWithQrCode("新码", PNG);
        // Following with an empty stack asks for a new batch, which now holds the newly added
        // code.
        follow();
        assertEquals("@新码", topName());
        follow();
        assertNull(stack.getSelectedItem());
        // Three follows give 3 stars, shown on the home tab.
        waitFor(() -> serverStars() == 3 && starLabels().get(0).equals("3"));
        server.addUserWithQrCode("又一码", PNG);
        synchronized (server) {
            me.stars = 30;
        }
        // The refresh event reloads both the stack and the stars: the new code appears and every
        // tab shows 30.
        EventBus.getDefault().post(new IndexRefreshEvent());
        waitFor(() -> "@又一码".equals(topName()) && starLabels().equals(Arrays.asList("30", "30", "30", "30")));
    }
}
