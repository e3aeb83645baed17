// Stand-in for the Bytedance ad SDK (not the SDK): a plain replacement, written from the handler's calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TTBannerAd extends InventoryAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    private AdInteractionListener listener;
    private LinearLayout bannerView;

    TTBannerAd(Context context, String line) {
        super(context, line);
    }

    /** The ad, which a tap clicks; it reports onAdShow once it is on screen. */
    public View getBannerView() {
        if (bannerView == null) {
            bannerView = panel(context);
            bannerView.setOnClickListener(view -> listener.onAdClicked(view, interactionType));
            bannerView.post(() -> listener.onAdShow(bannerView, interactionType));
        }
        return bannerView;
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Adds a dislike control to the banner: it lists the filter words for the callback. */
    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        ((LinearLayout) getBannerView()).addView(control(context, "不感兴趣", view -> dislike(context, callback)));
    }
}
