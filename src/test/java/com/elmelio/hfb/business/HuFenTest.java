/*
 * Drives the mutual-fans tab of MainActivity, its star-exchange dialogs and server refusals, and
 * the star-ledger and active-fans lists, all against the replacement server. Its static helpers
 * are shared with FuliTest. Each test seeds a server user, stores it as logged in, launches an
 * activity, and then runs the main looper until the server's answers are shown.
 */
package com.elmelio.hfb.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.AppTest;
import com.elmelio.hfb.R;
import com.elmelio.hfb.business.activity.FansRecordListActivity;
import com.elmelio.hfb.business.activity.MainActivity;
import com.elmelio.hfb.business.activity.StarRecordListActivity;
import com.elmelio.hfb.business.activity.VipOpenActivity;
import com.elmelio.hfb.business.fragment.FuliFragment;
import com.elmelio.hfb.business.fragment.HuFenFragment;
import com.elmelio.hfb.dialog.CommonDialog;
import com.elmelio.hfb.dialog.QrCodeDialog;
import com.elmelio.hfb.dialog.StarEnoughDialog;
import com.elmelio.hfb.dialog.StarEnoughNoDialog;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.server.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/** J7 mutual-fans tab with its exchange branches; J8 star ledger and J9 active fans, opened from it. */
public class HuFenTest extends AppTest {

    /**
     * One fixed timestamp in milliseconds, given to every entry so that the expected dates can be
     * formatted from it.
     */
    static final long STAMP = 1700000000000L;

    /**
     * Makes a server user whose QR code is a transparent 8x8 PNG, so that heads and QR dialogs
     * load a decodable bitmap, and sets the user's star balance.
     */
    static BackendServer.User user(String nick, int stars) {
        Bitmap qr = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        BackendServer.User user = server.addUserWithQrCode(nick, png.toByteArray());
        user.stars = stars;
        return user;
    }

    /** Main for a logged-in user, once the mutual-fans tab has loaded the user and the offers. */
    static MainActivity main(BackendServer.User user) {
        storeUser(user);
        MainActivity main = launch(MainActivity.class);
        // Both conditions are needed: the handle shows once the user has loaded, and row 0 shows
        // once the offers have.
        waitFor(() -> text(tab(main, HuFenFragment.class), R.id.tv_name).equals("@" + user.videoCodeName)
                && row(main, 0) != null);
        return main;
    }

