// Stand-in for the Bytedance ad SDK (not the SDK): a plain replacement, written from the handler's calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TTInteractionAd extends InventoryAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private AdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTInteractionAd(Context context, String line) {
        super(context, line);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The interstitial shown next gets a dislike control that lists the filter words. */
    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * Shows the ad over the activity in a window of its own: a frame holding a card in its centre,
     * and in the card the creative (an ImageView, a solid placeholder that a tap clicks), the
     * title, a close control and, where asked for, the dislike control.
     */
    public void showInteractionAd(Activity activity) {
        FrameLayout frame = new FrameLayout(activity);
        FrameLayout card = new FrameLayout(activity);
        ImageView creative = new ImageView(activity);
        creative.setBackgroundColor(0xFFFFA000);
        creative.setOnClickListener(view -> listener.onAdClicked());
        int side = Math.round(300 * activity.getResources().getDisplayMetrics().density);
        card.addView(creative, new FrameLayout.LayoutParams(side, side));
        card.addView(panel(activity), new FrameLayout.LayoutParams(side, WRAP, Gravity.BOTTOM));
        card.addView(control(activity, "关闭", view -> {
            takeDown();
            listener.onAdDismiss();
        }), new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        if (dislikeCallback != null) {
            TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
            card.addView(control(activity, "不感兴趣", view -> dislike(activity, callback)),
                    new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.START));
        }
        frame.addView(card, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER));
        frame.post(() -> listener.onAdShow());
        showOver(activity, frame);
    }
}
