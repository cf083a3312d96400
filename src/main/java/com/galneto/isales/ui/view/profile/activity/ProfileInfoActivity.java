/*
 * Shows and edits the signed-in staff user's profile. On start it draws the cached avatar and
 * fetches the full profile, which is stored in mPersionInfoEntity and written into each row by
 * fillData. Row clicks do nothing until that fetch has succeeded. Text fields open
 * ProfileEditActivity and come back through onActivityResult, while sex and birthday are picked in
 * place and sent by requestAlterPersonInfo, whose success callback updates the row. The avatar row
 * opens the camera helper, and its result (request code 188) is uploaded off the main thread by
 * uploadImage and then redrawn from the local file.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.PersonInfoEntity;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.UpdateProfileEvent;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.HttpPostUploadUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料界面
 */
public class ProfileInfoActivity extends BaseBeforeActivity {


    /**
     * Round avatar view, first filled from the cached user's avatar URL and later redrawn from the
     * uploaded local file after a successful upload.
     */
    @BindView(R.id.ivHeader)
    ImageView mIvHeader;

    @BindView(R.id.rlHeader)
    RelativeLayout mRlHeader;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvDepartment)
    TextView mTvDepartment;
    @BindView(R.id.tvPosition)
    TextView mTvPosition;
    @BindView(R.id.tvBindMobile)
    TextView mTvBindMobile;
    @BindView(R.id.tvQQ)
    TextView mTvQQ;
    @BindView(R.id.rlQQ)
    RelativeLayout mRlQQ;
    @BindView(R.id.tvWechat)
    TextView mTvWechat;
    @BindView(R.id.rlWechat)
    RelativeLayout mRlWechat;
    @BindView(R.id.tvEmail)
    TextView mTvEmail;
    @BindView(R.id.rlEmail)
    RelativeLayout mRlEmail;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.rlName)
    RelativeLayout mRlName;
    @BindView(R.id.tvSex)
    TextView mTvSex;
    @BindView(R.id.rlSex)
    RelativeLayout mRlSex;
    @BindView(R.id.tvBirthday)
    TextView mTvBirthday;
    @BindView(R.id.rlBirthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * Created in initViewsAndEvents and used only to redraw the avatar after an upload succeeds.
     */
    private ImageManager mImageManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_profile_info;
    }

    /**
     * Sets up back navigation, shows the cached avatar, starts the profile request and then
     * applies the skin. switchSkin runs last, so its navigation icon replaces the one set at the
     * top of this method.
     */
    @Override
    protected void initViewsAndEvents() {
        mImageManager = new ImageManager(mContext);
        //设置返回箭头
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The placeholder and error images both come from the user's sex and the isHaima flag, so
        // a missing or failing avatar URL still shows a sex-specific default. The circle transform
        // crops the image round.
        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(UserUtils.getInstance(mContext).getUser().getSex(), isHaima ? 1 : 0));
        options.error(CustomerUtils.getSexImage(UserUtils.getInstance(mContext).getUser().getSex(), isHaima ? 1 : 0));
        options.transform(new GlideCircleTransform(mContext));
        // Glide is given the application context, so this load is tied to the application's
        // lifetime rather than to this activity.
        Glide.with(KPApplication.getContext())
                .load(UserUtils.getInstance(mContext).getUser().getAvatarUrl()).apply(options).into(mIvHeader);
        // The response arrives asynchronously, and until it does mPersionInfoEntity stays null and
        // every row click returns early.
        requestPersonInfo();

        switchSkin();
    }


    /**
     * 切换皮肤
     */
    private void switchSkin() {
        // Each branch sets the toolbar colour, the title colour and the back icon, so either skin
        // fully replaces what initViewsAndEvents set.
        if(isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        }else{
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    /**
     * Handles the seven editable rows. For the text fields the bundle "type" and the request code
     * are always equal (name 0, QQ 1, WeChat 2, email 3), and onActivityResult uses that code to
     * decide which field came back.
     */
    @OnClick({R.id.rlQQ,
            R.id.rlWechat,
            R.id.rlEmail,
            R.id.rlHeader,
            R.id.rlName,
            R.id.rlSex,
            R.id.rlBirthday})
    public void onClick(View view) {
        // Guards against clicks that arrive before requestPersonInfo succeeds: the edit branches
        // read their current value from this object, and their results are written back into it.
        if (mPersionInfoEntity == null) {
            return;
        }
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.rlQQ:
                mBundle.putInt("type", 1);
                mBundle.putString("qq", "" + mPersionInfoEntity.getQq());
                readyGoForResult(ProfileEditActivity.class, 1, mBundle);
                break;
            case R.id.rlWechat:
                mBundle.putInt("type", 2);
                mBundle.putString("wechat", "" + mPersionInfoEntity.getWeixin());
                readyGoForResult(ProfileEditActivity.class, 2, mBundle);
                break;
            case R.id.rlEmail:
                mBundle.putInt("type", 3);
                mBundle.putString("email", "" + mPersionInfoEntity.getBindMail());
                readyGoForResult(ProfileEditActivity.class, 3, mBundle);
                break;
            case R.id.rlHeader:
                alterHeader();
                break;
            case R.id.rlName:
                mBundle.putInt("type", 0);
                mBundle.putString("name", mPersionInfoEntity.getName());
                readyGoForResult(ProfileEditActivity.class, 0, mBundle);
                break;
            case R.id.rlSex:
                // The list index doubles as the sex code sent to the server: 0 is 男 and 1 is 女,
                // the same mapping fillData uses to render getSex().
                ArrayList<String> options = new ArrayList<>();
                options.add("男");
                options.add("女");
                OptionsPickerView pvNoLinkOptions = new OptionsPickerView(mContext);
                pvNoLinkOptions.setTitle("性别");
                pvNoLinkOptions.setPicker(options);
                pvNoLinkOptions.setCyclic(false);
                //设置默认选中的项目
                pvNoLinkOptions.setSelectOptions(0);
                //监听确定选择按钮
                pvNoLinkOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                    // With a single column only options1 matters. Picking 女 gives options1 = 1, so
                    // sex=1 is posted, and 女 appears in the row only after the server answers.
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        HttpParams params = new HttpParams();
                        params.put("sex", options1 + "");
                        requestAlterPersonInfo(params, options.get(options1), 0);
                    }
                });
                //点击弹出选项选择器
                pvNoLinkOptions.show();
                break;

            case R.id.rlBirthday:
                // Year-month-day picker limited to the years 1900 to 2100. It opens on today's
                // date, not on the stored birthday.
                final TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
                //控制时间范围
                pvTime.setRange(1900, 2100);
                pvTime.setTitle("生日");
                pvTime.setTime(new Date());
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                //时间选择后回调
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        // The same DateUtils.getDate string is both sent as "birthday" and shown
                        // in the row (type 1) once the request succeeds.
                        HttpParams params = new HttpParams();
                        params.put("birthday", DateUtils.getDate(date));
                        requestAlterPersonInfo(params, DateUtils.getDate(date), 1);
                    }

                    // The week text is not used on this screen.
                    @Override
                    public void onTimeWithWeekSelected(String weekText) {

                    }
                });
                pvTime.show();
                break;
        }
    }


    /**
     * 个人信息
     */
    private PersonInfoEntity mPersionInfoEntity;

    /**
     * 请求个人信息
     */
    private void requestPersonInfo() {
        // Fetches the profile for the current sessionKey. DialogCallback receives this activity
        // and the entity class, and onSuccess gets the parsed PersonInfoEntity.
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/userMgr/getStaffUserById")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new DialogCallback<PersonInfoEntity>(this, PersonInfoEntity.class) {
                    @Override
                    public void onSuccess(PersonInfoEntity personInfoEntity, Call call, Response response) {
                        // Stored before fillData runs, so later clicks and result handlers all
                        // work on this same object.
                        mPersionInfoEntity = personInfoEntity;
                        fillData(personInfoEntity);
                    }
                });
    }

    /**
     * 填充页面数据
     *
     * @param personInfoEntity
     */
    private void fillData(PersonInfoEntity personInfoEntity) {
        // Every row falls back to placeholder text when its value is empty: 未设置 for most rows, and
        // 未绑定 for email and mobile.
        mTvName.setText(personInfoEntity.getName());
        // Sex codes: 0 shows 男, 1 shows 女, and any other value shows 未设置.
        if (personInfoEntity.getSex() == 0) {
            mTvSex.setText("男");
        } else if (personInfoEntity.getSex() == 1) {
            mTvSex.setText("女");
        } else {
            mTvSex.setText("未设置");
        }
        // Only the first ten characters are shown, so a 19-character date-time value keeps its
        // first 10 characters. A value shorter than ten characters counts as unset.
        if (!TextUtils.isEmpty(personInfoEntity.getBirthday()) && personInfoEntity.getBirthday().length() >= 10) {
            mTvBirthday.setText(personInfoEntity.getBirthday().substring(0, 10));
        } else {
            mTvBirthday.setText("未设置");
        }
        if (TextUtils.isEmpty(personInfoEntity.getQq())) {
            mTvQQ.setText("未设置");
        } else {
            mTvQQ.setText(personInfoEntity.getQq());
        }

        if (TextUtils.isEmpty(personInfoEntity.getWeixin())) {
            mTvWechat.setText("未设置");
        } else {
            mTvWechat.setText(personInfoEntity.getWeixin());
        }

        if (TextUtils.isEmpty(personInfoEntity.getBindMail())) {
            mTvEmail.setText("未绑定");
        } else {
            mTvEmail.setText(personInfoEntity.getBindMail());
        }

        if (TextUtils.isEmpty(personInfoEntity.getDepartment())) {
            mTvDepartment.setText("未设置");
        } else {
            mTvDepartment.setText(personInfoEntity.getDepartment());
        }

        if (TextUtils.isEmpty(personInfoEntity.getPost())) {
            mTvPosition.setText("未设置");
        } else {
            mTvPosition.setText(personInfoEntity.getPost());
        }

        if (TextUtils.isEmpty(personInfoEntity.getBindMobile())) {
            mTvBindMobile.setText("未绑定");
        } else {
            mTvBindMobile.setText(personInfoEntity.getBindMobile());
        }

    }


    /**
     * 更换图像
     */
    private void alterHeader() {
        // Opens the camera helper titled 更换头像 with cropping and compression turned on.
        // onActivityResult later reads getCompressPath() from the picker result, which goes with
        // compression being enabled here.
        CameraUtils.init(ProfileInfoActivity.this, "更换头像")// 标题
                .setEnableCrop(true)
                .setCompress(true)
                .show();
    }


    /**
     * Request codes 0 to 3 match the types sent from onClick, and each reads the edited text from
     * the "edit_profile" extra. Only a name change also updates and saves the cached UserEntity
     * and posts UpdateProfileEvent. QQ, WeChat and email are only shown and kept in
     * mPersionInfoEntity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            String profileStr = data.getExtras().getString("edit_profile");
            mTvName.setText("" + profileStr);
            UserEntity entity = UserUtils.getInstance(mContext).getUser();
            entity.setName(profileStr);
            UserUtils.getInstance(mContext).saveUser(entity);
            mPersionInfoEntity.setName(profileStr);
            EventBus.getDefault().post(new UpdateProfileEvent());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mPersionInfoEntity.setQq(data.getExtras().getString("edit_profile"));
            mTvQQ.setText("" + mPersionInfoEntity.getQq());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            mPersionInfoEntity.setWeixin(data.getExtras().getString("edit_profile"));
            mTvWechat.setText("" + mPersionInfoEntity.getWeixin());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            mPersionInfoEntity.setBindMail(data.getExtras().getString("edit_profile"));
            mTvEmail.setText("" + mPersionInfoEntity.getBindMail());
        }

        /**
         * 结果回调
         */
        if (requestCode == 188 && resultCode == RESULT_OK) {
            //选图结果回调
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // Only the first selected item is uploaded.
            LocalMedia media = selectList.get(0);
            uploadImage(media.getCompressPath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the camera helper's cache when the screen is destroyed.
        CameraUtils.deleteCache(this);
    }

    /**
     * Progress spinner for the upload. It is created fresh on each uploadImage call and dismissed
     * in onPostExecute.
     */
    private ProgressDialog dialog;
    private Uri uri;

    /**
     * 上传服务器
     */
    private void uploadImage(final String filePath) {
        // The spinner cannot be dismissed by touching outside it. onPreExecute shows it on the
        // main thread, doInBackground sends the multipart upload, and onPostExecute parses the
        // reply back on the main thread.
        dialog = new ProgressDialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("图片上传中...");
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                Log.e(TAG, "https://restapiupload.sales.example/spark/rest/userMgr/userAvatarUpload");
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }

            }

            @Override
            protected String doInBackground(Void... params) {
                Map<String, String> textMap = new HashMap<>();
                // The form carries sessionKey as a text part, and the file goes in the "image"
                // part.
                textMap.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());

                Map<String, String> fileMap = new HashMap<>();
                fileMap.put("image", filePath);

                // formUpload returns the response body as a String, which is passed to
                // onPostExecute.
                return HttpPostUploadUtil.formUpload("https://restapiupload.sales.example/spark/rest/userMgr/userAvatarUpload", textMap, fileMap, null);
            }

            @Override
            protected void onPostExecute(String jsonData) {
                super.onPostExecute(jsonData);
                try {
                    // The dialog is dismissed before parsing, so it is closed even when the JSON
                    // turns out to be malformed.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Log.e("返回数据:", jsonData);
                    JSONObject object = new JSONObject(jsonData);
                    // A code of 0 means success. Otherwise "message" holds the text shown to the
                    // user.
                    int code = object.optInt("code", Integer.MIN_VALUE);
                    String avatarImage = object.optString("data");

                    if (code == 0) {
                        UserUtils.getInstance(mContext).updateAvatarImage(avatarImage);
                        ToastUtils.showToast(mContext, "头像更换成功！");
                        // The avatar is redrawn from the local file path rather than downloaded
                        // again.
                        mImageManager.loadCircleLocalImage(filePath, mIvHeader);
                        EventBus.getDefault().post(new UpdateProfileEvent());
                    } else {
                        String message = object.optString("message");
                        ToastUtils.showToast(mContext, message);
                    }
                } catch (JSONException e) {
                    // A parse failure only prints the stack trace, and the UI is left as it was.
                    e.printStackTrace();
                }
            }
        };
        task.execute();
    }


    /**
     * 修改信息
     *
     * @param params
     * @param type   0:性别  1:生日
     */
    private void requestAlterPersonInfo(HttpParams params, final String str, final int type) {
        // Posts sessionKey plus the caller's params. The row text str is applied only in
        // onSuccess, so a failed request leaves the old value on screen. type 0 writes the sex row
        // and type 1 writes the birthday row.
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/userMgr/modifyStaffUser")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params(params)
                .execute(new DialogCallback<String>((Activity) mContext, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (type == 0) {
                            mTvSex.setText(str);
                        } else if (type == 1) {
                            mTvBirthday.setText(str);
                        }

                    }
                });
    }

}
