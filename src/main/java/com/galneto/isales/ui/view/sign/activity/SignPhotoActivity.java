/*
 * Builds a photo sign-in: the user takes watermarked photos, writes a remark and picks inside or
 * outside, then submits online or keeps the record when offline. Each photo, whether from the
 * "path" extra or from UseCameraActivity, is compressed, decoded, turned upright and watermarked
 * in a callback. The handler then adds it to imagePaths, which GridAdapter shows followed by a
 * "000000" add tile. On save, submit() checks the input, and when online post() compresses and
 * uploads every photo before requestSignCreate() sends the record. Both routes end by returning
 * the data to the caller when source is 1, or by posting a SignSearchEvent otherwise.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galneto.isales.R;
import com.galneto.isales.db.entity.SignEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.photo_preview.ImageCaptureManager;
import com.galneto.isales.library.photo_preview.PhotoPreviewIntent;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.svprogresshud.SVProgressHUD;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.SignSearchEvent;
import com.galneto.isales.ui.view.isales.activity.UseCameraActivity;
import com.galneto.isales.utils.ImageUtils;
import com.galneto.isales.utils.TimeUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.luban.ImageCompressUtils;
import com.galneto.isales.widgets.TitleBar;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍照签到
 */
public class SignPhotoActivity extends BaseBeforeActivity {

