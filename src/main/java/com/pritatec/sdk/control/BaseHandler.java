/*
 * Base for each ad network's handler. It holds the host's Activity, builds a bottom-centred banner
 * container in that Activity's content view on demand, and declares the per-ad calls that
 * subclasses implement, each reporting progress through an AdResult callback. setActivity must
 * come before getContext or getAdBannerView, since both use the stored activity. By default
 * initOnSplash reports ready straight away and no permissions are requested or checked.
 */
package com.pritatec.sdk.control;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritatec.core.type.Action1;
import com.pritatec.sdk.AdResult;

/**
 * What every ad network's handler offers the game. The host hands in its Activity, calls
 * initOnSplash once, then one eventAd… method per ad.
 */
public abstract class BaseHandler {
    /**
     * Null until setActivity is called.
     */
    private Activity activity;
    private FrameLayout adBannerView;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity.getApplicationContext();
    }

    /**
     * The banner container: made on first use and added to the activity's content, bottom centre.
     */
    public FrameLayout getAdBannerView() {
        // Only the first call makes and attaches the container; later calls return the same view,
        // even after setActivity has swapped the activity.
        if (adBannerView == null) {
            adBannerView = new FrameLayout(activity);
            // android.R.id.content is the frame holding the activity's layout, so the container
            // sits over that layout, and WRAP_CONTENT lets the banner inside decide its size.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(adBannerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        return adBannerView;
    }

    public void initOnSplash(Action1<Boolean> callback) {
        // Calls back on the caller's thread before returning.
        callback.act(true);
    }

    /**
     * Empty arrays rather than null, so callers can loop over the result without a null check.
     */
    public String[] getRequestPermissions() {
        return new String[0];
    }

    public String[] getCheckPermissions() {
        return new String[0];
    }

    /**
     * Each eventAd… call takes an Option naming the ad and a callback for its AdResults; the extra
     * key or type string some of them take is never read by this class.
     */
    public abstract void eventAdIngameSplash(String adType, Option option, Action1<AdResult> callback);

    public abstract void eventAdSplash(String adType, Option option, Action1<AdResult> callback);

    public abstract void eventAdBanner(String eventKey, Option option, Action1<AdResult> callback);

    public abstract void eventAdInsert(String eventKey, Option option, Action1<AdResult> callback);

    public abstract void eventAdVideo(String eventKey, Option option, Action1<AdResult> callback);

    public abstract void eventAdReward(Option option, Action1<AdResult> callback);

    public abstract void eventAdNativeBanner(String eventKey, Option option, Action1<AdResult> callback);

    /**
     * The only call here with no callback.
     */
    public abstract void destroyAdBanner();

    public abstract void eventAdExpressNativeBanner(Option option, Action1<AdResult> callback);

    public abstract void eventAdNativeInsert(String eventKey, Option option, Action1<AdResult> callback);

    public abstract void eventAdExpressNativeInsert(Option option, Action1<AdResult> callback);

    public abstract void eventAdFeed(Option option, Action1<AdResult> callback);
}
