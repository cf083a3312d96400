/*
 * Shows an offline payment screen for an insurance entity passed in the launch extras. The user's
 * channel type picks one of two layouts: a QR code that is refreshed from the server, or the
 * amount with its pay and check codes and any payment-slip images. The user picks a start date
 * (tomorrow by default) and uploads a voucher image through the camera helper. Its id from the
 * upload callback is then sent together with the date and amount to a save endpoint. On success,
 * detail and list refresh events are posted and the screen closes. Back presses and the toolbar's
 * back arrow both go through a confirm-to-leave dialog.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.photo_preview.PhotoPreviewIntent;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.insurance.InsuranceDetailEvent;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;
import com.galneto.isales.utils.ImageUpload;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 线下支付
 */

public class PaymentActivity extends BaseBeforeActivity implements ImageUpload.OnUploadListener {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.layoutPay1)
    LinearLayout layoutPay1;
    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;
    @BindView(R.id.tvPayHint)
    TextView tvPayHint;
    @BindView(R.id.layoutPay2)
    LinearLayout layoutPay2;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvPayCode)
    TextView tvPayCode;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivVoucher)
    ImageView ivVoucher;

    /**
     * Read from the "entity" extra and never null-checked afterwards, so the activity must be
     * started with that extra present.
     */
    private InsuranceEntity mIDEntity;
    /**
     * Zero selects the QR-code layout; any other value selects the pay-code layout.
     */
    private int type;
    private ImageManager imageManager;
    /**
     * Holds the id returned by a successful upload, not the image URL; submission is refused while
     * it is empty.
     */
    private String strVoucher;
    /**
     * Starts as the entity's stored QR path and is replaced when the server returns a fresh one,
     * so a tap previews whichever is current.
     */
    private String QRCodeUrl;
    /**
     * Always in yyyy-MM-dd form, whether it is the default from initViewsAndEvents or comes from
     * the picker callback.
     */
    private String startDate;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mIDEntity = (InsuranceEntity) extras.getSerializable("entity");
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        imageManager = new ImageManager(this);
        startDate = DateUtils.getTomorrowStr("yyyy-MM-dd");
        tvDate.setText(startDate);
        // The channel type comes from the logged-in user and not from the entity, so the same
        // entity can show either layout depending on who opens it.
        type = UserUtils.getInstance(this).getUser().getInsuranceChannelType();
        if (type == 0) {
            // The stored path is shown right away as a fallback, and onRequestQRCode overwrites
            // both the field and the image if its request succeeds.
            QRCodeUrl = mIDEntity.getCpQRCodePath();
            imageManager.loadUrlImage(mIDEntity.getCpQRCodePath(), ivQRCode, R.mipmap.ic_qrcode_error);
            layoutPay1.setVisibility(View.VISIBLE);
            layoutPay2.setVisibility(View.GONE);
            onRequestQRCode();
            // The pay description is shown only for these three statuses and only when it is
            // non-empty; every other status hides the hint.
            if (mIDEntity.getStatus().equals("YSLDZF") || mIDEntity.getStatus().equals("YQRDTJZFM_JXS") || mIDEntity.getStatus().equals("YTJZFMDZF_JXS")) {
                tvPayHint.setText("" + mIDEntity.getPayDesc());
                tvPayHint.setVisibility(TextUtils.isEmpty(mIDEntity.getPayDesc()) ? View.GONE : View.VISIBLE);
            } else {
                tvPayHint.setVisibility(View.GONE);
            }
        } else {
            int color = ContextCompat.getColor(mContext, R.color.colorGgules);
            String amount = NumberUtils.onAmountStr(mIDEntity.getReceivableAmount());
            // The prefix before the amount is four characters long, so the colour span runs from
            // index 4 across just the amount: for an amount string "1200.00" it covers characters
            // 4 to 11.
            tvAmount.setText(SpanUtils.Spannable("需支付：" + amount + "元", color, 4, 4 + amount.length()));
            tvPayCode.setText("支付码：" + mIDEntity.getPayCode());
            tvCheckCode.setText("校验码：" + mIDEntity.getCheckCode());
            if (!TextUtils.isEmpty(mIDEntity.getPayCheckCodeImg())) {
                // The slip images are stored as one comma-separated string. The count is added to
                // the label only for two or more, so "a,b" shows 2, while a single image keeps the
                // layout's default label.
                String[] split = mIDEntity.getPayCheckCodeImg().split(",");
                if (split.length > 1) {
                    tvHint.setText("缴费单(" + split.length + ")");
                }
            }
            layoutPay1.setVisibility(View.GONE);
            layoutPay2.setVisibility(View.VISIBLE);
        }
    }


    private void initToolbar() {
        // The isHaima flag picks between two colour and icon sets for the toolbar.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                // Routed through onBackPressed so the toolbar arrow gets the same leave
                // confirmation as the system back key.
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.ivQRCode, R.id.ivVoucher, R.id.btnNextStep, R.id.tvDate, R.id.tvHint})
    public void onClick(View view) {
        // The keyboard is closed before any branch so it never covers the picker, dialog or
        // preview that follows.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.ivQRCode:
                ArrayList<String> path = new ArrayList<>();
                path.add(QRCodeUrl);
                onPhotoPre(path, -1, 0);
                break;
            case R.id.tvDate:
                // Only the week-formatted callback is used; onTimeSelect is left empty, so the
                // Date form is ignored.
                PickViewUtils.selectPaymentDate(this, "保险起算日期", DateUtils.getTimeDifferenceDate(89, "yyyy-MM-dd"), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {

                    }

                    @Override
                    public void onTimeWithWeekSelected(String time) {
                        // The first 11 characters are kept and any week marker and spaces are
                        // stripped. The year, month and day characters are then turned into
                        // separators, so a value shaped like YYYY年MM月DD日 becomes YYYY-MM-DD.
                        String replace = time.substring(0, 11).replace("周", "").replace(" ", "");
                        startDate = replace.replace("年", "-").replace("月", "-").replace("日", "");
                        tvDate.setText("" + startDate);
                    }
                });
                break;
            case R.id.ivVoucher:
                onSelectedPicture("上传支付凭证");
                break;
            case R.id.tvHint://预览缴费单
                // Each comma-separated entry becomes one preview page, starting at the first, with
                // deleting turned off.
                if (!TextUtils.isEmpty(mIDEntity.getPayCheckCodeImg())) {
                    ArrayList<String> paths = new ArrayList<>();
                    String[] split = mIDEntity.getPayCheckCodeImg().split(",");
                    for (String s : split) {
                        paths.add(s);
                    }
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(0);
                    intent.setPhotoPaths(paths);
                    intent.setIsDelete(false);
                    startActivityForResult(intent, 1003);
                } else {
                    ToastUtils.showToast(this, "保险公司未上传缴费单图片");
                }
                break;
            case R.id.btnNextStep:
                // Submission depends on the voucher upload having finished first; see
                // onPostRequestBank.
                onPostRequestBank();
                break;
        }
    }

    private void onPhotoPre(ArrayList<String> path, int type, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        bundle.putStringArrayList("paths", path);
        readyGo(PhotoPreSaveActivity.class, bundle);
    }

    private void onPostRequestBank() {
        // Without a voucher id the request is never sent and only a toast is shown.
        if (TextUtils.isEmpty(strVoucher)) {
            ToastUtils.showToast(mContext, "请先上传支付凭证");
            return;
        }
        // Tagged with this activity so onDestroy can cancel it; the amount sent is the entity's
        // receivable amount, not a user-entered value.
        OkHttpUtils
                .post("https://restapi.vendor.example/spark/rest/insurance/savePaybyCard")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("insuranceId", mIDEntity.getInsuranceId())
                .params("payVoucherImg", strVoucher)
                .params("insuranceStart", startDate)
                .params("paymentAmount", mIDEntity.getReceivableAmount())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Both events are posted before finish() so the detail and list screens
                        // can refresh while this one closes.
                        EventBus.getDefault().post(new InsuranceDetailEvent());
                        EventBus.getDefault().post(new InsuranceRefreshListEvent());
                        finish();
                    }
                });
    }

    private void onSelectedPicture(String title) {
        // Compression is turned on so that onActivityResult can upload the compressed path of the
        // chosen image.
        CameraUtils.init(this, title).setCompress(true).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 188 are handled; other results, such as the slip
        // preview's 1003, only reach the superclass.
        if (resultCode == RESULT_OK && data != null && requestCode == 188) {
            List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
            LocalMedia image = localMedia.get(0);
            // Only the first selected image is uploaded, and its result comes back through
            // onUpload on this activity.
            ImageUpload.getInstance(this).uploadImage(image.getCompressPath(), this);
        }
    }

    @Override
    public void onUpload(boolean success, String url, String id) {
        if (success) {
            // The id is kept for submission, while the URL is used only to show the uploaded
            // image.
            strVoucher = id;
            imageManager.loadLocalImage(url, ivVoucher, R.mipmap.ic_image_upload);
            ToastUtils.showToast(this, "上传成功");
        } else {
            ToastUtils.showToast(this, "上传失败");
        }
    }

    /**
     * 获取二维码图片
     */
    private void onRequestQRCode() {
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/pos/getCpQRCodePath").tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("insuranceId", mIDEntity.getInsuranceId())
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response body itself is used as the image URL.
                        QRCodeUrl = s;
                        imageManager.loadUrlImage(s, ivQRCode, R.mipmap.ic_qrcode_error);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputMethodUtils.closeSoftKeyboard(this);
        // Cancels any QR or submit request still pending, so their callbacks do not touch views of
        // a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(this);
        // Clears the camera helper's cached files once the screen is gone.
        CameraUtils.deleteCache(this);
    }


    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced: the activity closes only through the dialog's
        // first button.
        onBack();
    }

    private void onBack() {
        final NormalDialog dialog = new NormalDialog(PaymentActivity.this);
        dialog.content("确认要离开吗？")
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#666666"), Color.parseColor("#2FAFFF"))
                .btnText("确认离开", "继续支付")
                .show();
        // The first button closes the dialog and finishes the activity; the second only closes the
        // dialog and keeps the user on the payment screen.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        finish();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
    }

}
