/*
 * Launches four screens one at a time under Robolectric and checks them against the test server.
 * The screens are WechatGroupActivity for each type extra, VipOpenActivity with its pay request to
 * a WeChat package registered in the shadow package manager and the results given to
 * WXPayEntryActivity, WebUrlActivity's WebView clients and JavaScript bridge, and
 * FullscreenActivity's platform buttons. open builds the launch intent with either an int or a
 * String extra, and text is shared from MoreTest. Each test sets up its own user or package state
 * before launching.
 */
package com.elmelio.hfb.business;

import static com.elmelio.hfb.business.MoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elmelio.hfb.AppTest;
import com.elmelio.hfb.R;
import com.elmelio.hfb.business.activity.FullscreenActivity;
import com.elmelio.hfb.business.activity.VipOpenActivity;
import com.elmelio.hfb.business.activity.WebUrlActivity;
import com.elmelio.hfb.business.activity.WechatGroupActivity;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.platform.first.PackageNamesA;
import com.elmelio.hfb.platform.second.PackageNamesB;
import com.elmelio.hfb.platform.third.PackageNamesC;
import com.elmelio.hfb.util.FileUtils;
import com.elmelio.hfb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J13 WeChat group, J14 membership purchase, J15 web page, J18 platform launcher. */
public class ScreensTest extends AppTest {

