/*
 * Full-screen popup that collects a free-text reason, using a title and hint supplied by the
 * caller. A watcher keeps a character counter updated as the user types. Confirm trims the input.
 * When isKey is true, a blank entry is rejected by showing the hint as a toast, and the popup
 * stays open. Otherwise the popup closes and the listener receives the trimmed text. Cancel only
 * closes the popup and never calls the listener.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;

public class ReasonDialog extends PopupWindow {

    private EditText etReason;
    private TextView tvTitle,tvFontNumber,btnCancel,btnConfirm;


    public ReasonDialog(final Context activity, String title, final String hint, final boolean isKey, final OnConfirmListener listener) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_reason_dialog, null);
        tvTitle = (TextView) inflate.findViewById(R.id.tvTitle);
        etReason = (EditText) inflate.findViewById(R.id.etReason);
        tvFontNumber = (TextView) inflate.findViewById(R.id.tvFontNumber);
        btnCancel = (TextView) inflate.findViewById(R.id.btnCancel);
        btnConfirm = (TextView) inflate.findViewById(R.id.btnConfirm);
        tvTitle.setText(title);
        etReason.setHint(hint);
        etReason.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // The counter uses the untrimmed text, so spaces count: "  ab" shows 4/200.
                    tvFontNumber.setText(s.toString().length() + "/200");
                } else {
                    tvFontNumber.setText("0/200");
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming before the required check makes whitespace-only input count as empty.
                String trim = etReason.getText().toString().trim();
                if (isKey && TextUtils.isEmpty(trim)) {
                    // The hint doubles as the error message.
                    ToastUtils.showToast(activity, hint);
                    return;
                }

                String reason = TextUtils.isEmpty(trim) ? "" : trim;

                if (isShowing()) {
                    dismiss();
                }
                // The listener runs after the popup closes. It receives the confirm view and a
                // reason that may be empty when isKey is false.
                listener.onClick(view, reason);
            }
        });
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Both dimensions are MATCH_PARENT. Together with showAtLocation at TOP, offset 0,0, the
        // popup covers the whole window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(inflate);
    }

    public void show(View view) {
        if (!isShowing()) {
            // Clearing the field fires the watcher, so the counter also returns to 0/200 and no
            // earlier reason carries over. Calling show while the popup is visible does nothing.
            etReason.setText("");
            showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }

    public interface OnConfirmListener {
        void onClick(View view, String reason);
    }
}
