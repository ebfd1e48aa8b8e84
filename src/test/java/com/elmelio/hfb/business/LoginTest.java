/*
 * Exercises the login screen and the profile-setup screen against the test backend in `server`.
 * Before a login tap, WeChat authorisation is stubbed through UMShareAPI.setWechatAccount. The
 * helpers share a pattern: click taps and then idles the looper, startedClass skips component-less
 * permission intents, and pickQr answers the gallery pick with a freshly drawn QR PNG. The tests
 * cover the agreement gate, a cancelled authorisation, and routing by whether a QR code is already
 * uploaded. They also check that profile setup asks for the invitation code, then the name, then
 * the QR image, before uploading.
 */
package com.elmelio.hfb.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmelio.hfb.AppTest;
import com.elmelio.hfb.R;
import com.elmelio.hfb.business.activity.LoginActivity;
import com.elmelio.hfb.business.activity.LoginInfoActivity;
import com.elmelio.hfb.business.activity.MainActivity;
import com.elmelio.hfb.business.activity.WebUrlActivity;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.server.BackendServer;
import com.elmelio.hfb.util.ImageUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** J3 WeChat login and J4 profile setup, against the replacement server. */
public class LoginTest extends AppTest {

    /**
     * Builds the account the stubbed authorisation hands back. It must be set before tv_login is
     * tapped so that login is made with this unionid, and the openid is derived from it.
     */
    private static void wechat(String unionid) {
        Map<String, String> account = new HashMap<>();
        account.put("unionid", unionid);
        account.put("openid", "open-" + unionid);
        account.put("name", "微信用户");
        account.put("iconurl", "http://assets.example/head.png");
        UMShareAPI.setWechatAccount(account);
    }

    private static void click(Activity activity, int id) {
        // idle() runs the work queued by the click, so view state and toasts can be asserted
        // straight after.
        activity.findViewById(id).performClick();
        idle();
    }

