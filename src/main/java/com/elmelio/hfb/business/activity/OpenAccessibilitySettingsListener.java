/*
 * Dialog button handler that takes the user from FullscreenActivity to the system accessibility
 * settings screen, using the standard settings action, whichever button index was pressed.
 */
package com.elmelio.hfb.business.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenAccessibilitySettingsListener implements DialogInterface.OnClickListener {
  final FullscreenActivity activity;

  OpenAccessibilitySettingsListener(FullscreenActivity paramFullscreenActivity) {
    this.activity = paramFullscreenActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
  }
}
