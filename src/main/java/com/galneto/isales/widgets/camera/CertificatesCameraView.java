/*
 * Shows a full-screen camera preview with a viewfinder overlay, and on shutter press returns a
 * cropped, rotated photo through a PhotoListener. The preview surface's callbacks open the camera
 * on a background thread; CameraInterface reports back through cameraHasOpened, which starts the
 * preview and forces one center focus. A background thread refocuses at screen center every 7
 * seconds while isLock is true. The host must forward its onResume and onPause so the camera,
 * sensor registration and focus thread follow its lifecycle, and onlyPause decides whether
 * onResume must reopen the camera itself or leave that to surfaceCreated.
 */
package com.galneto.isales.widgets.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.widgets.camera.lisenter.FirstFoucsListener;
import com.galneto.isales.widgets.camera.lisenter.PhotoListener;

public class CertificatesCameraView extends FrameLayout implements CameraInterface.CamOpenOverCallback, SurfaceHolder.Callback {
    private static final String TAG = "CertificatesCameraView";
    private VideoView mVideoView;
    private View mTopRectView;//顶部取景框视图
    private CameraTopRectView mCTRView;
    private Context mContext;
    private int screenWidth, screenHeight;
    /**
     * Set in onMeasure as measured height divided by width, e.g. 1920 / 1080 ≈ 1.78, and passed to
     * doStartPreview.
     */
    private float screenProp;//屏幕高宽比
    // 对焦线程运行标志
    private boolean isLock = true;
    /**
     * Created in the constructor but started only in onResume; a Thread can be started once, so
     * onResume replaces it when it has already run.
     */
    private Thread mThread;
    /**
     * 获取照片回调
     */
    private PhotoListener mListener;
    /**
     * 获取照片Bitmap
     */
    private Bitmap captureBitmap;
    /**
     * Built with no looper argument, so it runs on the thread that constructs the view, normally
     * the UI thread, letting the camera-opening threads show a long failure toast there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(mContext, "摄像头启动失败，请尝试在手机应用权限管理中打开权限", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * True after onPause and cleared again in surfaceDestroyed, so onResume reopens the camera
     * only when the surface survived the pause; otherwise surfaceCreated opens it.
     */
    private boolean onlyPause = false;

    public CertificatesCameraView(Context context) {
        this(context, null);
    }

