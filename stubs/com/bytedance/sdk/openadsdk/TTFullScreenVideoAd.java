// Stand-in for the Bytedance ad SDK (not the SDK): a plain replacement, written from the handler's calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

/**
 * Plays the ad through the inherited play, reporting to the listener set before showing.
 */
public class TTFullScreenVideoAd extends InventoryAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Context context, String line) {
        super(context, line);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener shownTo = listener;
        play(activity, shownTo::onAdShow, shownTo::onAdVideoBarClick, shownTo::onSkippedVideo,
                shownTo::onVideoComplete, shownTo::onAdClose);
    }
}
