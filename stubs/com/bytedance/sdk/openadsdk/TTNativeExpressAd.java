// Stand-in for the Bytedance ad SDK (not the SDK): a plain replacement, written from the handler's calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/** An ad that renders its own view. */
public class TTNativeExpressAd extends InventoryAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** For an express ad shown over the activity, which can be dismissed. */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dislikeDialog;
    /** Kept; the stand-in plays no video in express ads, so nothing calls it. */
    private ExpressVideoAdListener videoListener;
    private int slideIntervalTime;
    private View expressView;

    TTNativeExpressAd(Context context, String line, AdSlot slot) {
        super(context, line);
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int milliseconds) {
        slideIntervalTime = milliseconds;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    /** The dialog that the dislike control shows, in place of the list of filter words. */
    public void setDislikeDialog(Dialog dialog) {
        dislikeDialog = dialog;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoListener = listener;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /** 3, a large image, where the inventory line has an image; else 2, a small one. */
    public int getImageMode() {
        return imageUrl.isEmpty() ? 2 : 3;
    }

    /**
     * Renders on the main thread, after the call returns: the ad's view, which a tap clicks, with
     * a dislike control where a dislike callback or dialog was set. onRenderSuccess gives the
     * slot's express size; the view reports onAdShow once it is on screen.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            LinearLayout view = panel(context);
            view.setOnClickListener(clicked -> listener.onAdClicked(clicked, interactionType));
            if (dislikeDialog != null) {
                view.addView(control(context, "不感兴趣", clicked -> dislikeDialog.show()));
            } else if (dislikeCallback != null) {
                view.addView(control(context, "不感兴趣", clicked -> dislike(dislikeActivity, dislikeCallback)));
            }
            view.post(() -> listener.onAdShow(view, interactionType));
            expressView = view;
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    /** Shows the rendered view over the activity, under a close control that dismisses it. */
    public void showInteractionExpressAd(Activity activity) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(control(activity, "关闭", view -> {
            takeDown();
            ((AdInteractionListener) listener).onAdDismiss();
        }));
        content.addView(expressView);
        showOver(activity, content);
    }

    /** Takes the ad's view down. */
    public void destroy() {
        takeDown();
        if (expressView != null && expressView.getParent() != null) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
    }
}
