// Stand-in for the Bytedance ad SDK (not the SDK): a plain replacement, written from the handler's calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTRewardVideoAd extends InventoryAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name);

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Context context, String line, AdSlot slot) {
        super(context, line);
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** As a full-screen video; a play to the end also verifies the slot's reward. */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener shownTo = listener;
        play(activity, shownTo::onAdShow, shownTo::onAdVideoBarClick, shownTo::onSkippedVideo, () -> {
            shownTo.onVideoComplete();
            shownTo.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
        }, shownTo::onAdClose);
    }
}