    @BindView(R.id.etSignRemarks)
    EditText mEtSignRemarks;
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.tvFontNumber)
    TextView mTvFontNumber;
    @BindView(R.id.rgSignType)
    RadioGroup mRgSignType;
    @BindView(R.id.btnSave)
    TextView mbBtnSave;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * A value of 1 sends the result back through setResult; any other value, including the 0 that
     * getInt gives for a missing key, posts SignSearchEvent and closes SignOutsideActivity.
     */
    private int source;//来源
    /**
     * The first photo; initViewsAndEvents watermarks it and adds it to the grid before the user
     * does anything.
     */
    private String sourcePath;//拍照图片的路径
    private SVProgressHUD mSVProgressHUD;
    private String sessionKey;
    private String appCheckTime;
    /**
     * Sent as it is in both the online and offline records; nothing in this class assigns it
     * again, and likewise longitude and latitude stay 0.0 here.
     */
    private String checkPlace = "";
    /**
     * A comma-joined list of upload results in the same order as paths, set by post() just before
     * requestSignCreate() reads it.
     */
    private String photoUrl;
    /**
     * 1 when the sign-in is sent to the server, 2 when it is only saved locally.
     */
    private int netType;
    /**
     * Starts at 2 to match rbOutside; the radio listener sets 1 for rbInside.
     */
    private int checkType = 2;
    private double longitude;// 经度
    private double latitude;//纬度
    private String remark;
    /**
     * Minute-precision time stamp drawn onto each photo by ImageUtils.createBitmap.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_photo;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read once here; initViewsAndEvents later uses sourcePath without a null check, so the
        // caller must supply "path".
        source = extras.getInt("source");
        sourcePath = extras.getString("path");
    }

    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Photo paths shown in the grid; when the "000000" add tile is present it is always the last
     * element, and the preview click relies on that.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    private ImageCaptureManager captureManager; // 相机拍照处理类
    /**
     * Rebuilt on every submit() as imagePaths without the tile; the server callback later reads it
     * to build the local photoUrl.
     */
    List<String> paths;

    @Override
    protected void initViewsAndEvents() {
        // Cached once for requestSignCreate(); the upload in post() instead reads the session key
        // fresh on each call.
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        mSVProgressHUD = new SVProgressHUD(this);
        captureManager = new ImageCaptureManager(mContext);

        mTitleBar.setTitle("拍照签到");
        mTitleBar.setTitleColor(Color.parseColor("#333333"));
        mTitleBar.setTitleSize(18);
        mTitleBar.setDividerColor(Color.parseColor("#D5D5D5"));
        mTitleBar.setLeftText("取消");
        mTitleBar.setLeftTextColor(Color.parseColor("#2FAFFF"));
        mTitleBar.setLeftTextSize(16);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setActionTextColor(Color.parseColor("#2FAFFF"));

        // Runs after the default title colours so that its colours win.
        switchSkin();

        // The grid starts with only the add tile, so it shows while the first photo is still being
        // watermarked.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths);
        mGridView.setAdapter(gridAdapter);
        // Dismissed by the handler once the watermarked path arrives, or no path when compression
        // fails.
        mSVProgressHUD.showWithStatus("正在增加水印");
        // The compressed file passed to onSuccess is not used; the callback only times the decode
        // of the original sourcePath.
        ImageCompressUtils.from(SignPhotoActivity.this).load(sourcePath).execute(new ImageCompressUtils.OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                BitmapFactory.Options options1 = new BitmapFactory.Options();
                // RGB_565 uses 2 bytes per pixel instead of 4, and inSampleSize 3 decodes a
                // reduced image, which keeps the watermark bitmaps small.
                options1.inTempStorage = new byte[100 * 1024];
                options1.inPreferredConfig = Bitmap.Config.RGB_565;
                options1.inPurgeable = true;
                options1.inSampleSize = 3;
                options1.inInputShareable = true;
                Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options1);
                Matrix m = new Matrix();
                // 得到原始的图片
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Turns the decoded pixels by the angle that ImageUtils.readPictureDegree returns
                // for the file, so a photo taken sideways is saved upright.
                m.preRotate(ImageUtils.readPictureDegree(sourcePath));
                Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
                // Draws the user's name and the current time onto a copy, which is then saved
                // under a millisecond-based .jpg name.
                Bitmap bitmap2 = ImageUtils.createBitmap(mContext, bmp, UserUtils.getInstance(mContext).getUser().getName(), TimeUtils.getCurTimeString(format));
                String path = ImageUtils.saveFile(bitmap2, TimeUtils.getCurTimeMills() + ".jpg");
                bitmap.recycle();
                bitmap2.recycle();
                // The path is passed through the handler so that the list and adapter are changed
                // on the thread that owns the handler rather than in the compression callback.
                Message msg = new Message();
                msg.obj = path;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable e) {
                handler.sendEmptyMessage(0);
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String path = (String) adapterView.getItemAtPosition(i);
                // Tapping the add tile opens the camera; tapping a photo opens the preview at that
                // position.
                if ("000000".equals(path)) {
                    showCameraAction();
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(i);
                    // Drops the last element, which is the tile whenever it is present, so the
                    // preview only receives real photo paths; the preview result rebuilds the list
                    // through loadAdpater.
                    if (imagePaths.contains("000000")) {
                        imagePaths.remove(imagePaths.size() - 1);
                    }
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        mEtSignRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Length counts characters after every edit; for example, 12 characters show
                // "12/50".
                int length = 0;
                if (!TextUtils.isEmpty(editable.toString())) {
                    length = editable.toString().length();
                }
                mTvFontNumber.setText(length + "/50");
            }
        });
        mRgSignType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Only these two ids change checkType; any other id leaves the previous value.
                switch (checkId) {
                    case R.id.rbInside:
                        checkType = 1;
                        break;
                    case R.id.rbOutside:
                        checkType = 2;
                        break;
                }
            }
        });
    }

    private void submit() {
        // Client time of the attempt; on success the server's serviceCheckTime may replace it.
        appCheckTime = TimeUtils.getCurTimeString();
        remark = mEtSignRemarks.getText().toString().trim();
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // Cleared and refilled on each call so that repeated saves do not pile up paths.
        paths.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            String url = imagePaths.get(i);
            if (!url.equals("000000")) {
                paths.add(url);
            }
        }
        // The remark is checked before the photos, so with both missing only the remark toast
        // appears.
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showToast(mContext, "请填写签到备注");
            return;
        }
        if (paths == null || paths.size() == 0) {
            ToastUtils.showToast(mContext, "请选择签到照片");
            return;
        }
        // Online, the HUD stays up until the request fails or the activity finishes; offline, the
        // record is built at once from local paths.
        if (NetUtils.isNetworkAvailable(mContext)) {
            mSVProgressHUD.showWithStatus("正在签到");
            netType = 1;
            post(paths);
        } else {
            ToastUtils.showToast(mContext, "无网络，数据将保存到本地");
            netType = 2;
            // Joins paths with commas and trims the final comma in the substring below, e.g. [a,
            // b] gives "a,b"; paths is known to be non-empty here, so the substring cannot go
            // negative.
            String url = "";
            for (int i = 0; i < paths.size(); i++) {
                url += paths.get(i) + ",";
            }
            SignEntity entity = new SignEntity();
            entity.setAppCheckTime(appCheckTime);
            entity.setCheckPlace(checkPlace);
            entity.setPhotoUrl(url.substring(0, url.length() - 1));
            entity.setNetType(netType);
            entity.setCheckType(checkType);
            entity.setLongitude(longitude);
            entity.setLatitude(latitude);
            entity.setRemark(remark);
            // 2 marks a record that has not reached the server; the online route uses 1.
            entity.setUploadMark(2);
            entity.setUserId(UserUtils.getInstance(mContext).getUser().getUserId());
            // Hands every field back as extras, so the caller gets the same data as the
            // SignSearchEvent receivers.
            if (source == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("appCheckTime", appCheckTime);
                bundle.putString("checkPlace", checkPlace);
                bundle.putString("photoUrl", url.substring(0, url.length() - 1));
                bundle.putInt("netType", netType);
                bundle.putInt("checkType", checkType);
                bundle.putDouble("longitude", longitude);
                bundle.putDouble("latitude", latitude);
                bundle.putString("remark", remark);
                bundle.putInt("uploadMark", 2);
                bundle.putString("userId", UserUtils.getInstance(mContext).getUser().getUserId());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Other listeners get the record through the event bus, and the outside-sign
                // screen is closed along with this one.
                EventBus.getDefault().post(new SignSearchEvent(entity));
                ActivityManager.getInstance().finishActivity(SignOutsideActivity.class);
                finish();
            }
        }
    }

    private void switchSkin() {
        // isHaima picks the colour set for the title bar and the save button; the else branch
        // restores the defaults.
        if (isHaima) {
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTitleBar.setTitleColor(getResources().getColor(R.color.font_color_haima));
            mTitleBar.setLeftTextColor(getResources().getColor(R.color.font_color_haima));
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTitleBar.setTitleColor(Color.parseColor("#333333"));
            mTitleBar.setLeftTextColor(Color.parseColor("#2FAFFF"));
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    @OnClick({R.id.btnSave})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                submit();
                break;
        }
    }

    /**
     * 打开拍照页面
     */
    private void showCameraAction() {
        // Request code 1003 is the case in onActivityResult that watermarks the returned photo.
        Intent intent = new Intent(SignPhotoActivity.this, UseCameraActivity.class);
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, so the grid keeps its current list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // Both list results replace the whole grid list through loadAdpater.
                    loadAdpater(intent.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE:
                    loadAdpater(intent.getStringArrayListExtra("preview_result"));
                    break;
                case 1003://拍照回来得到图片
                    // UseCameraActivity returns the photo as a serialized File under "path".
                    final String imagePath = ((File) intent.getExtras().getSerializable("path")).getPath();
                    ImageCompressUtils.from(SignPhotoActivity.this).load(imagePath).execute(new ImageCompressUtils.OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            BitmapFactory.Options options1 = new BitmapFactory.Options();
                            options1.inTempStorage = new byte[100 * 1024];
                            options1.inPreferredConfig = Bitmap.Config.RGB_565;
                            options1.inPurgeable = true;
                            options1.inSampleSize = 3;
                            options1.inInputShareable = true;
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options1);
                            Matrix m = new Matrix();
                            // 得到原始的图片
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            m.preRotate(ImageUtils.readPictureDegree(imagePath));
                            // Same pipeline as the first photo, except that this copy is made with
                            // bilinear filtering switched on.
                            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
                            Bitmap bitmap2 = ImageUtils.createBitmap(mContext, bmp, UserUtils.getInstance(mContext).getUser().getName(), TimeUtils.getCurTimeString(format));
                            String path = ImageUtils.saveFile(bitmap2, TimeUtils.getCurTimeMills() + ".jpg");
                            bmp.recycle();
                            bitmap2.recycle();
                            Message msg = new Message();
                            msg.obj = path;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 刷新图片列表
     *
     * @param select_result
     */
    private void loadAdpater(ArrayList<String> select_result) {
        // Replaces the list contents instead of the list object, so the references held by the
        // handler and click listener stay valid.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // Removes any tile from the result and appends exactly one at the end, which keeps the
        // tile-last rule.
        if (select_result.contains("000000")) {
            select_result.remove("000000");
        }
        select_result.add("000000");
        imagePaths.addAll(select_result);
        // A new adapter is made on each change; its constructor enforces the photo limit.
        gridAdapter = new GridAdapter(imagePaths);
        mGridView.setAdapter(gridAdapter);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path = (String) msg.obj;
            // Moves the tile behind the new photo, e.g. ["000000"] becomes [p1, "000000"]; a photo
            // that could not be saved (null path) is left out, as a cancelled shot is.
            if (imagePaths.contains("000000")) {
                imagePaths.remove("000000");
            }
            if (path != null) {
                imagePaths.add(path);
            }
            imagePaths.add("000000");
            // With four photos the list reaches five entries and the adapter constructor drops the
            // tile, so no more photos can be added.
            gridAdapter = new GridAdapter(imagePaths);
            mGridView.setAdapter(gridAdapter);
            if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
                mSVProgressHUD.dismiss();
            }
        }
    };

    /**
     * Compresses every path, and only when all compressions have finished does it upload each
     * file; when all uploads have returned, it joins the results and calls requestSignCreate().
     * A failed compression or upload hides the HUD instead, and the screen stays open.
     */
    private void post(final List<String> list) {
        // Keyed by the original path so the upload results can be put back into list order;
        // completion is found by counting entries, so the paths in list need to be distinct.
        final Map<String, File> compressedFiles = new HashMap<>();
        final Map<File, String> uploadedKeys = new HashMap<>();
        for (final String url : list) {
            ImageCompressUtils.from(SignPhotoActivity.this).load(url).execute(new ImageCompressUtils.OnCompressListener() {
                @Override
                public void onSuccess(File file) {
                    compressedFiles.put(url, file);
                    Log.d("luban", file.getAbsolutePath());
                    // Only the callback that completes the set starts the uploads, so each file is
                    // uploaded once.
                    if (compressedFiles.size() == list.size()) {
                        // 全部压缩完成后逐个上传图片
                        for (final File resFile : compressedFiles.values()) {
                            // Uploads run in parallel and may finish in any order, so results are
                            // stored per file rather than appended.
                            OkHttpUtils.post("https://upload.example/spark/rest/common/baseData/pictureUpload")
                                    .tag(this)
                                    .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                                    .params("image", resFile)
                                    .execute(new JsonCallback<String>(SignPhotoActivity.this, String.class) {
                                        @Override
                                        public void onSuccess(String result, Call call, Response response) {
                                            uploadedKeys.put(resFile, result);
                                            // The last response to arrive starts the sign-in
                                            // request.
                                            if (uploadedKeys.size() == compressedFiles.size()) {
                                                String photos = "";
                                                // Walks list rather than the map so the joined
                                                // results follow the photo order, e.g. [a, b] with
                                                // results ka and kb gives "ka,kb".
                                                for (String url : list) {
                                                    File file = compressedFiles.get(url);
                                                    photos += uploadedKeys.get(file) + ",";
                                                }
                                                photoUrl = photos.substring(0, photos.length() - 1);
                                                Log.d("luban photo", photoUrl);
                                                requestSignCreate();
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            // A failed upload leaves the set short as well.
                                            if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
                                                mSVProgressHUD.dismiss();
                                            }
                                        }
                                    });
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("TAG", "图片上传失败");
                    // The set can no longer complete, so the HUD goes and the user can save again.
                    if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
                        mSVProgressHUD.dismiss();
                    }
                }
            });
        }
    }

    private void requestSignCreate() {
        // Numbers are sent as strings by concatenation; for example, checkType 1 becomes "1".
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("appCheckTime", appCheckTime);
        params.put("checkPlace", checkPlace);
        params.put("photoUrl", photoUrl);
        params.put("netType", netType + "");
        params.put("checkType", checkType + "");
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        params.put("remark", remark);
        OkHttpUtils.post("https://api.example/spark/rest/attendance/createCheckAttendanceItem")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(SignPhotoActivity.this, String.class) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        try {
                            Log.d("=======", result);
                            JSONObject object = new JSONObject(result);
                            // Keeps the client time when the field is missing or the body is not
                            // JSON; a parse failure still goes on to finish the sign-in.
                            appCheckTime = object.optString("serviceCheckTime", appCheckTime);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        SignEntity entity = new SignEntity();
                        entity.setAppCheckTime(appCheckTime);
                        entity.setCheckPlace(checkPlace);
                        // The stored record uses the local photo paths, not the server keys held
                        // in photoUrl.
                        String url = "";
                        for (int i = 0; i < paths.size(); i++) {
                            url += paths.get(i) + ",";
                        }
                        entity.setPhotoUrl(url.substring(0, url.length() - 1));
                        entity.setNetType(netType);
                        entity.setCheckType(checkType);
                        entity.setLongitude(longitude);
                        entity.setLatitude(latitude);
                        entity.setRemark(remark);
                        // 1 marks a record already accepted by the server.
                        entity.setUploadMark(1);
                        entity.setUserId(UserUtils.getInstance(mContext).getUser().getUserId());
                        if (source == 1) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("appCheckTime", appCheckTime);
                            bundle.putString("checkPlace", checkPlace);
                            bundle.putString("photoUrl", url.substring(0, url.length() - 1));
                            bundle.putInt("netType", netType);
                            bundle.putInt("checkType", checkType);
                            bundle.putDouble("longitude", longitude);
                            bundle.putDouble("latitude", latitude);
                            bundle.putString("remark", remark);
                            bundle.putInt("uploadMark", 1);
                            bundle.putString("userId", UserUtils.getInstance(mContext).getUser().getUserId());
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            EventBus.getDefault().post(new SignSearchEvent(entity));
                            ActivityManager.getInstance().finishActivity(SignOutsideActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only hides the HUD; the activity stays open so the user can save again.
                        if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
                            mSVProgressHUD.dismiss();
                        }
                    }
                });
    }


    /**
     * 图片列表
     */
    private class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater; // 视图容器
        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // Shares the list with the activity, so removing the fifth entry, which is always the
            // tile, changes imagePaths itself and caps the grid at four photos.
            if (listUrls.size() == 5) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row and its ViewHolder to avoid a findViewById call on every
            // scroll.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_upload_image, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String path = getItem(position);
            // The tile shows the add image; any other entry is treated as a file path and loaded
            // with Glide.
            if (path.equals("000000")) {
                viewHolder.imageView.setImageResource(R.mipmap.photo_add_pre);
            } else {
                Glide.with(mContext).load(path).into(viewHolder.imageView);
            }
            return convertView;
        }

        private class ViewHolder {
            private ImageView imageView;
        }
    }
}
