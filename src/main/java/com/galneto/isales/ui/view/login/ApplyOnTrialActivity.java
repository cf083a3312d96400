/*
 * Collects a trial application (name, phone, company, position and an optional business-card
 * image) and posts it to a remote endpoint. Four text watchers each keep one emptiness flag and
 * enable the submit button only when all four fields are non-empty. onClick handles every bound
 * tap: picking a position fills mPosition and tvPosition, tapping the card opens the image picker,
 * and submit runs isCheck before onRequestSubmitApplication sends the values. isCheck copies the
 * trimmed inputs into the m fields that the request reads. A picked image comes back through
 * onActivityResult and is uploaded, and the returned value reaches mCardUrl through onUpload.
 */
package com.galneto.isales.ui.view.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.utils.CommonUtils;
import com.galneto.isales.utils.ImageUpload;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.galneto.isales.widgets.pop.TrialPw;
import com.galneto.isales.widgets.view.ClearEditText;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ApplyOnTrialActivity extends BaseActivity implements ImageUpload.OnUploadListener {
    @BindView(R.id.mToolbar)           ArthurToolbar   mToolbar;
    @BindView(R.id.etUserName)         ClearEditText   etUserName;
    @BindView(R.id.etPhoneNumber)      ClearEditText   etPhoneNumber;
    @BindView(R.id.etCompanyName)      ClearEditText   etCompanyName;
    @BindView(R.id.tvPosition)         TextView        tvPosition;
    @BindView(R.id.ivBusinessCard)     ImageView       ivBusinessCard;
    @BindView(R.id.llApplyOnTrial)     LinearLayout    llApplyOnTrial;
    @BindView(R.id.btnSubmitApplication)     Button    btnSubmitApplication;

    /**
     * Popup created in initViewsAndEvents and shown after a successful submit; its onKnow callback
     * leaves the screen.
     */
    private TrialPw    mTrialPw;
    private String account;
    /**
     * One flag per required input, each written only by that input's own watcher. All four start
     * true, so no watcher enables the button until all four fields have changed to non-empty text
     * at least once.
     */
    private boolean isEmptyUserName    = true;
    private boolean isEmptyPhoneNumber = true;
    private boolean isEmptyCompanyName = true;
    private boolean isEmptyPosition    = true;
    /**
     * These are the values sent by onRequestSubmitApplication. isCheck refreshes the first three
     * on each submit tap. mPosition is set only by the picker and mCardUrl only by a successful
     * upload, so both stay null until those happen.
     */
    private String mUserName, mPhoneNumber, mCompanyName, mPosition, mCardUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_apply_on_trial;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initEvents();

        account = new PhoneUtils(this).getNativePhoneNumber();
        mTrialPw = new TrialPw(this);
        // Acknowledging the success popup runs onBackPressed, so the screen closes once the user
        // has seen the result.
        mTrialPw.setOnSuccessKnow(new TrialPw.OnSuccessKnow() {
            @Override
            public void onKnow() {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Each watcher updates its own flag and disables the button as soon as its field becomes
     * empty. It enables the button only when the other three flags are already false. Example: the
     * user types a name, phone and company, then picks a position; the tvPosition watcher sees the
     * other three flags false and enables the button. Clearing any field afterwards disables it
     * again.
     */
    private void initEvents() {
        etUserName.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyUserName = true;
                    btnSubmitApplication.setEnabled(false);
                } else {
                    isEmptyUserName = false;
                    if (!isEmptyPhoneNumber && !isEmptyCompanyName && !isEmptyPosition) {
                        btnSubmitApplication.setEnabled(true);
                    }
                }
            }
        });

        etPhoneNumber.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyPhoneNumber = true;
                    btnSubmitApplication.setEnabled(false);
                } else {
                    isEmptyPhoneNumber = false;
                    if (!isEmptyUserName && !isEmptyCompanyName && !isEmptyPosition) {
                        btnSubmitApplication.setEnabled(true);
                    }
                }
            }
        });

        etCompanyName.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyCompanyName = true;
                    btnSubmitApplication.setEnabled(false);
                } else {
                    isEmptyCompanyName = false;
                    if (!isEmptyUserName && !isEmptyPhoneNumber && !isEmptyPosition) {
                        btnSubmitApplication.setEnabled(true);
                    }
                }
            }
        });

        // tvPosition's text is set by the position picker in onClick, and that setText call is
        // what triggers this watcher.
        tvPosition.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyPosition = true;
                    btnSubmitApplication.setEnabled(false);
                } else {
                    isEmptyPosition = false;
                    if (!isEmptyUserName && !isEmptyPhoneNumber && !isEmptyCompanyName) {
                        btnSubmitApplication.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * One handler for all bound taps. The keyboard is closed first, whichever view was tapped, so
     * it is out of the way before a picker, a new screen or a dialer appears.
     */
    @OnClick({R.id.btnContactUs, R.id.btnKuFu, R.id.btnSubmitApplication, R.id.tvPosition, R.id.ivBusinessCard})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.tvPosition:
                // options1 is the index of the chosen row in CommonUtils.getPositionData(). That
                // entry's id goes to mPosition, later sent as positionType, and its value is shown
                // in tvPosition. Only the first column index is used.
                PickViewUtils.selectKeyValue(this, CommonUtils.getPositionData(), "选择职位", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        mPosition = CommonUtils.getPositionData().get(options1).getId() + "";
                        tvPosition.setText(CommonUtils.getPositionData().get(options1).getValue() + "");
                    }
                });
                break;
            case R.id.ivBusinessCard:
                onSelectorImage();
                break;
            case R.id.btnSubmitApplication:
                // isCheck must run first, because it loads mUserName, mPhoneNumber and
                // mCompanyName, which the request then sends. Only those three are checked there;
                // position is required only through the button's enabled state.
                if (isCheck()) {
                    onRequestSubmitApplication();
                }
                break;
            case R.id.btnKuFu:
                readyGo(OnlineServiceActivity.class);
                break;
            case R.id.btnContactUs:
                PhoneUtils.makePhoneCall(this, "10000000000");
                break;
        }
    }

    /**
     * Posts the five values as form parameters. Only onSuccess is overridden on the
     * DialogCallback, so a failed request gets no handling in this class.
     */
    private void onRequestSubmitApplication() {
        OkHttpUtils.post("https://restapi.demo.example/spark/rest/userMgr/applyTryOut")
                .tag(this)
                .params("name", mUserName)
                .params("mobile", mPhoneNumber)
                .params("companyName", mCompanyName)
                .params("positionType", mPosition)
                .params("cardUrl", mCardUrl)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        Log.e(ApplyOnTrialActivity.TAG, "提交成功：" + data);
                        // Anchors the success popup to the toolbar; acknowledging it leaves the
                        // screen, as wired in initViewsAndEvents.
                        mTrialPw.showPopupWindow(mToolbar);
                    }
                });
    }

    /**
     * Copies each trimmed input into its m field and stops at the first empty one with a toast, so
     * later fields are not refreshed on failure. Example: a name of two spaces trims to empty, the
     * name toast shows, and mPhoneNumber keeps its previous value.
     */
    private boolean isCheck() {
        mUserName = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(mUserName)) {
            ToastUtils.showToast(this, R.string.common_please_enter_your_name);
            return false;
        }

        mPhoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtils.showToast(this, R.string.common_please_enter_your_phone_number);
            return false;
        }

        mCompanyName = etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(mCompanyName)) {
            ToastUtils.showToast(this, R.string.common_please_enter_your_company_name);
            return false;
        }

        return true;
    }

    private void onSelectorImage() {
        // Opens the picker with compression requested; onActivityResult then reads the compressed
        // path of the picked item.
        CameraUtils.init(this, "上传名片").setCompress(true).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 with RESULT_OK is handled; cancelled picks and other requests go
        // only to the base class.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // 结果回调
            List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
            // Only the first selected item is uploaded, using its compressed path, and an empty
            // list does nothing. This activity is passed as the OnUploadListener, so the outcome
            // arrives in onUpload.
            if (localMedia.size() > 0) {
                String imagePath = localMedia.get(0).getCompressPath();
                ImageUpload.init(this, "https://restapiupload.demo.example/spark/rest/common/baseData/pictureUpload").uploadImage(imagePath, this);
            }
        }
    }

    @Override
    public void onUpload(boolean isSuccess, String imagePath, String data) {
        // On success the returned data becomes mCardUrl for the next submit, and the preview is
        // decoded from the local file rather than fetched. On failure mCardUrl keeps any earlier
        // value.
        if (isSuccess) {
            this.mCardUrl = data;
            ivBusinessCard.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            ToastUtils.showToast(this, "名片上传成功！");
        } else {
            ToastUtils.showToast(this, "名片上传失败！");
        }
    }
}
