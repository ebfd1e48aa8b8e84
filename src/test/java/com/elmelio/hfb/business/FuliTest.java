/*
 * Drives the welfare tab of MainActivity and the invite-record list against the replacement
 * server. It borrows HuFenTest's helpers for users, entries, tabs and started activities.
 */
package com.elmelio.hfb.business;

import static com.elmelio.hfb.business.HuFenTest.entry;
import static com.elmelio.hfb.business.HuFenTest.main;
import static com.elmelio.hfb.business.HuFenTest.started;
import static com.elmelio.hfb.business.HuFenTest.tab;
import static com.elmelio.hfb.business.HuFenTest.text;
import static com.elmelio.hfb.business.HuFenTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmelio.hfb.AppTest;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.ShareEvent;
import com.elmelio.hfb.business.activity.InviteRecordListActivity;
import com.elmelio.hfb.business.activity.MainActivity;
import com.elmelio.hfb.business.fragment.FuliFragment;
import com.elmelio.hfb.server.BackendServer;
import com.elmelio.hfb.util.FileUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** J11 welfare tab and J10 invite records. */
public class FuliTest extends AppTest {

    @Test
    @Config(qualifiers = "w360dp-h720dp-xxhdpi")
    public void welfareTabFillsShareCardCopiesSharesAndRefreshes() throws Exception {
        // The card file is deleted first, so the decode below can only read the card saved during
        // this run.
        File card = new File(FileUtils.getImageTempDirectory() + "share.jpg");
        card.delete();
        // Seven stars and one invite: the tab should show 7 on the right and 1 fan.
        BackendServer.User user = user("福利", 7);
        user.invites.add(entry("nickerName", "友"));
        user.money = "12.50";
        MainActivity main = main(user);
        FuliFragment fuli = tab(main, FuliFragment.class);
        // Waiting for the invitation code lets the user's load finish before the other fields are
        // checked.
        waitFor(() -> text(fuli, R.id.tv_copy).equals(user.invitationCode));
        assertEquals("12.50", text(fuli, R.id.tv_money));
        assertEquals("1", text(fuli, R.id.tv_fans));
        assertEquals("7", text(fuli, R.id.tv_right));
        // The share-card texts embed the user's nick and invitation code.
        assertEquals("我是" + user.nickName + "，正在使用「活粉宝」", text(fuli, R.id.tv_share_name));
        assertEquals("我的邀请码:" + user.invitationCode, text(fuli, R.id.tv_share_code));
        // the card is saved once it is drawn (the media scan is announced after the file is closed)
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        // The saved card is decoded with zxing, and its QR code must hold the invite link built
        // from the user's code.
        Bitmap qr = BitmapFactory.decodeFile(card.getPath());
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("http://api.example/invite?code=" + user.invitationCode, new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        fuli.getView().findViewById(R.id.ll_copy).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy row must put the bare invitation code on the clipboard and show a toast.
        assertEquals(user.invitationCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toastText());

        // The invite button must start a share of the saved card to WeChat, and a posted
        // ShareEvent must start the same share again.
        fuli.getView().findViewById(R.id.tv_invite).performClick();
        idle();
        assertShared(main, card);
        EventBus.getDefault().post(new ShareEvent());
        assertShared(main, card);
        fuli.getView().findViewById(R.id.ll_fans).performClick();
        assertEquals(InviteRecordListActivity.class.getName(), started(main));

        // pull-to-refresh asks the mutual-fans tab to reload the user; the spinner stops after 500 ms
        user.stars = 12;
        SwipeRefreshLayout refresh = fuli.getView().findViewById(R.id.swipeRefresh);
        // The spinner is turned on by hand, because pullToRefresh calls the listener directly and
        // makes no gesture that would show it.
        refresh.setRefreshing(true);
        HuFenTest.pullToRefresh(fuli);
        waitFor(() -> text(fuli, R.id.tv_right).equals("12"));
        // Advances the looper's clock 500 ms, after which the spinner must have stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Takes the next started intent, skipping permission requests, and checks that it is a send to
     * the WeChat package carrying the card file's URI; each call consumes one started intent.
     */
    static void assertShared(MainActivity main, File card) {
        Intent send = HuFenTest.nextStarted(main);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals(Uri.fromFile(card), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void inviteRecordsList() {
        // The friend's avatar URL points at the friend's uploaded QR image on the asset host, so
        // the row can load a real bitmap.
        BackendServer.User user = user("邀请者", 0), friend = user("受邀者", 0);
        user.invites.add(entry("nickerName", friend.nickName, "avatar", "http://assets.example/" + friend.qrPath));
        storeUser(user);
        InviteRecordListActivity records = launch(InviteRecordListActivity.class);
        // rows waits for exactly one row, so any other row count times out.
        View row = HuFenTest.rows(records, 1)[0];
        assertEquals(friend.nickName, HuFenTest.text(row, R.id.tv_name));
        // The expected date uses the JVM's default time zone and the date-only pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(HuFenTest.STAMP)), HuFenTest.text(row, R.id.tv_date));
        ImageView head = row.findViewById(R.id.iv_head);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable);
        records.findViewById(R.id.toolbar_back).performClick();
        assertTrue(records.isFinishing());
    }
}
