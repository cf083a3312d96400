/*
 * Shows either an empty-data panel or a load-failed panel from one inflated layout, switching
 * between them with setLayoutType. Setters change each panel's image and text. A click on the
 * failed panel's button is forwarded to an optional OnReloadClickListener registered through
 * setOnReloadClickListener.
 */
package com.galneto.isales.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneto.isales.R;

/**
 * 无数据layout
 */
public class NoDataLayout extends LinearLayout implements View.OnClickListener {

    private View mView;
    private Context mContext;

    /**
     * The two alternative panels; setLayoutType makes exactly one visible and hides the other.
     */
    private LinearLayout llNotDataLayout, llLoadFailedLayout;

    private ImageView ivNotDataImage;
    private TextView tvNotDataText;

    private ImageView ivLoadFailedImage;
    private TextView tvLoadFailedText;
    private Button btnLoadFailedButton;

    private OnReloadClickListener mOnReloadClickListener;

    public static final int TYPE_NOT_DATA = 1;
    public static final int TYPE_LOAD_FAILED = 2;

    public NoDataLayout(Context context) {
        super(context);
        initView(context);
    }

    public NoDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;

        // Inflated without a parent, so the XML root's layout params are dropped; addView below
        // supplies MATCH_PARENT in both directions instead.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        llNotDataLayout = mView.findViewById(R.id.llNotDataLayout);
        llLoadFailedLayout = mView.findViewById(R.id.llLoadFailedLayout);
        ivNotDataImage = mView.findViewById(R.id.ivNotDataImage);
        tvNotDataText = mView.findViewById(R.id.tvNotDataText);
        ivLoadFailedImage = mView.findViewById(R.id.ivLoadFailedImage);
        tvLoadFailedText = mView.findViewById(R.id.tvLoadFailedText);
        btnLoadFailedButton = mView.findViewById(R.id.btnLoadFailedButton);

        // This view is the button's click listener, and onClick filters on the button's id.
        btnLoadFailedButton.setOnClickListener(this);

        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // Does nothing when no listener has been set, so clicks before registration are ignored.
        if (v.getId() == R.id.btnLoadFailedButton) {
            if (mOnReloadClickListener != null) {
                mOnReloadClickListener.onReload();
            }
        }
    }

    /**
     * 设置显示的布局类型（无数据或加载失败）
     */
    public void setLayoutType(int layoutType) {
        // Values other than the two type constants leave both panels' visibility as it was.
        switch (layoutType) {
            case TYPE_NOT_DATA:
                llNotDataLayout.setVisibility(VISIBLE);
                llLoadFailedLayout.setVisibility(GONE);
                break;
            case TYPE_LOAD_FAILED:
                llNotDataLayout.setVisibility(GONE);
                llLoadFailedLayout.setVisibility(VISIBLE);
                break;
        }
    }

    //无数据图片
    public void setNotDataImage(int image_id) {
        ivNotDataImage.setImageResource(image_id);
    }

    //无数据提示信息
    public void setNotDataText(String text) {
        // The concatenation shows a null argument as "null".
        tvNotDataText.setText(text + "");
    }

    //加载失败图片
    public void setLoadFailedImage(int image_id) {
        ivLoadFailedImage.setImageResource(image_id);
    }

    //加载失败提示信息
    public void setLoadFailedText(String text) {
        tvLoadFailedText.setText(text + "");
    }

    //加载失败提示按钮
    public void setLoadFailedButtonText(String text) {
        btnLoadFailedButton.setText(text + "");
    }

    /**
     * 设置加载失败按钮点击事件
     */
    public void setOnReloadClickListener(OnReloadClickListener ll) {
        // Replaces any earlier listener; passing null turns reload clicks into no-ops.
        this.mOnReloadClickListener = ll;
    }

    //加载失败点击事件监听器
    public interface OnReloadClickListener {

        /**
         * Called on the UI thread from onClick when the reload button is clicked.
         */
        void onReload();
    }
}
