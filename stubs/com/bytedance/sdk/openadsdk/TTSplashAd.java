// Stand-in for the Bytedance ad SDK (not the SDK): a plain replacement, written from the handler's calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TTSplashAd extends InventoryAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private AdInteractionListener listener;
    private FrameLayout splashView;

    TTSplashAd(Context context, String line) {
        super(context, line);
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The ad, which a tap clicks, under a skip control. Its time runs out SHOW_MILLIS after it
     * shows, unless it was skipped.
     */
    public View getSplashView() {
        if (splashView == null) {
            FrameLayout view = new FrameLayout(context);
            View panel = panel(context);
            panel.setOnClickListener(clicked -> listener.onAdClicked(clicked, interactionType));
            view.addView(panel);
            Runnable timeOver = () -> listener.onAdTimeOver();
            view.addView(control(context, "跳过", skip -> {
                view.removeCallbacks(timeOver);
                listener.onAdSkip();
            }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            view.post(() -> {
                listener.onAdShow(view, interactionType);
                view.postDelayed(timeOver, SHOW_MILLIS);
            });
            splashView = view;
        }
        return splashView;
    }
}
