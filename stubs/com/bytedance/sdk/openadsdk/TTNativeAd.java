// Stand-in for the Bytedance ad SDK (not the SDK): a plain replacement, written from the handler's calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/** An ad that the game binds into views of its own. */
public class TTNativeAd extends InventoryAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context, String line) {
        super(context, line);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public TTImage getIcon() {
        return new TTImage(iconUrl);
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(imageUrl));
    }

    /**
     * Taps on the click views and on the creative views reach the listener (a view in both lists
     * counts as creative), and the container's showing reports onAdShow. The dislike view is not
     * wired: the handler passes none.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, View dislikeView,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(clicked -> listener.onAdCreativeClick(clicked, this));
        }
        container.post(() -> listener.onAdShow(this));
    }
}
