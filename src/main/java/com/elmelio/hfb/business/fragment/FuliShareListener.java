/*
 * Receives the share SDK's callbacks for one share and only logs them, tagged with the target
 * platform; no callback changes any state.
 */
package com.elmelio.hfb.business.fragment;

import com.elmelio.hfb.util.Logger;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class FuliShareListener implements UMShareListener {
    final FuliFragment fragment;
    FuliShareListener(FuliFragment fuliFragment) {fragment = fuliFragment;}

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Logger.debug("onCancel:" + share_media.toString());
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Errors are logged at info level rather than debug, and the stack trace is printed as
        // well, so failures stay visible where debug output is filtered.
        Logger.info("onError:" + share_media.toString());
        throwable.printStackTrace();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Logger.debug("onResult:" + share_media.toString());
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Logger.debug("onStart:" + share_media.toString());
    }
}
