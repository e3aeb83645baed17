package com.pritatec.sdk.bytedance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pritatec.sdk.control.Option;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the host's part for one banner, with Robolectric as the Android host: an Activity, the
 * handler handed that Activity, initOnSplash, one banner, and each AdResult printed.
 * Run it with: mvn -q test -Dtest=BannerExample
 */
@RunWith(RobolectricTestRunner.class)
public class BannerExample {
    @Test
    public void showBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BytedanceAdControlHandler handler = new BytedanceAdControlHandler();
        handler.setActivity(activity);
        handler.initOnSplash(ready -> System.out.println("initOnSplash: " + ready));
        handler.eventAdBanner("banner", new Option("900000101", ""),
                result -> System.out.println("banner: " + result));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