    /** The next activity started, past the storage permission request (an intent with no component). */
    private static String startedClass(Activity from) {
        while (true) {
            // Each pass consumes exactly one started intent; a permission request without a
            // component is dropped and the wait starts over.
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent.getComponent() != null) return intent.getComponent().getClassName();
        }
    }

    /** Taps rl_add and answers the gallery with a PNG of a QR code holding the given text. */
    private static File pickQr(Activity activity, String qrText) throws Exception {
        click(activity, R.id.rl_add);
        // Started-for-result intents are popped in order, so the loop below discards entries until
        // it reaches the ACTION_PICK gallery request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        while (!Intent.ACTION_PICK.equals(picker.intent.getAction())) { // past the permission request
            picker = shadowOf(activity).getNextStartedActivityForResult();
        }
        // Pins the request code of the gallery pick; receiveResult below is matched against this
        // same recorded intent.
        assertEquals(188, picker.requestCode);
        // The name is keyed on the text's hashCode, so a second pick with other text writes a
        // separate file and the first PNG stays intact for the later byte comparison.
        File png = new File(activity.getCacheDir(), "qr" + qrText.hashCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Draws a 300 by 300 QR bitmap of the text and writes it as PNG; the quality argument
            // has no effect for this lossless format.
            ImageUtils.createQrCode(qrText, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers as a gallery would: RESULT_OK, with the file Uri as the intent data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        return png;
    }

    @Test
    public void loginNeedsAgreementThenSignsInToProfileSetup() {
        LoginActivity login = launch(LoginActivity.class);
        TextView agreement = login.findViewById(R.id.tv_agreement);
        // The second clickable span in the agreement text is expected to open the privacy policy
        // in WebUrlActivity, with the address passed as the "url" extra.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[1].onClick(agreement);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.example/doc/privacy-policy", web.getStringExtra("url"));

        ImageView tick = login.findViewById(R.id.iv_check);
        // The box starts ticked, so this first tap unticks it, as the ic_check_no drawable shows.
        click(login, R.id.iv_check);
        assertEquals(R.drawable.ic_check_no, shadowOf(tick.getDrawable()).getCreatedFromResId());
        click(login, R.id.tv_login);
        // With the box unticked, login only toasts: no loading dialog appears and no activity
        // starts.
        assertEquals("请同意用户协议与隐私政策", toastText());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());

        click(login, R.id.iv_check);
        assertEquals(R.drawable.ic_check_yes, shadowOf(tick.getDrawable()).getCreatedFromResId());
        wechat("wx-new-user");
        // Tapped without idling, so the loading dialog can be caught while it is showing, before
        // the login completes.
        login.findViewById(R.id.tv_login).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(LoginInfoActivity.class.getName(), startedClass(login));
        assertFalse(loading.isShowing());
        assertTrue(login.isFinishing());
        // Looking the user up by the stored token proves the sign-in used the stubbed unionid.
        BackendServer.User user = server.userByToken(UserManager.getInstance().getUserInfo().getToken());
        assertEquals("wx-new-user", user.unionID);
    }

    @Test
    public void cancelledAuthorisationHidesDialogAndStays() {
        LoginActivity login = launch(LoginActivity.class);
        // No account is stubbed in this test, and the test expects the authorisation to end
        // without a login.
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Once the looper runs, the dialog is hidden, nothing is started and the login screen
        // stays open.
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** LoginStatusObserver: a user whose QR code is uploaded (isUploadQR 1) goes straight to Main. */
    @Test
    public void returningUserWithUploadedCodeLandsOnMain() {
        // Non-null QR bytes make this user count as having uploaded a code, which sends the login
        // straight to Main.
        BackendServer.User user = server.addUserWithQrCode("老用户", new byte[]{1});
        wechat(user.unionID);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), startedClass(login));
        assertEquals(user.token, UserManager.getInstance().getUserInfo().getToken());
    }

    @Test
    public void profileSetupChecksCodeThenNameThenQrAndUploads() throws Exception {
        // Only the inviter has a QR code; its invitationCode is what the code step accepts below.
        BackendServer.User me = server.addUserWithQrCode("新人", null);
        BackendServer.User inviter = server.addUserWithQrCode("邀请人", new byte[]{1});
        storeUser(me);
        LoginInfoActivity info = launch(LoginInfoActivity.class);
        EditText code = info.findViewById(R.id.et_code);
        TextView next = info.findViewById(R.id.tv_next);
        // The keyboard is already up when the screen opens, for the code field.
        assertTrue(shadowOf(info.getSystemService(InputMethodManager.class)).isSoftInputVisible());

        code.setText("NOPE");
        // An unknown code brings a toast and keeps the code step (ll_code) showing.
        click(info, R.id.tv_next);
        waitFor(() -> "邀请码不存在".equals(toastText()));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_code).getVisibility());

        code.setText(inviter.invitationCode);
        // The keyboard's next action submits the code just as tv_next does.
        code.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        waitFor(() -> info.findViewById(R.id.ll_name).getVisibility() == View.VISIBLE);
        // tv_next stays disabled until the name field has text.
        assertFalse(next.isEnabled());
        ((EditText) info.findViewById(R.id.et_name)).setText("我的视频号");
        assertTrue(next.isEnabled());
        click(info, R.id.tv_next);
        // On the third step the button text changes and the button stays disabled until a valid QR
        // is picked. Entering this step requests storage write permission.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_image).getVisibility());
        assertEquals("开始互助", next.getText().toString());
        assertFalse(next.isEnabled());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);

        File picked = pickQr(info, "https://weixin.qq.com/f/xyz");
        // A valid channels link enables the button and hides the add icon.
        waitFor(next::isEnabled);
        assertEquals(View.GONE, info.findViewById(R.id.iv_add).getVisibility());
        pickQr(info, "https://example.com/f/xyz"); // refused: the earlier pick stays the one sent
        waitFor(() -> "请上传视频号二维码".equals(toastText()));
        // Submitting uploads the profile, starts Main and hides the loading dialog. It also stores
        // the name and links the inviter, checked by identity with assertSame.
        click(info, R.id.tv_next);
        assertEquals(MainActivity.class.getName(), startedClass(info));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("我的视频号", me.videoCodeName);
        // Reads the stored image back through the asset URL built from qrPath and compares it with
        // the first picked PNG, not the refused one.
        try (InputStream uploaded = new URL("http://assets.example/" + me.qrPath).openStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), uploaded.readAllBytes());
        }
        assertSame(inviter, me.inviter);
    }

    /** The QR check: a picked code that is not a https://weixin.qq.com/f/ link is refused. */
    @Test
    public void pickedCodeMustBeChannelsCode() throws Exception {
        storeUser(server.addUserWithQrCode("新人", null));
        LoginInfoActivity info = launch(LoginInfoActivity.class);
        // pickQr also steps past the permission request this screen makes on its way to the
        // gallery.
        pickQr(info, "https://example.com/f/xyz");
        waitFor(() -> "请上传视频号二维码".equals(toastText()));
        // A refused pick leaves the button disabled and the add icon visible.
        assertFalse(info.findViewById(R.id.tv_next).isEnabled());
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_add).getVisibility());
    }
}