    /**
     * Finds a tab by type among the activity's fragments; a missing tab fails the test instead of
     * returning null.
     */
    static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static View row(MainActivity main, int position) {
        RecyclerView list = tab(main, HuFenFragment.class).getView().findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null until the row is laid out, which is the null
        // that main and the tests poll on.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Reads the layout's private listener field by reflection and runs the refresh without a
     * gesture, so the spinner itself is not turned on.
     */
    static void pullToRefresh(Fragment f) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.getView().findViewById(R.id.swipeRefresh))).onRefresh();
    }

    /** The next activity started, past the home tab's storage permission request. */
    static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Storage permission requests appear as started activities whose action ends in
        // REQUEST_PERMISSIONS and are skipped; the caller must expect some activity to have
        // started, or getAction is called on null.
        while (intent.getAction() != null && intent.getAction().endsWith("REQUEST_PERMISSIONS")) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    static String started(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    @Test
    public void showsUserAndExchangesOfferWithEnoughStars() {
        // 30 stars cover the 25-star offer in row 1, and the exchange must leave 30 - 25 = 5 on
        // the server, in the stored user and on both tabs.
        BackendServer.User user = user("互粉者", 30);
        user.fans.add(entry("nickerName", "粉"));
        MainActivity main = main(user);
        HuFenFragment hufen = tab(main, HuFenFragment.class);
        assertEquals("30", text(hufen, R.id.tv_stars));
        assertEquals("1", text(hufen, R.id.tv_fans));
        ImageView head = hufen.getView().findViewById(R.id.iv_head);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable);
        TextView offer = row(main, 1).findViewById(R.id.tv_star);
        assertEquals("-25", offer.getText().toString());

        // With enough stars, tapping the offer opens the confirmation dialog, whose title carries
        // the price, the amount and the user's handle.
        row(main, 1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof StarEnoughDialog);
        String title = ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString();
        assertTrue(title, title.startsWith("您将用25颗星星\n兑换30个自动四连活粉") && title.endsWith("@" + user.videoCodeName));
        assertTrue(((TextView) confirm.findViewById(R.id.tv_date)).getText().toString().contains("当前预估完成时间"));
        confirm.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "兑换成功".equals(toastText()));
        assertEquals(5, user.stars);
        assertEquals(5, UserManager.getInstance().getUserInfo().getStars());
        assertEquals("5", text(hufen, R.id.tv_stars));
        assertEquals("5", ((TextView) tab(main, FuliFragment.class).getView().findViewById(R.id.tv_right)).getText().toString());

        // Tapping the head opens the QR dialog, which must load the user's QR image.
        head.performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof QrCodeDialog && qr.isShowing());
        ImageView code = qr.findViewById(R.id.iv_code);
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);

        hufen.getView().findViewById(R.id.ll_star).performClick();
        assertEquals(StarRecordListActivity.class.getName(), started(main));
        // idle() runs the looper post that re-enables clicks after the first tap; without it the
        // second tap would be ignored.
        idle();
        hufen.getView().findViewById(R.id.ll_fans).performClick();
        assertEquals(FansRecordListActivity.class.getName(), started(main));
    }

    @Test
    public void starCheckAtPriceAndServerRefusals() throws Exception {
        BackendServer.User user = user("十星", 10);
        MainActivity main = main(user);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Starting on tab 1 makes it visible that the OK of StarEnoughNoDialog moves the pager
        // back to tab 0.
        pager.setCurrentItem(1, false);

        // 10 stars cover the 10-star offer, not the 25-star one; its OK goes to the home tab.
        row(main, 1).performClick();
        Dialog few = ShadowDialog.getLatestDialog();
        assertTrue(few instanceof StarEnoughNoDialog);
        few.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        row(main, 0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof StarEnoughDialog);

        // the server's balance fell meanwhile: 3011, a titled dialog without close
        user.stars = 9;
        confirm.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) refused.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) refused.findViewById(R.id.tv_content)).getText().toString().startsWith("星星不足"));
        assertEquals(View.INVISIBLE, refused.findViewById(R.id.iv_close).getVisibility());
        refused.findViewById(R.id.tv_ok).performClick();
        assertFalse(refused.isShowing());
        // The refusal must leave the locally stored balance at 10 rather than take the server's
        // lower value.
        assertEquals(10, UserManager.getInstance().getUserInfo().getStars());

        // pull-to-refresh reloads the stars; the members-only offer answers 3012 -> VipOpen
        user.stars = 100;
        pullToRefresh(tab(main, HuFenFragment.class));
        waitFor(() -> text(tab(main, HuFenFragment.class), R.id.tv_stars).equals("100"));
        // Waits for row 2, the members-only offer, to be laid out before it is tapped.
        waitFor(() -> row(main, 2) != null);
        row(main, 2).performClick();
        // With 100 stars the confirmation dialog opens; its OK sends the exchange, which the
        // server refuses for this offer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Comparing against refused ensures that a new CommonDialog is awaited, not the earlier
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog() != refused);
        Dialog members = ShadowDialog.getLatestDialog();
        assertEquals("了解付费功能", ((TextView) members.findViewById(R.id.tv_ok)).getText().toString());
        members.findViewById(R.id.tv_ok).performClick();
        assertEquals(VipOpenActivity.class.getName(), started(main));
        // The refused exchange must leave the server's balance untouched.
        assertEquals(100, user.stars);
    }

    /**
     * Builds a JSON entry with timestamp STAMP plus the given key-value pairs, read two at a time;
     * keys must be Strings, and an odd count throws ArrayIndexOutOfBoundsException.
     */
    static JSONObject entry(Object... pairs) {
        JSONObject entry = new JSONObject();
        entry.put("timestamp", STAMP);
        for (int i = 0; i < pairs.length; i += 2) entry.put((String) pairs[i], pairs[i + 1]);
        return entry;
    }

    /** The list's row views once the server's answer is shown. */
    static View[] rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for exactly count children, so a list that shows more or fewer rows times out
        // after ten seconds; rows are then taken in child order.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == count);
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) rows[i] = list.getChildAt(i);
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void starLedgerLabelsAndSigns() {
        BackendServer.User user = user("账本", 0);
        // Channels 1 to 6 with action = channel % 2 and total = channel * 10, so channel 1 has
        // action 1 and total 10, and channel 2 has action 0 and total 20.
        for (int channel = 1; channel <= 6; channel++) {
            user.ledger.add(entry("channel", channel, "action", channel % 2, "total", channel * 10));
        }
        storeUser(user);
        View[] rows = rows(launch(StarRecordListActivity.class), 6);
        // The expected label for each channel in turn; channel 6 has none and shows an empty name.
        String[] labels = {"每日福利", "互粉", "好友邀请", "自动四连", "付费功能每日赠送(临)", ""};
        for (int i = 0; i < 6; i++) {
            assertEquals(labels[i], text(rows[i], R.id.tv_name));
            assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(STAMP)), text(rows[i], R.id.tv_date));
        }
        // Channel 1 (action 1) must show -10 in one color and channel 2 (action 0) +20 in another,
        // so action 1 is expected to be read as spending.
        TextView spent = rows[0].findViewById(R.id.tv_star), earned = rows[1].findViewById(R.id.tv_star);
        assertEquals("-10", spent.getText().toString());
        assertEquals(0xFFDD5542, spent.getCurrentTextColor());
        assertEquals("+20", earned.getText().toString());
        assertEquals(0xFF353535, earned.getCurrentTextColor());

        // A user with an empty ledger gets a single row, the empty view, whose first child holds
        // the default text.
        storeUser(user("空账本", 0));
        assertEquals("暂无数据", ((TextView) ((ViewGroup) rows(launch(StarRecordListActivity.class), 1)[0]).getChildAt(0)).getText().toString());
    }

    @Test
    public void activeFansList() {
        BackendServer.User user = user("被关注", 0), fan = user("关注者", 0);
        // The fan's avatar is the fan's uploaded QR image, so the head can load a real bitmap.
        user.fans.add(entry("nickerName", fan.nickName, "avatar", "http://assets.example/" + fan.qrPath));
        storeUser(user);
        View row = rows(launch(FansRecordListActivity.class), 1)[0];
        assertEquals(fan.nickName, text(row, R.id.tv_name));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(STAMP)), text(row, R.id.tv_date));
        ImageView head = row.findViewById(R.id.iv_head);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable);
    }
}
