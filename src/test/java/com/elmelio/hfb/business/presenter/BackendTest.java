/*
 * Calls the app's models through the app's own repository manager against the test server and
 * checks that failures reach both a plain result and the app's observers. Result keeps only
 * success and detail from onResult, and call subscribes it in blocking mode, so both fields are
 * set when call returns.
 */
package com.elmelio.hfb.business.presenter;

import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.AppTest;
import com.elmelio.hfb.bean.BaseResponse;
import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.business.model.IndexModel;
import com.elmelio.hfb.business.model.LoginModel;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.manager.UserManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;

/** The models through the app's Retrofit stack against the replacement server (issue 3). */
public class BackendTest extends AppTest {

    static class Result<T> extends BaseResponseObserver<T> {
        boolean success;
        String detail;

        Result() {
            super(null);
        }

        @Override
        public void onResult(boolean success, int code, T response, String detail) {
            this.success = success;
            this.detail = detail;
        }
    }

    static <T> Result<T> call(Observable<BaseResponse<T>> request) {
        Result<T> result = new Result<>();
        request.blockingSubscribe(result);
        return result;
    }

    private final IRepositoryManager repository = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();

    @Test
    public void unknownTokenAndBadInvitationCodeAreFailuresTheObserversShow() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        // A token the server doesn't know makes hideQrCode fail.
        user.setToken("no-such-token");
        UserManager.getInstance().saveUserInfo(user);
        Result<Object> hidden = call(new IndexModel(repository).hideQrCode(1));
        assertFalse(hidden.success);
        // The same failing request through ActionSubscriber must show the detail that the plain
        // Result received as a toast.
        new IndexModel(repository).hideQrCode(1).blockingSubscribe(new ActionSubscriber(null, null));
        waitFor(() -> hidden.detail.equals(toastText()));

        // NOCODE matches no invitation code, so the check fails and InvitationCodeObserver must
        // show its detail as a toast.
        Result<JSONObject> code = call(new LoginModel(repository).checkInvitationCode("NOCODE"));
        assertFalse(code.success);
        new LoginModel(repository).checkInvitationCode("NOCODE").blockingSubscribe(new InvitationCodeObserver(null, null));
        waitFor(() -> code.detail.equals(toastText()));
    }
}
