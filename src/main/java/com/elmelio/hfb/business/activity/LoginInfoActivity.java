/*
 * Walks a new user through three steps on one screen: an invitation code, then a name, then a QR
 * code image, after which the presenter uploads all three. The current step is not stored;
 * onViewClicked checks imagePath, then the name text, then the code text, and the first one set
 * decides what Next does. onInvitationCodeValid moves from the code step to the name step, a
 * non-empty name leads to the image step, and that step also asks for storage permission. A picked
 * image is decoded for a QR code off the main thread, and onUploadSuccess opens the main screen
 * and finishes.
 */
package com.elmelio.hfb.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.http.imageloader.glide.ImageTransformation;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.elmelio.hfb.R;
import com.elmelio.hfb.business.presenter.LoginPresenter;
import com.elmelio.hfb.contract.SubmitContract;
import com.elmelio.hfb.di.LoginComponent;
import com.elmelio.hfb.dialog.LoadingDialog;
import com.elmelio.hfb.manager.ActivityNavigator;
import com.elmelio.hfb.util.ImageUtils;
import com.elmelio.hfb.util.Logger;
import com.elmelio.hfb.view.ToastIos;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginInfoActivity extends BaseActivity<LoginPresenter> implements SubmitContract.SubmitView {
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Created on the first showLoading and reused afterwards.
     */
    LoadingDialog loadingDialog;

    /**
     * Null until a picked image decodes to accepted QR text; once set, Next uploads instead of
     * moving to another step.
     */
    String imagePath;

    @OnClick({R.id.tv_next, R.id.tv_no_code, R.id.tv_no_name, R.id.tv_no_image,R.id.rl_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // imagePath is checked before the name and the code because the earlier fields
                // keep their text after their sections are hidden.
                if(imagePath!=null){
                    mPresenter.uploadQrCode(etCode.getText().toString(),etName.getText().toString(),imagePath);
                    return;
                }
                // With no image yet, any name text moves on to the image step without a server
                // check.
                if(etName.getText().length()>0){
                    hideKeyboard(etName);
                    showImageStep();
                    return;
                }
                // Only the code step asks the server; the screen changes later, when
                // onInvitationCodeValid is called back, and an empty code sends nothing.
                if(etCode.getText().length()>0){
                    mPresenter.checkInvitationCode(etCode.getText().toString());
                }
                break;
            case R.id.tv_no_code:
                ActivityNavigator.openWebUrl(this,"https://docs.example/doc/no-code");
                break;
            case R.id.tv_no_name:
                ActivityNavigator.openWebUrl(this,"https://docs.example/doc/no-name");
                break;
            case R.id.tv_no_image:
                ActivityNavigator.openWebUrl(this,"https://docs.example/doc/no-image");
                break;
            case R.id.rl_add:
                ActivityNavigator.openImagePicker(this,1);
                break;
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return R.layout.act_login_info;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LoginComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Posting delays the focus and keyboard request until the queued work after view setup has
        // run, so the field is attached when the keyboard is asked for.
        etCode.post(()->showKeyboard(etCode));
        etCode.setOnEditorActionListener((v, actionId, event) -> {
            // Acts only on the IME Next action with a non-empty code, like the Next button's code
            // branch; returning false leaves the editor's default handling in place.
            if (actionId==EditorInfo.IME_ACTION_NEXT&&etCode.getText().length()>0) {
                mPresenter.checkInvitationCode(etCode.getText().toString());
            }
            return false;
        });

        etName.setOnEditorActionListener((v, actionId, event) -> {
            // Same rule for the name: hides the keyboard and opens the image step, just as the
            // Next button does.
            if (actionId==EditorInfo.IME_ACTION_NEXT&&etName.getText().length()>0) {
                hideKeyboard(etName);
                showImageStep();
            }
            return false;
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled exactly while the code has text; clearing it to zero characters
                // disables it again.
                if(s.length()>0){
                    setNextEnabled(true);
                    return;
                }
                setNextEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the name. Both watchers drive the one Next button, so the field
                // that changed last sets its state.
                if(s.length()>0){
                    setNextEnabled(true);
                    return;
                }
                setNextEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 188 is handled.
        if (resultCode == RESULT_OK&&requestCode==188) {
            // 图片选择结果回调
            List<LocalMedia> list=PictureSelector.obtainMultipleResult(data);
            // An empty result list is ignored; with several items, only the first is used.
            if(list.size()>0){
                // Prefers the compressed file path and falls back to the real path when no
                // compressed copy exists.
                String path=list.get(0).getCompressPath()==null?list.get(0).getRealPath():list.get(0).getCompressPath();
                // Decoding runs on an IO thread and the result is handled on the main thread,
                // where the views are changed.
                Observable.fromCallable(()-> ImageUtils.decodeQrCode(path))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            Logger.debug("str="+s);
                            // Only non-empty decoded text starting with the weixin.qq.com/f/
                            // prefix is accepted and becomes imagePath; anything else shows a
                            // toast and leaves the earlier pick and the button state as they were.
                            if(TextUtils.isEmpty(s)||!s.startsWith("https://weixin.qq.com/f/")){
                                ToastIos.getInstance().show("请上传视频号二维码");
                            }else{
                                imagePath=path;
                                ivAdd.setVisibility(View.GONE);
                                // Loads the picked file into ivImage through the app's image
                                // loader, with a placeholder while loading and ImageTransformation
                                // applied.
                                ArmsUtils.obtainAppComponentFromContext(this)
                                        .imageLoader()
                                        .loadImage(this, ImageConfigImpl.builder()
                                                .url(imagePath)
                                                .placeholder(R.drawable.picture_image_placeholder)
                                                .transformation(new ImageTransformation())
                                                .imageView(ivImage)
                                                .build())
                                ;
                                // Re-enables Next, which showImageStep disabled, so the next tap
                                // uploads.
                                setNextEnabled(true);
                            }
                        },Throwable::printStackTrace);



            }
        }
    }

    /**
     * Keeps enabled state, background and text color in step: green with white text when enabled,
     * grey with dark text when disabled.
     */
    private void setNextEnabled(boolean enabled){
        if(enabled){
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.bg_green_r25);
            tvNext.setTextColor(getResources().getColor(R.color.white));
        }else{
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.bg_gary_r25);
            tvNext.setTextColor(getResources().getColor(R.color.c333333));
        }
    }

    private void showKeyboard(EditText editText){
        // Focus is requested first because showSoftInput acts on the focused view.
        editText.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Uses the field's window token, so the keyboard closes whether or not this field has focus.
     */
    private void hideKeyboard(EditText editText){
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Swaps the code section for the name section and disables Next until a name is typed.
     */
    private void showNameStep(){
        llCode.setVisibility(View.GONE);
        llName.setVisibility(View.VISIBLE);
        setNextEnabled(false);
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
    }

    /**
     * Swaps the name section for the image section, relabels Next as "start mutual help", and
     * disables it until an accepted image is picked.
     */
    private void showImageStep(){
        llName.setVisibility(View.GONE);
        llImage.setVisibility(View.VISIBLE);
        tvNext.setText("开始互助");
        setNextEnabled(false);
        // PermissionUtil.externalStorage gets a listener for this screen, an RxPermissions instance and an error handler
        // whose error callback is empty.
        PermissionUtil.externalStorage(new LoginInfoPermissionListener(this),new RxPermissions(this), RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener((context, t) -> {

                })
                .build()
        );
    }

    @Override
    public void onInvitationCodeValid() {
        showNameStep();
    }

    @Override
    public void onUploadSuccess() {
        // Finishing removes this screen, so going back from the main screen does not return here.
        ActivityNavigator.openMain(this);
        finish();
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog exists or it is already hidden.
        if(loadingDialog!=null&&loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // One dialog is reused across calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void onNoQrCode() {

    }

    @Override
    public void onHasQrCode() {
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

}
