package com.pritatec.sdk.bytedance;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.pritatec.sdk.MiliControl;

/**
 * The screen that an in-game splash ad is shown in. The handler replaces its content with the
 * splash view and finishes it when the splash ends.
 */
public class IngameSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        MiliControl.ingameAcitivty = this;
    }
}
