package com.elmelio.hfb.business.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.elmelio.hfb.AppTest;
import com.elmelio.hfb.bean.BaseResponse;
import com.elmelio.hfb.bean.QRCodeInfo;
import com.elmelio.hfb.bean.UserInfo;
import com.elmelio.hfb.business.model.HuFenModel;
import com.elmelio.hfb.business.model.IndexModel;
import com.elmelio.hfb.business.model.LoginModel;
import com.elmelio.hfb.manager.BaseResponseObserver;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.server.BackendServer;
import com.jess.arms.integration.k;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The models through the app's Retrofit stack against the replacement server (issue 3). */
public class BackendTest extends AppTest {

    static class Result<T> extends BaseResponseObserver<T> {
        boolean success;
        int code;
        T response;
        String detail;

        Result() {
            super(null);
        }

        @Override
        public void onResult(boolean success, int code, T response, String detail) {
            this.success = success;
            this.code = code;
            this.response = response;
            this.detail = detail;
        }
    }

    static <T> Result<T> call(Observable<BaseResponse<T>> request) {
        Result<T> result = new Result<>();
        request.blockingSubscribe(result);
        return result;
    }

    private final k repository = ArmsUtils.d(RuntimeEnvironment.getApplication()).i();

    @Test
    public void everyKindOfCallGetsTheComputedResult() {
        BackendServer.User inviter = server.addUserWithQrCode("邀请人", new byte[]{1});
        BackendServer.User other = server.addUserWithQrCode("别人", new byte[]{2});
        LoginModel login = new LoginModel(repository);
        // JSON body in, JSON object out.
        Result<JSONObject> token = call(login.submitFeedback("union-backend", "open", "新人", "", 1));
        assertTrue(token.success);
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setToken(token.response.getString("token"));
        UserManager.getInstance().saveUserInfo(user);
        // Multipart body: the upload credits the inviter and marks the QR code uploaded.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("invitationCode", inviter.invitationCode)
                .addFormDataPart("videoCodeName", "新人号")
                .addFormDataPart("file", "qr.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{3}))
                .build();
        assertTrue(call(login.uploadImage(body)).success);
        assertEquals(BackendServer.INVITE_STARS, inviter.stars);
        assertEquals(1, call(login.checkPhone("union-backend")).response.getIntValue("isUploadQR"));
        // A plain query argument, typed answer.
        Result<QRCodeInfo> code = call(new IndexModel(repository).getQrCode(other.id));
        assertEquals("别人", code.response.getVideoCodeName());
        // A GET with a typed answer, computed from the state the calls above made.
        Result<UserInfo> info = call(new HuFenModel(repository).getUserInfo());
        assertEquals("新人号", info.response.getVideoCodeName());
    }

    @Test
    public void unknownTokenAndBadInvitationCodeAreFailuresTheObserversShow() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setToken("no-such-token");
        UserManager.getInstance().saveUserInfo(user);
        Result<Object> hidden = call(new IndexModel(repository).deleteQrCode(1));
        assertFalse(hidden.success);
        new IndexModel(repository).deleteQrCode(1).blockingSubscribe(new ActionSubscriber(null, null));
        waitFor(() -> hidden.detail.equals(toastText()));

        Result<JSONObject> code = call(new LoginModel(repository).getVerifyCode("NOCODE"));
        assertFalse(code.success);
        new LoginModel(repository).getVerifyCode("NOCODE").blockingSubscribe(new VerifyCodeObserver(null, null));
        waitFor(() -> code.detail.equals(toastText()));
    }
}
