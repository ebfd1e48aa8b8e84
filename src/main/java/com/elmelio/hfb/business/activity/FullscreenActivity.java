package com.elmelio.hfb.business.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.elmelio.hfb.R;

/**
 * Launches platform app A, B or C (未安装 when missing); the accessibility button asks in a dialog
 * and opens the system accessibility settings.
 */
public class FullscreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fullscreen);
        // Each button has its own listener holding this activity; a missing app shows a toast and
        // nothing is started.
        findViewById(R.id.btn_a).setOnClickListener(new LaunchDouyinClickListener(this));
        findViewById(R.id.btn_b).setOnClickListener(new LaunchKuaishouClickListener(this));
        findViewById(R.id.btn_c).setOnClickListener(new LaunchXiaohongClickListener(this));
        // The dialog only leads to the settings screen; the user turns the service on there.
        findViewById(R.id.btn_accessibility).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("请开启无障碍服务")
                .setPositiveButton("去开启", new OpenAccessibilitySettingsListener(this))
                .show());
    }
}