    public CertificatesCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CertificatesCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        getScreenWidthAndHeight();
        initView();
        onHandleFocus();
    }

    /**
     * 获取屏幕宽高
     */
    private void getScreenWidthAndHeight() {
        // The constructor's context must be an Activity; any other context fails this cast.
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * 相机初始化布局
     */
    private void initView() {
        // Clears the default no-draw flag so this FrameLayout's own onDraw will run.
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mVideoView.setLayoutParams(params);

        // The overlay is added after the VideoView, so it draws on top; its rectOnCamera view
        // supplies the crop origin used in onHandleImg.
        mTopRectView = LayoutInflater.from(mContext).inflate(R.layout.layout_certificates_toprect, null);
        mCTRView = mTopRectView.findViewById(R.id.rectOnCamera);
        mTopRectView.findViewById(R.id.btnTakeCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onCancelPhoto();
            }
        });
        mTopRectView.findViewById(R.id.btnTakePic).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shootSound();
                CameraInterface.getInstance().takePicture(new CameraInterface.TakePictureCallback() {
                    @Override
                    public void captureResult(Bitmap bitmap, boolean isVertical) {
                        // onHandleImg returns null on any failure, so the listener is only
                        // notified for a usable bitmap, though the camera is stopped either way.
                        captureBitmap = onHandleImg(bitmap);
                        CameraInterface.getInstance().doStopCamera();
                        if (captureBitmap != null && mListener != null) mListener.onPhotoSuccess(captureBitmap);
                    }
                });
            }
        });

        addView(mVideoView);
        addView(mTopRectView);
        mVideoView.getHolder().addCallback(this);
    }

    public void setSaveVideoPath(String saveVideoPath) {
        CameraInterface.getInstance().setSaveVideoPath(saveVideoPath);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //开启相机
        new Thread() {
            public void run() {
                try {
                    CameraInterface.getInstance().doOpenCamera(CertificatesCameraView.this);
                } catch (Exception e) {
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface is gone, so a later onResume must not reopen the camera; surfaceCreated will
        // do it.
        onlyPause = false;
        CameraInterface.getInstance().doDestroyCamera();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        screenProp = (float) height / (float) width;
    }

    @Override
    public void cameraHasOpened() {
        CameraInterface.getInstance().doStartPreview(mVideoView.getHolder(), screenProp, new FirstFoucsListener() {
            @Override
            public void onFouce() {
                // post moves the forced focus onto the UI thread, since the focus callback may
                // arrive on another thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        //强制对焦一次
                        CameraInterface.getInstance().handleFocus(mContext, screenWidth / 2, screenHeight / 2, new CameraInterface.FocusCallback() {
                            @Override
                            public void focusSuccess() {
                            }
                        });
                    }
                });
            }
        });
    }


    private void onHandleFocus() {
        //启动线程，开始连续对焦
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isLock) {
                    try {
                        // The wait comes before each focus, so the first refocus happens 7 seconds
                        // after start; onPause's interrupt ends the sleep early and the loop then
                        // sees isLock false.
                        Thread.sleep(7000);
                        //连续对焦
                        CameraInterface.getInstance().handleFocus(mContext, screenWidth / 2, screenHeight / 2, new CameraInterface.FocusCallback() {
                            @Override
                            public void focusSuccess() {
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 切换摄像头成功
     */
    @Override
    public void cameraSwitchSuccess() {

    }

    public void onResume() {
        //启动相机
        CameraInterface.getInstance().registerSensorManager(mContext);
        if (onlyPause) {
            new Thread() {
                public void run() {
                    try {
                        CameraInterface.getInstance().doOpenCamera(CertificatesCameraView.this);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }.start();
        }
        // Must be set before starting the new thread, or its loop would exit at once.
        isLock = true;
        if (mThread != null) {
            // 线程只能启动一次，已启动过则重新创建
            if (mThread.getState() != Thread.State.NEW) {
                onHandleFocus();
            }
            mThread.start();
        }
    }

    public void onPause() {
        onlyPause = true;
        //关闭预览并释放资源
        CameraInterface.getInstance().unregisterSensorManager(mContext);
        CameraInterface.getInstance().doStopCamera();
        isLock = false;
        if (mThread != null) {
            // Wakes the thread from sleep; the InterruptedException is caught inside the loop,
            // which then exits because isLock is already false.
            mThread.interrupt();
        }
    }

    /**
     * 设置拍照回调
     */
    public void setPhotoListener(PhotoListener listener) {
        mListener = listener;
    }

    /**
     * 拍照时的音效
     * shutter
     */
    public void shootSound() {
        AudioManager meng = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int volume = meng.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

        // The click only plays when the notification stream volume is non-zero.
        if (volume != 0) {
            MediaPlayer _shootMP = MediaPlayer.create(mContext, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));

            if (_shootMP != null) {
                _shootMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                _shootMP.start();
            }
        }
    }

    /**
     * 处理照片：缩放到屏幕大小，截取取景框区域并旋转
     */
    private Bitmap onHandleImg(Bitmap bitmap) {
        Bitmap bm = null;
        try {
            // 根据屏幕尺寸与预留空白距离，计算截取区域大小
            int imgWidth = screenWidth - DensityUtils.dip2px(mContext, 140.0F);
            int imgHeight = screenHeight - DensityUtils.dip2px(mContext, 300.0F);
            // 设置图片大小
            Log.e(TAG, "设置图片大小");
            // The capture is first stretched to the screen size so the overlay's screen
            // coordinates can be used directly as crop coordinates.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
            // 截取指定区域
            Log.e(TAG, "截取指定区域");
            // Throws if the rectangle from the overlay's left/top plus imgWidth/imgHeight exceeds
            // the scaled bitmap; the catch then leaves bm null.
            Bitmap cropped = Bitmap.createBitmap(scaled, mCTRView.getRectLeft(), mCTRView.getRectTop(), imgWidth, imgHeight);
            // 图片进行旋转
            Log.e(TAG, "旋转图片处理");
            // A negative angle rotates counterclockwise, turning the landscape-cropped region
            // upright.
            bm = rotateBitmap(cropped, -90.0F);
            Log.e(TAG, "完成图片处理");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * 使用Matrix旋转图片，生成新的Bitmap
     *
     * @param bitmap  传入的源Bitmap
     * @param degrees 旋转的角度（正数为顺时针，负数为逆时针）
     * @return 返回新生成的Bitmap
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        // The rotated bitmap has its width and height swapped, e.g. 660 x 1020 becomes 1020 x 660.
        Bitmap bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        // createBitmap may hand back the source itself when nothing changes, so the source is
        // recycled only when a distinct bitmap was produced.
        if (bitmapNew.equals(bitmap)) {
            return bitmapNew;
        } else {
            bitmap.recycle();
            return bitmapNew;
        }
    }
}
