// Stand-in for the Bytedance ad SDK (not the SDK): a plain replacement, written from the handler's calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * What every ad of the stand-in shares: the fields of its line in inventory.properties, and the
 * plain views it shows itself in.
 */
abstract class InventoryAd {
    /** How long a splash shows and a video plays. */
    static final long SHOW_MILLIS = 3000;
    private static Properties inventory;

    final Context context;
    final int interactionType;
    final String title;
    final String description;
    final String iconUrl;
    final String imageUrl;
    final List<FilterWord> filterWords = new ArrayList<>();
    TTAppDownloadListener downloadListener;
    private View shownOver;

    InventoryAd(Context context, String line) {
        String[] fields = line.split("\\|", -1);
        this.context = context;
        interactionType = Integer.parseInt(fields[0].trim());
        title = fields[1];
        description = fields[2];
        iconUrl = fields[3];
        imageUrl = fields[4];
        for (String word : fields[5].split(",")) {
            if (!word.isEmpty()) {
                filterWords.add(new FilterWord(word));
            }
        }
    }

    /** The inventory line of a code id, or null where the inventory has none. */
    static synchronized String line(String codeId) {
        if (inventory == null) {
            inventory = new Properties();
            try (InputStream in = InventoryAd.class.getResourceAsStream("inventory.properties")) {
                inventory.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return inventory.getProperty(codeId);
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /** The ad's title over its description. */
    LinearLayout panel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.addView(text(context, title, Color.BLACK));
        panel.addView(text(context, description, Color.DKGRAY));
        return panel;
    }

    /** A control: a word on a blue ground that acts when tapped. */
    static TextView control(Context context, String word, View.OnClickListener onClick) {
        TextView control = text(context, word, Color.WHITE);
        control.setBackgroundColor(0xFF1565C0);
        control.setOnClickListener(onClick);
        return control;
    }

    private static TextView text(Context context, String text, int colour) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(colour);
        view.setPadding(12, 12, 12, 12);
        return view;
    }

    /** Lists the ad's filter words; the one picked reaches the callback. */
    void dislike(Context context, TTAdDislike.DislikeInteractionCallback callback) {
        String[] names = new String[filterWords.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = filterWords.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> callback.onSelected(which, names[which]))
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }

    /** Shows the content over the activity, in a window of its own whose root is a FrameLayout. */
    void showOver(Activity activity, View content) {
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0x99000000);
        root.addView(content);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSLUCENT;
        activity.getWindowManager().addView(root, params);
        shownOver = root;
    }

    /** Takes down the window that showOver opened, if it is up. */
    void takeDown() {
        if (shownOver != null) {
            ((Activity) shownOver.getContext()).getWindowManager().removeView(shownOver);
            shownOver = null;
        }
    }

    /**
     * Plays the ad as a full-screen video: once shown it plays for SHOW_MILLIS and completes. A bar
     * clicks the ad, a skip control ends the play, and a close control takes the video down.
     */
    void play(Activity activity, Runnable shown, Runnable barClicked, Runnable skipped,
              Runnable completed, Runnable closed) {
        LinearLayout screen = panel(activity);
        screen.addView(control(activity, "详情", view -> barClicked.run()));
        screen.addView(control(activity, "跳过", view -> {
            screen.removeCallbacks(completed);
            skipped.run();
        }));
        screen.addView(control(activity, "关闭", view -> {
            screen.removeCallbacks(completed);
            takeDown();
            closed.run();
        }));
        screen.post(() -> {
            shown.run();
            screen.postDelayed(completed, SHOW_MILLIS);
        });
        showOver(activity, screen);
    }
}
