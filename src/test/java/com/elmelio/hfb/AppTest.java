package com.elmelio.hfb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.manager.UpdateManager;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.server.BackendServer;
import com.umeng.socialize.UMShareAPI;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the replacement server runs on 127.0.0.1:80 (the hosts file in
 * src/test/resources maps api.example and assets.example to it), and every test starts with no
 * stored user, no sign-in account and a fresh EventBus. Views draw for real (native graphics), in
 * one sandbox for all tests, as the server's port is bound once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static BackendServer server;

    @Before
    public void resetApp() throws Exception {
        // The server is static and started once, because port 80 can be bound only once in the
        // shared sandbox.
        if (server == null) {
            server = new BackendServer();
            server.start(80);
        }
        // Clearing the default instance makes the next getDefault build a new bus, so subscribers
        // from earlier tests receive nothing.
        clearStatic(EventBus.class, "defaultInstance");
        // Clearing these singletons keeps a stored user or update state from carrying into the
        // next test.
        clearStatic(UserManager.class, "instance");
        clearStatic(UpdateManager.class, "instance");
        // FileProvider keeps the first test's roots; ButterKnife re-enables clicks from a looper
        // post that a test ending at a click drops.
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // The test starts with no sign-in account.
        UMShareAPI.setWechatAccount(null);
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        setStatic(type, name, null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds (server calls run on Rx io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The wait is limited to ten seconds. The main looper is idled before each check, so posts
        // from io threads get run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            try {
                // The sleep lets background threads finish their work between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a user as a login would: the server's token (and QR path, if uploaded). */
    protected static UserInfo storeUser(BackendServer.User user) {
        UserInfo info = new UserInfo();
        info.setToken(user.token);
        info.setQrCodeUrl(user.qrPath);
        UserManager.getInstance().saveUserInfo(info);
        return info;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The activity the given one started last, launched for real. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast, a ToastIos one (its tv_content, shown from a timer thread) or a plain one. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast is treated as a ToastIos one when its view has a tv_content.
        if (toast.getView() != null && toast.getView().findViewById(R.id.tv_content) != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
