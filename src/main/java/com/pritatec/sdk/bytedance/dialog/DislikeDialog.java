/*
 * Builds a dialog that lists an ad's filter words as vertical text rows. A tap on a row passes its
 * word to the listener given to setOnDislikeItemClick, then dismisses the dialog.
 */
package com.pritatec.sdk.bytedance.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * Lists an ad's filter words, one row each. A tap on a row reports that word and closes the dialog.
 */
public class DislikeDialog extends Dialog {
    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Activity activity, List<FilterWord> words) {
        super(activity);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 2.0 this is 32, and a fractional result is cut toward zero
        // by the cast.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (final FilterWord word : words) {
            TextView row = new TextView(activity);
            row.setText(word.getName());
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(view -> {
                // The listener is read when a row is tapped, so it must be set before any tap.
                onDislikeItemClick.onItemClick(word);
                dismiss();
            });
            rows.addView(row);
        }
        setContentView(rows);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }
}
