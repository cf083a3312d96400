/*
 * Prepares a group text message from parallel name and phone lists in the launching bundle. The
 * lists are joined into a display string and a semicolon-separated address string. The screen
 * shows the recipient count and names, counts typed characters against 140, and lets the user pick
 * a template whose content arrives as an SMSTemplateEvent. The toolbar's right action hands the
 * addresses and body to an external messaging activity. The activity registers with EventBus
 * during view setup and unregisters in onDestroy.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.sms.SMSTemplateEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SMSContentActivity extends BaseBeforeActivity {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvCustomerNumber)
    TextView tvCustomerNumber;
    @BindView(R.id.tvCustomerNames)
    TextView tvCustomerNames;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;

    /**
     * Parallel lists: tel.get(i) is the phone number for name.get(i).
     */
    private ArrayList<String> name = new ArrayList<>();
    private ArrayList<String> tel = new ArrayList<>();

    /**
     * Recipient count, taken from the size of the name list.
     */
    private int number = 0;
    private String names = "";
    private String mobiles = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both lists are expected in the extras, and tel must be at least as long as name.
        name = extras.getStringArrayList("name");
        tel = extras.getStringArrayList("tel");
        // For example, name [A, B] and tel [1, 2] give names "A，B" and mobiles "1;2" once trimmed
        // below.
        for (int i = 0; i < name.size(); i++) {
            names += name.get(i) + "，";
            mobiles += tel.get(i) + ";";
        }
        number = name.size();
        // Drops the single trailing separator. With an empty list both strings stay empty and the
        // trim is skipped.
        if (!TextUtils.isEmpty(names)) {
            names = names.substring(0, names.length() - 1);
        }
        if (!TextUtils.isEmpty(mobiles)) {
            mobiles = mobiles.substring(0, mobiles.length() - 1);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_smscontent;
    }

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        initThemeSkin();
        initDataAndEvents();
    }

    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setRightTextColor(ContextCompat.getColor(mContext, !isHaima ? R.color.colorBlue : R.color.font_color_haima));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                SMSContentActivity.this.onBackPressed();
            }
        });
        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                onOpenSMS();
            }
        });
    }

    private void initDataAndEvents() {
        tvCustomerNumber.setText("您将发送短信给" + number + "位客户");
        tvCustomerNames.setText(names);
        etContent.addTextChangedListener(new EditTextWatcher() {
            public void onAfterTextChanged(Editable s) {
                String info = s.toString().trim();
                if (!TextUtils.isEmpty(info)) {
                    // Counts the trimmed text, so leading and trailing spaces are not counted. The
                    // 140 is only displayed, not enforced.
                    tvFontNumber.setText(info.length() + "/140");
                } else {
                    tvFontNumber.setText("0/140");
                }
            }
        });
    }

    @OnClick({R.id.btnSelect})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSelect) {
            // The chosen text is applied by onEventMainThread when an SMSTemplateEvent arrives.
            readyGo(SelectTemplateActivity.class);
        }
    }

    private void onOpenSMS() {
        String content = etContent.getText().toString().trim();
        // Empty text still opens the composer, just with an empty body.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.setData(Uri.parse("smsto:"));
            sendIntent.setType("vnd.android-dir/mms-sms");
            // Several numbers travel together as one semicolon-separated address extra.
            sendIntent.putExtra("address", mobiles);
            sendIntent.putExtra("sms_body", content);
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "未找到可发送短信的应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEventMainThread(SMSTemplateEvent event) {
        // Overwrites whatever was already typed with the template text.
        etContent.setText(event.getContent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
