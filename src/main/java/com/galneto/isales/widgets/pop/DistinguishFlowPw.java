/*
 * Full-screen confirmation popup shown once traffic for a new or existing prospect has been
 * supplemented. It lists the customer's name, phone, intended model, creation date and sales
 * adviser. The caller fills it with loadData, then calls show to toggle it below an anchor view.
 * The confirm button closes the popup and then notifies OnDistinguishClickListener.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.DistinguishFlowEntity;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.utils.SpanUtils;

/**
 * Describe: 补充流量成功后的pw
 */
public class DistinguishFlowPw extends PopupWindow implements View.OnClickListener{

    private Context mContext;
    private View mView;

    private TextView tvTitle,tvCustomerName,tvContactNumber;//客户姓名，联系电话
    private TextView tvIntentionModels,tvDate,tvSalesName;//意向车型，创建时间，销售顾问
    private Button btnDetermine;

    private DistinguishFlowEntity mEntity;
    private boolean isKey = true;
    private OnDistinguishClickListener mOnDistinguishClickListener;

    public interface OnDistinguishClickListener{
        void onDistinguish();
    }

    public DistinguishFlowPw(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The width and height arguments are not applied; the window is always set to MATCH_PARENT in
     * both directions.
     */
    public DistinguishFlowPw(Context context,int width,int height){
        this.mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.distinguish_flow_popup, null);
        initView();
        // 设置可获取焦点
        this.setFocusable(true);
        //设置触摸
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        //设置弹窗的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        //PopupWindow消失监听方法
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        //设置弹出窗体显示的view
        this.setContentView(mView);
    }
    private void initView() {
        tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        tvCustomerName = (TextView) mView.findViewById(R.id.tvCustomerName);
        tvContactNumber = (TextView) mView.findViewById(R.id.tvContactNumber);
        tvIntentionModels = (TextView) mView.findViewById(R.id.tvIntentionModels);
        tvDate = (TextView) mView.findViewById(R.id.tvDate);
        tvSalesName = (TextView) mView.findViewById(R.id.tvSalesName);

        btnDetermine = (Button) mView.findViewById(R.id.btnDetermine);
        btnDetermine.setOnClickListener(this);
    }

    /**
     * Must run before show, because the texts are set only here; until then the popup shows
     * whatever the layout defines.
     */
    public void loadData(DistinguishFlowEntity mEntity){
        // A null entity is ignored, leaving the texts from any earlier call in place.
        if (mEntity == null)
            return;
        this.mEntity = mEntity;
        // getTitle reads mEntity, so it is called only after the field has been assigned above.
        tvTitle.setText(getTitle() + "");
        // Each label, such as 客户姓名 plus its full-width colon, is five characters long, so the span
        // bounds 0 and 5 cover exactly the label and none of the value.
        tvCustomerName.setText(SpanUtils.buildSpannableString("客户姓名：" + mEntity.getName(),mContext.getResources().getColor(R.color.colorGray),0,5));
        tvContactNumber.setText(SpanUtils.buildSpannableString("联系电话：" + mEntity.getMobile(),mContext.getResources().getColor(R.color.colorGray),0,5));
        tvIntentionModels.setText(SpanUtils.buildSpannableString("意向车型：" + mEntity.getModename(),mContext.getResources().getColor(R.color.colorGray),0,5));
        tvSalesName.setText(SpanUtils.buildSpannableString("销售顾问：" + mEntity.getSalesname(),mContext.getResources().getColor(R.color.colorGray),0,5));
        tvDate.setText(SpanUtils.buildSpannableString("创建日期：" + mEntity.getCreatedate(),mContext.getResources().getColor(R.color.colorGray),0,5));
    }

    /**
     * operationType 1 gives the existing-prospect title; any other value, including 0, gives the
     * new-prospect title.
     */
    private String getTitle(){
        if (mEntity.getOperationType() == 1){
            return "已有潜客流量补充完成";
        }
        return "新潜客流量补充完成";
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnDetermine) {
            // The window closes before the listener is notified.
            if (isShowing()) {
                this.dismiss();
            }
            if (mOnDistinguishClickListener != null){
                mOnDistinguishClickListener.onDistinguish();
            }
        }
    }

    public void setOnDistinguishClickListener(OnDistinguishClickListener mOnDistinguishClickListener){
        this.mOnDistinguishClickListener = mOnDistinguishClickListener;
    }

    /**
     * 显示在具体某个控件的下方
     * @param parent 目标控件
     */
    public void show(View parent) {
        // Toggles: a call while the window is showing dismisses it instead. The offset lifts the
        // window 56 dp, converted to pixels for this screen, above the anchor's bottom edge.
        if (!isShowing()) {
            showAsDropDown(parent, 0, -DensityUtils.dip2px(mContext,56));
        } else {
            dismiss();
        }
    }

}
