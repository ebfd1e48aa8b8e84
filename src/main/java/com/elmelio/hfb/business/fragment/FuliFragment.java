/*
 * Shows the invite screen: invite code, balance, invite count and a share card that is rendered to
 * an image and shared to WeChat. The user fields are filled only by EventBus events. A UserEvent
 * fills every field, draws the QR code and, one second later, saves the share card. A StarEvent
 * updates the toolbar star count, and a ShareEvent or the invite button shares the saved image.
 * Pulling to refresh posts a RefreshInfoEvent, which HuFenFragment answers by reloading user info,
 * and initData sizes the card before any of this.
 */
package com.elmelio.hfb.business.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.RefreshInfoEvent;
import com.elmelio.hfb.bean.ShareEvent;
import com.elmelio.hfb.bean.StarEvent;
import com.elmelio.hfb.bean.UserEvent;
import com.elmelio.hfb.manager.ActivityNavigator;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.util.FileUtils;
import com.elmelio.hfb.util.ImageUtils;
import com.elmelio.hfb.util.ScreenUtils;
import com.elmelio.hfb.util.ToastUtils;
import com.elmelio.hfb.view.ToolBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuliFragment extends BaseFragment {
    /**
     * A single callback instance, handed to every ShareAction built in shareQrImage, so all WeChat
     * shares report their result to the same listener.
     */
    UMShareListener shareListener = new FuliShareListener(this);
    @BindView(R.id.tool)
    ToolBar toolbar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_invite_money)
    TextView tvInviteMoney;
    @BindView(R.id.sv_share)
    ScrollView svShare;
    @BindView(R.id.rl_sahre)
    RelativeLayout rlShare;
    @BindView(R.id.iv_share_head)
    CircleImageView ivShareHead;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_invite)
    TextView tvInvite;


    public static FuliFragment newInstance() {
        return new FuliFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_fuli, container, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(StarEvent event) {
        // The event object is not read; the star count comes from the user info held by
        // UserManager, concatenated with "" to turn it into text.
        toolbar.setRightTxt(UserManager.getInstance().getUserInfo().getStars() + "");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getContext().getResources().getColor(R.color.green));
        swipeRefresh.setOnRefreshListener(() -> {
            // HuFenFragment reloads user info when it gets this event, and showing that info posts
            // a UserEvent that refills this screen.
            EventBus.getDefault().post(new RefreshInfoEvent());
            // The spinner stops after a fixed 500 ms whether or not any reload has finished; new
            // Handler() binds to the main looper because the refresh listener runs there.
            new Handler().postDelayed(() -> {
                swipeRefresh.setRefreshing(false);

            }, 500);
        });

        // share card keeps a fixed aspect ratio relative to the screen width
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) svShare.getLayoutParams();
        // Width minus 24dp of margin, times 1.575. On a 1080px-wide screen where 24dp is 72px:
        // (1080 - 72) * 1.575 = 1587.6, and the int cast truncates it to 1587.
        int height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24)) * 1.575f);

        // Both the ScrollView and the card get the same height; the casts hold only while both
        // parents hand out FrameLayout.LayoutParams, otherwise a ClassCastException is thrown.
        layoutParams.height = height;
        svShare.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams rlParams = (FrameLayout.LayoutParams) rlShare.getLayoutParams();
        rlParams.height = height;
        rlShare.setLayoutParams(rlParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(ShareEvent event) {
        // A ShareEvent posted from elsewhere runs the same share as tapping the invite button.
        shareQrImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(UserEvent event) {
        // Every value is read again from UserManager. tvCopy holds the bare code that the copy
        // button puts on the clipboard, and tvShareCode holds the labelled text printed on the
        // card.
        tvCopy.setText(UserManager.getInstance().getUserInfo().getInvitationCode());
        tvShareCode.setText("我的邀请码:" + UserManager.getInstance().getUserInfo().getInvitationCode());
        tvMoney.setText(UserManager.getInstance().getUserInfo().getMoney());
        tvFans.setText(UserManager.getInstance().getUserInfo().getInvitationNums() + "");
        tvShareName.setText("我是" + UserManager.getInstance().getUserInfo().getNickName() + "，正在使用「活粉宝」");
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(this.mContext
                , ImageConfigImpl.builder().url(UserManager.getInstance().getUserInfo().getAvatar()).placeholder(R.drawable.picture_image_placeholder).imageView(ivShareHead).build());

        // The QR code encodes the invitation URL at a size of 60dp by 60dp, converted to pixels.
        ivShareCode.setImageBitmap(ImageUtils.createQrCode(UserManager.getInstance().getUserInfo().getInvitationUrl(), ScreenUtils.dp2px(60), ScreenUtils.dp2px(60), null));

        // render the share card to an image once the views are laid out
        Observable.empty().delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
            // Runs on the main thread after a fixed one-second wait, not after a layout callback;
            // once the view is gone svShare is null and nothing is saved. The avatar load started
            // above may still be in flight.
            ImageUtils.saveScrollViewToGallery(getContext(), svShare, "share");
        }).subscribe();

    }


    @OnClick({R.id.tv_invite, R.id.ll_fans, R.id.ll_copy})
    public void onViewClicked(View view) {
        // Ids that are not listed in the switch fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_copy:
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvCopy shows at click time, which is the invitation code once a
                // UserEvent has arrived.
                ClipData clip = ClipData.newPlainText("Label", tvCopy.getText());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.tv_invite:
                shareQrImage();
                break;
            case R.id.ll_fans:
                // Opens the list of people invited by this user.
                ActivityNavigator.openInviteRecords(getContext());
                break;
        }
    }

    private void shareQrImage() {
        // Shares the file share.jpg from the image temp directory, read at share time; nothing in
        // this method renders it.
        UMImage image = new UMImage(getContext(), new File(FileUtils.getImageTempDirectory() + "share.jpg"));
        image.compressFormat = Bitmap.CompressFormat.PNG;
        // The image is used as its own thumbnail.
        image.setThumb(image);
        // Targets WeChat only, and the outcome goes to shareListener.
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(shareListener).share();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object message) {

    }
}
