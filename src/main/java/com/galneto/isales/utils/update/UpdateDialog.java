/*
 * Builds an update prompt in code: the title shows the version, the body shows the given notes or
 * a default question, and three equal-width buttons each close the dialog before their action.
 * Only 不再提醒 reports back, through OnNoLongerRemind; 立即更新 opens the download URL with ACTION_VIEW;
 * 以后再说 only closes.
 */
package com.galneto.isales.utils.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 版本更新提示框：立即更新（打开下载地址）、以后再说、不再提醒
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(final Context context, String versionName, String content, final String downloadUrl,
                        final OnNoLongerRemind onNoLongerRemind) {
        super(context);
        setTitle("发现新版本 " + versionName);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels by screen density, e.g. 16 × 2.0 = 32 px on a density-2 screen.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 16);
        layout.setPadding(padding, padding, padding, padding);
        TextView tvContent = new TextView(context);
        tvContent.setText(TextUtils.isEmpty(content) ? "新版本已发布，是否更新？" : content);
        layout.addView(tvContent);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(newButton(context, "不再提醒", () -> {
            if (onNoLongerRemind != null) onNoLongerRemind.noLongerRemind();
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(newButton(context, "以后再说", null), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(newButton(context, "立即更新", () -> {
            // An empty or null URL makes this button only close the dialog.
            if (!TextUtils.isEmpty(downloadUrl)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    private TextView newButton(Context context, String text, final Runnable action) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xff057dff);
        button.setGravity(android.view.Gravity.CENTER);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
        button.setPadding(0, padding, 0, 0);
        button.setOnClickListener(v -> {
            // dismiss comes first, so every button closes the dialog whether or not it has an
            // action.
            dismiss();
            if (action != null) action.run();
        });
        return button;
    }

    /** 不再提醒回调 */
    public interface OnNoLongerRemind {
        void noLongerRemind();
    }
}