    private static <T extends Activity> T open(Class<T> type, String name, Object value) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // An Integer value is added as an int extra; any other value, null included, is cast to
        // String, so null gives a null String extra and any other type throws ClassCastException.
        return launch(type, value instanceof Integer ? intent.putExtra(name, (int) value) : intent.putExtra(name, (String) value));
    }

    @Test
    public void wechatGroupPerTypeSavesItsImage() throws Exception {
        // The stars are changed to 7 after the user is stored and then saved again, so the group
        // screen's tv_right can be checked against a known count.
        var user = storeUser(server.addUserWithQrCode("群", new byte[]{1}));
        user.setStars(7);
        UserManager.getInstance().saveUserInfo(user);
        // Title and subtitle expected for each type, indexed by type - 1; types 2 and 3 show an
        // empty tv_title.
        String[][] screens = {{"视频号社群", "请添加企业微信拉您进入社群"}, {"企业微信客服", ""}, {"合作联系", ""}};
        Activity group = null;
        for (int type = 1; type <= 3; type++) {
            group = open(WechatGroupActivity.class, "type", type);
            if (type == 1) assertEquals("7", text(group, R.id.tv_right)); // first: a late call of an earlier test may store its user
            assertEquals(screens[type - 1][0], text(group, R.id.toolbar_title));
            assertEquals(screens[type - 1][1], text(group, R.id.tv_title));
        }
        // After the loop, group is the type 3 screen, so the image it saves is expected as
        // group3.jpg in the image temp directory.
        File saved = new File(FileUtils.getImageTempDirectory(), "group3.jpg");
        ShadowToast.reset();
        group.findViewById(R.id.tv_download).performClick();
        waitFor(() -> "保存成功".equals(toastText()));
        assertTrue(saved.length() > 0);
    }

    /** A WeChat the SDK accepts: the real one's signature, and a pay entry. */
    private static void installWeChat() throws Exception {
        // WX_APP_SIGNATURE is private and static, so it is read by reflection with get(null) and
        // used as the signature of the registered package.
        var signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.metaData = new Bundle();
        // The pay intent is later expected to target this pay entry class name.
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void vipSendsTheServersPayOrderToWeChatAndOnlyAPaidResultCloses() throws Exception {
        installWeChat();
        var user = server.addUserWithQrCode("会员", new byte[]{1});
        storeUser(user);
        // A null expirationDate extra gives the not-yet-member label; a date is shown after a
        // prefix.
        VipOpenActivity vip = open(VipOpenActivity.class, "expirationDate", null);
        assertEquals("尚未开通付费功能", text(vip, R.id.tv_vip_date));
        vip.findViewById(R.id.ic_back).performClick();
        assertTrue(vip.isFinishing());
        VipOpenActivity open = open(VipOpenActivity.class, "expirationDate", "2030-01-01");
        assertEquals("付费功能到期日期:2030-01-01", text(open, R.id.tv_vip_date));
        // tv_yuanjia must carry the strike-through flag in its paint flags.
        assertTrue((((TextView) open.findViewById(R.id.tv_yuanjia)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        open.findViewById(R.id.ll_open).performClick();
        // The wait only peeks at the started activity, so getNextStartedActivity can still take it
        // on the next line.
        waitFor(() -> shadowOf(open).peekNextStartedActivity() != null);
        Intent pay = shadowOf(open).getNextStartedActivity();
        assertEquals("com.tencent.mm.PayUI", pay.getComponent().getClassName());
        // prepayid must be the order the server recorded for this user; appid, partnerid and
        // packagevalue are fixed values.
        String[][] fields = {{"prepayid", user.openOrder}, {"appid", "YOUR_WECHAT_APP_ID"},
                {"partnerid", "1000000001"}, {"packagevalue", "Sign=WXPay"}};
        for (String[] field : fields) assertEquals(field[1], pay.getStringExtra("_wxapi_payreq_" + field[0]));
        // Only checks that the timestamp is above 1.6 billion.
        assertTrue(Long.parseLong(pay.getStringExtra("_wxapi_payreq_timestamp")) > 1_600_000_000L);
        // Starting the payment alone must not make the user a member.
        assertNull(user.memberUntil);
        // A cancelled result must leave VipOpenActivity open and only ERR_OK, sent second,
        // finishes it; each entry activity must finish after either result.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_OK}) {
            assertFalse(open.isFinishing());
            WXPayEntryActivity entry = launch(WXPayEntryActivity.class);
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            entry.onResp(resp);
            assertTrue(entry.isFinishing());
        }
        assertTrue(open.isFinishing());
        waitFor(() -> "支付成功".equals(toastText()));
    }

    @Test
    public void webPageLoadsTitlesBridgesAndOpensLinks() throws Exception {
        // A null image gives a user without a code; only the token is used here.
        String token = storeUser(server.addUserWithQrCode("网页", null)).getToken();
        // The url extra is percent-encoded, and the next checks expect the page to load it
        // decoded.
        var controller = Robolectric.buildActivity(WebUrlActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebUrlActivity.class).putExtra("url", "https%3A%2F%2Fdocs.example%2Fhelp%3Fa%3D1")).setup();
        WebUrlActivity page = controller.get();
        View container = page.findViewById(R.id.web_container);
        // The WebView is expected to be the container's first child.
        WebView web = (WebView) ((ViewGroup) container).getChildAt(0);
        var shadow = shadowOf(web);
        String url = "https://docs.example/help?a=1";
        assertEquals(url, shadow.getLastLoadedUrl());

        var client = shadow.getWebViewClient();
        // Page start shows a loading title and page finish shows the WebView's own title.
        client.onPageStarted(web, url, null);
        assertEquals("加载中", text(page, R.id.toolbar_title));
        client.onPageFinished(web, url);
        assertEquals(web.getTitle(), text(page, R.id.toolbar_title));
        // A link is taken over and opens a new WebUrlActivity whose url extra is the link
        // unchanged.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://api.example/next"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://api.example/next", next.getStringExtra("url"));

        // The bridge registered as native is reached by reflection, and setAccessible lets the
        // call work if its class is not public.
        Object bridge = shadow.getJavascriptInterface("native");
        var getAppInfo = bridge.getClass().getMethod("getAppInfo");
        getAppInfo.setAccessible(true);
        // On the page's own site the app info from the bridge carries the stored token.
        assertEquals(token, JSON.parseObject((String) getAppInfo.invoke(bridge)).getString("token"));
        client.onPageStarted(web, "http://api.example/next", null); // another site in this view gets no token
        assertNull(JSON.parseObject((String) getAppInfo.invoke(bridge)).getString("token"));

        var chrome = shadow.getWebChromeClient();
        View video = new View(page);
        boolean[] hidden = {false};
        // Showing a custom view must attach it and hide the web container; hiding it must detach
        // it, show the container again and run the callback.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertTrue(video.isAttachedToWindow() && container.getVisibility() == View.INVISIBLE);
        chrome.onHideCustomView();
        assertTrue(hidden[0] && !video.isAttachedToWindow() && container.getVisibility() == View.VISIBLE);
        // The final onPageStarted passes as long as it doesn't throw after destroy.
        controller.destroy();
        client.onPageStarted(web, url, null); // a late load after the views were unbound
    }

    @Test
    public void launcherStartsInstalledPlatformsAndOpensAccessibilitySettings() {
        Activity screen = launch(FullscreenActivity.class);
        // Buttons and package names pair up by index.
        int[] buttons = {R.id.btn_a, R.id.btn_b, R.id.btn_c};
        String[] packages = {PackageNamesA.PACKAGE_NAME, PackageNamesB.PACKAGE_NAME, PackageNamesC.PACKAGE_NAME};
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            screen.findViewById(buttons[i]).performClick();
            // Before its package is registered, each button only shows a toast.
            assertEquals("未安装", toastText());
            ComponentName main = new ComponentName(packages[i], packages[i] + ".Main");
            // Registering an activity with a MAIN/LAUNCHER filter gives the package a launcher
            // activity, and the next click must start exactly that component.
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(screen.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(screen.getPackageManager()).addIntentFilterForActivity(main, launcher);
            screen.findViewById(buttons[i]).performClick();
            assertEquals(main, shadowOf(screen).getNextStartedActivity().getComponent());
        }
        screen.findViewById(R.id.btn_accessibility).performClick();
        // The accessibility button first asks in an AlertDialog, and only its positive button
        // leads to the accessibility settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
