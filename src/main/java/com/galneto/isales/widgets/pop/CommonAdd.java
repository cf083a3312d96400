/*
 * Places a floating add button in its own window over the activity, starting near the lower-right
 * corner of the screen. Its touch listener lets the user drag it: once the finger is more than 10
 * pixels from the press point, each event moves the window under the finger and the touch is
 * consumed, so the release does not count as a click. A shorter touch returns false and reaches
 * the click listener, which calls OnNewAddClick. show adds the view with a pop-in animation, and
 * removeView takes it out again.
 */
package com.galneto.isales.widgets.pop;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.galneto.isales.R;

public class CommonAdd {

    private ImageButton btnAdd;
    private LinearLayout mLayout;
    private WindowManager.LayoutParams wmParams = null;
    private WindowManager mWindowManager = null;

    /**
     * Raw screen coordinates of the latest event and of the press point; isMoved compares the two
     * pairs.
     */
    private float mCurrentInScreenX;
    private float mCurrentInScreenY;
    private float mDownInScreenX;
    private float mDownInScreenY;

    public CommonAdd(Activity activity) {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // A system-level window type, so adding the view needs the permission to show system
        // windows, as noted in show.
        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        wmParams.format = PixelFormat.RGBA_8888;
        //不获取焦点，按键事件交给下层窗口
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 以屏幕左上角为原点，设置x、y初始值
        wmParams.x = (int) (screenWidth - screenWidth * 0.2);
        wmParams.y = (int) (screenHeight - screenHeight * 0.2);
        // 设置窗口初始宽高
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.item_common_add,null);
        btnAdd = (ImageButton) mLayout.findViewById(R.id.btnAdd);
        btnAdd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取相对屏幕的坐标，即以屏幕左上角为原点
                mCurrentInScreenX = event.getRawX();
                mCurrentInScreenY = event.getRawY();
                // The cases have no breaks and fall through. DOWN records the press point and runs
                // into the MOVE branch, where isMoved is false because both points match, so it
                // returns false and a click is still possible.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        mDownInScreenX = event.getRawX();
                        mDownInScreenY = event.getRawY();
                    case MotionEvent.ACTION_MOVE:
                        if (isMoved()){
                            // 刷新
                            wmParams.x = (int)event.getRawX() - mLayout.getWidth() /2;
                            wmParams.y = (int)event.getRawY() - mLayout.getHeight() /2 - 40;
                            mWindowManager.updateViewLayout(mLayout, wmParams);
                        } else {
                            return false;
                        }
                    // After a drag, UP consumes the event so no click fires; otherwise it returns
                    // false and lets the click through.
                    case MotionEvent.ACTION_UP:
                        if (isMoved()){
                            return true;
                        } else {
                            return false;
                        }
                }
                return false;
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick!=null)
                    mClick.onAddClick();
            }
        });
    }

    /**
     * 判断是否被拖动,当手指滑动距离进行处理，没有用TouchSlop判断
     * @return
     */
    private boolean isMoved(){
        // Uses a fixed 10-pixel threshold on either axis. For example, moving 12 px sideways and 3
        // px down counts as a drag.
        if (Math.abs(mDownInScreenX - mCurrentInScreenX) > 10
                || Math.abs(mDownInScreenY - mCurrentInScreenY) > 10 ) {
            return true;
        }
        return false;
    }

    private OnNewAddClick mClick;

    public void show() {
        //<!-- 权限:允许显示系统窗口 -->
        mWindowManager.addView(mLayout,wmParams);
        //设置动画
        mLayout.setVisibility(View.VISIBLE);
        // Starts transparent and collapsed, then grows to full size over 300 ms with an overshoot
        // bounce.
        mLayout.setAlpha(0f);
        mLayout.setScaleX(0f);
        mLayout.setScaleY(0f);
        mLayout.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300)
                .setInterpolator(new OvershootInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLayout.animate().setInterpolator(new LinearOutSlowInInterpolator()).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    public void setImage(int img){
        if (btnAdd!=null)
        btnAdd.setImageResource(img);
    }

    public void removeView() {
        // The shrink animation is started only when the layout is visible, and the view is removed
        // from the window manager once it ends (a cancel is followed by the end); otherwise it is
        // removed at once.
        if(mLayout.getVisibility() == View.VISIBLE){
            mLayout.animate().alpha(0F).scaleX(0F).scaleY(0F).setDuration(300)
                    .setInterpolator(new LinearOutSlowInInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mLayout.setVisibility(View.GONE);
                    mWindowManager.removeView(mLayout);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        } else if (mLayout != null)
            mWindowManager.removeView(mLayout);
    }

    public interface OnNewAddClick {
        void onAddClick();
    }

    public void setOnNewAddClick(OnNewAddClick mAddClick) {
        this.mClick = mAddClick;
    }
}
