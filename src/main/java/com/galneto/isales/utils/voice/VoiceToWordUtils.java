/*
 * Stand-in for the speech-to-text feature: speech recognition is a device service that cannot run
 * here, so show() opens a dialog where the words are typed instead, and 确定 hands them to
 * OnVoiceToword.onVoice as if they had been recognised.
 */
package com.galneto.isales.utils.voice;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 语音转文字
 */
public class VoiceToWordUtils {

    private Context mContext;
    private OnVoiceToword mOnVoiceToword;

    /**
     * @param type 调用方界面类型（0 搜索，1 内容输入），识别结果不受影响
     */
    public VoiceToWordUtils(Context context, int type) {
        mContext = context;
    }

    public void setOnVoiceToword(OnVoiceToword onVoiceToword) {
        mOnVoiceToword = onVoiceToword;
    }

    /** 开始语音输入 */
    public void show() {
        final EditText editText = new EditText(mContext);
        editText.setHint("请说话（在此输入）");
        new AlertDialog.Builder(mContext)
                .setTitle("语音输入")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = editText.getText().toString();
                    if (!TextUtils.isEmpty(text) && mOnVoiceToword != null) {
                        mOnVoiceToword.onVoice(text);
                    }
                })
                .show();
    }

    /** 识别结果回调 */
    public interface OnVoiceToword {
        void onVoice(String voice);
    }
}
