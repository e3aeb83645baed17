// Stand-in for the Bytedance ad SDK (not the SDK): a plain replacement, written from the handler's calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Loads ads from the stand-in's inventory. Each answer comes on the main thread, after the call
 * returns: onError before TTAdSdk.init or for a code id the inventory lacks, else the ad built
 * from the code id's line.
 */
public class TTAdNative {
    /** What every load listener has: the answer when no ad can be had. */
    public interface LoadListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends LoadListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface BannerAdListener extends LoadListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener extends LoadListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener extends LoadListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends LoadListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeAdListener extends LoadListener {
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener extends LoadListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        load(slot, listener, line -> listener.onSplashAdLoad(new TTSplashAd(context, line)));
    }

    /** The stand-in answers at once, so the timeout never runs out. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        loadSplashAd(slot, listener);
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        load(slot, listener, line -> listener.onBannerAdLoad(new TTBannerAd(context, line)));
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        load(slot, listener, line -> listener.onInteractionAdLoad(new TTInteractionAd(context, line)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener, line -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(context, line));
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener, line -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(context, line, slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        load(slot, listener, line -> listener.onNativeAdLoad(
                Collections.singletonList(new TTNativeAd(context, line))));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, line -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(context, line, slot))));
    }

    private void load(AdSlot slot, LoadListener listener, Consumer<String> answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TTAdSdk.getConfig() == null) {
                // Without init there is no app id to ask for ads with.
                listener.onError(40009, "TTAdSdk.init was not called");
                return;
            }
            String line = InventoryAd.line(slot.codeId);
            if (line == null) {
                listener.onError(40006, "no ad for code id " + slot.codeId);
            } else {
                answer.accept(line);
            }
        });
    }
}
