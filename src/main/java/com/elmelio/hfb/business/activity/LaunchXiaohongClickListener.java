/*
 * Click handler that opens the app named by PackageNamesC.PACKAGE_NAME from the given
 * FullscreenActivity, or shows a long toast if it cannot be launched.
 */
package com.elmelio.hfb.business.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elmelio.hfb.platform.third.PackageNamesC;

class LaunchXiaohongClickListener implements View.OnClickListener {
  final FullscreenActivity activity;

  LaunchXiaohongClickListener( FullscreenActivity fullscreenActivity) {
    this.activity = fullscreenActivity;
  }

  @Override
  public void onClick(View view) {
    Intent localIntent = activity.getPackageManager().getLaunchIntentForPackage(PackageNamesC.PACKAGE_NAME);
    // A null intent means the package is absent or has no launcher entry.
    if (localIntent == null) {
      Toast.makeText(activity, "未安装", Toast.LENGTH_LONG).show();
    } else {
      activity.startActivity(localIntent);
    }
  }
}
