/*
 * A full-screen popup of shortcut buttons. showMoreWindow refills the shared mItemBtns list from
 * the type given at construction and from PowerManager checks, sets the grid's column count, and
 * shows the window while layoutView's children slide up one after another. The grid adapter reads
 * that same list, so onItemClick maps a position back to an ItemBtn and passes its tag to
 * OnMoreClickListener. The cancel button runs the reverse slide-down and then dismisses. Tapping a
 * grid item dismisses at once, without animation. init runs in the constructor, so mView,
 * layoutView and the adapter exist before showMoreWindow is called.
 */
package com.galneto.isales.widgets.pop;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.manager.PowerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The window is its own grid item listener; init registers it with mGridView.
 */
public class MoreWindow extends PopupWindow implements AdapterView.OnItemClickListener{

    /**
     * Each ItemBtn carries one of these tags, and onMoreClick receives it so callers can tell
     * which button was pressed without relying on the visible label.
     */
    public static final String TAG_ADD_FLOW = "addFlow";
    public static final String TAG_ADD_CUSTOMER = "addCustomer";
    public static final String TAG_CALCULATOR = "calculator";
    public static final String TAG_AVAILABLE_VEHICLE = "availableVehicle";
    public static final String TAG_MASS_SMS = "mass_sms";
    public static final String TAG_LOAN = "loan";
    public static final String TAG_INSURANCE = "insurance";
    public static final String TAG_CAR_SOURCE = "car_source";
    public static final String TAG_RENEWAL = "renewal_insurance";
    public static final String TAG_AUTO_INSURANCE = "auto_insurance";

    /**
     * Created on the constructing thread; both animation methods post delayed runnables here, so
     * the children start one after another on that thread.
     */
    private Handler mHandler = new Handler();

    private Activity mContext;

    private int statusBarHeight;

    private GridView mGridView;
    private MoreBtnAdapter mAdapter;

    private ImageButton btnCancel;
    private FrameLayout layoutView;

    /**
     * 0 selects the sales button set; any other value selects the two insurance buttons.
     */
    private int type;

    private View mView;
    /**
     * Shared with mAdapter and rebuilt on every showMoreWindow call, so the positions in
     * onItemClick index the list as it was last shown.
     */
    private List<ItemBtn> mItemBtns = new ArrayList<>();

    private OnMoreClickListener mOnMoreClickListener;

    public MoreWindow(Activity context) {
        this(context, 0);
    }

    public MoreWindow(Activity context, int type) {
        mContext = context;
        this.type = type;
        init();
    }

    private void init() {
        Rect rect = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        statusBarHeight = DensityUtils.getStateHeight(mContext);// 获取状态栏高度
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window spans the display width, and its height is the display height minus the
        // getStateHeight value; for example, 1920 minus 72 gives 1848.
        this.setWidth(dm.widthPixels);
        this.setHeight(dm.heightPixels - DensityUtils.getStateHeight(mContext));

        mView = LayoutInflater.from(mContext).inflate(R.layout.center_music_more_window, null);
        layoutView = (FrameLayout) mView.findViewById(R.id.layoutView);
        btnCancel = (ImageButton) mView.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation(layoutView);
            }
        });

        mGridView = (GridView) mView.findViewById(R.id.gvBtnGroup);
        mAdapter = new MoreBtnAdapter(mContext, mItemBtns);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    public void showMoreWindow(View v) {

        // Clearing first stops repeated calls from appending a second copy of every button.
        mItemBtns.clear();

        // In the default set, new flow, new customer, the finance pair and vehicle source appear
        // only when their PowerManager check passes; the other three always appear.
        if (type == 0) {
            if (PowerManager.isAddFlux(mContext))
                mItemBtns.add(new ItemBtn("新增流量", TAG_ADD_FLOW, R.mipmap.ic_new_flow, false));
            if (PowerManager.isAddCustomer(mContext))
                mItemBtns.add(new ItemBtn("新增潜客", TAG_ADD_CUSTOMER, R.mipmap.ic_new_customer, false));

            mItemBtns.add(new ItemBtn("购车计算器", TAG_CALCULATOR, R.mipmap.ic_car_buying_calculator, false));
            mItemBtns.add(new ItemBtn("可售车辆", TAG_AVAILABLE_VEHICLE, R.mipmap.ic_added_vendibility_car, false));
            mItemBtns.add(new ItemBtn("短信群发", TAG_MASS_SMS, R.mipmap.ic_mass_message, false));

            if (PowerManager.isCPFinance(mContext)) {
                mItemBtns.add(new ItemBtn("卡派金融", "零首付", TAG_LOAN, R.mipmap.ic_loan_pre, true));
                mItemBtns.add(new ItemBtn("卡派车险", "+收益", TAG_INSURANCE, R.mipmap.ic_insurance_pre, true));
            }

            if (PowerManager.isVehicleSource(mContext))
                mItemBtns.add(new ItemBtn("车源共享", TAG_CAR_SOURCE, R.mipmap.ic_more_carsshare, false));
        } else {
            mItemBtns.add(new ItemBtn("新保", TAG_AUTO_INSURANCE, R.mipmap.ic_more_xinbao, false));
            mItemBtns.add(new ItemBtn("续保", TAG_RENEWAL, R.mipmap.ic_more_xubao, false));
        }

        // Caps the grid at four columns; fewer items get one column each, so they fill the width.
        // Seven items give 4 columns in two rows, and the insurance set gives 2 columns.
        if (mItemBtns.size() > 3)
            mGridView.setNumColumns(4);
        else
            mGridView.setNumColumns(mItemBtns.size());

        // The grid must re-read the refilled list before the window appears.
        mAdapter.notifyDataSetChanged();

        setContentView(mView);

        // Called before showAtLocation: children are hidden right away, and their posted runnables
        // run only after this method returns, so the first frame shows no items.
        showAnimation(layoutView);

        this.setOutsideTouchable(true);
        this.setFocusable(true);

        // Anchored to the bottom of the window that holds v, with the y offset set to the status
        // bar value.
        this.showAtLocation(v, Gravity.BOTTOM, 0, statusBarHeight);
    }

    /**
     * Each child except btnCancel is hidden, then at i*50 ms it is shown and slides from 600 px
     * below to its place over 300 ms, using KickBackAnimator as the evaluator. The delay uses the
     * raw index, including a skipped cancel button, so children at indexes 0, 1 and 2 start at 0,
     * 50 and 100 ms.
     */
    private void showAnimation(final ViewGroup layout) {

        for (int i = 0; i < layout.getChildCount(); i++) {

            final View child = layout.getChildAt(i);
            if (child.getId() == R.id.btnCancel) {
                continue;
            }
            child.setVisibility(View.INVISIBLE);
            mHandler.postDelayed(new Runnable() {
                public void run() {

                    child.setVisibility(View.VISIBLE);

                    ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                    fadeAnim.setDuration(300);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(150);
                    fadeAnim.setEvaluator(kickAnimator);
                    fadeAnim.start();
                }
            }, i * 50);
        }
    }

    /**
     * Reverse of showAnimation: the last child moves first, delayed by (count - i - 1) * 30 ms,
     * sliding from 0 to 600 px over 200 ms, and is hidden when its slide ends. With three
     * children, index 2 starts at 0 ms and index 0 at 60 ms.
     */
    private void closeAnimation(final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            if (child.getId() == R.id.btnCancel) {
                continue;
            }

            mHandler.postDelayed(new Runnable() {
                public void run() {
                    ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
                    fadeAnim.setDuration(200);
                    KickBackAnimator kickAnimator = new KickBackAnimator();
                    kickAnimator.setDuration(100);
                    fadeAnim.setEvaluator(kickAnimator);
                    fadeAnim.start();
                    fadeAnim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            child.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }
            }, (layout.getChildCount() - i - 1) * 30);

            // Dismissal is tied to the llLayout child at (count - i) * 30 + 80 ms, which is 110 ms
            // after that child's slide begins. With three children and llLayout at index 1, the
            // slide starts at 30 ms and dismiss runs at 140 ms.
            if (child.getId() == R.id.llLayout) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, (layout.getChildCount() - i) * 30 + 80);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener gets the tag of the tapped item, not its label, although the interface
        // calls the parameter name.
        if (mOnMoreClickListener != null)
            mOnMoreClickListener.onMoreClick(view, mItemBtns.get(position).tag);

        // Closes at once, without the slide-down used by the cancel button.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Binds an ItemBtn to a recycled or newly inflated item_more_btn row, looking up its children
     * through ViewHolder.get.
     */
    class MoreBtnAdapter extends BaseListAdapter<ItemBtn> {

        public MoreBtnAdapter(Context context, List<ItemBtn> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_more_btn, parent, false);
            }

            ImageView ivIcon = ViewHolder.get(convertView, R.id.ivIcon);
            TextView tvHint = ViewHolder.get(convertView, R.id.tvHint);
            TextView tvName = ViewHolder.get(convertView, R.id.tvName);

            ItemBtn item = getItem(position);

            ivIcon.setImageResource(item.icon);
            tvName.setText(item.name);
            // Only isKey items show the hint line; items built with the four-argument constructor
            // have a null hint, which stays hidden.
            tvHint.setVisibility(item.isKey ? View.VISIBLE : View.GONE);
            tvHint.setText(item.hint);

            return convertView;
        }
    }

    /**
     * isKey marks buttons that show a hint line under the icon; in the sets built above, only the
     * finance pair sets it.
     */
    class ItemBtn {
        public int icon;
        public String name;
        public String tag;
        public String hint;

        public boolean isKey;

        public ItemBtn(String name, String tag, int icon, boolean isKey) {
            this.icon = icon;
            this.name = name;
            this.tag = tag;
            this.isKey = isKey;
        }

        public ItemBtn(String name, String hint, String tag, int icon, boolean isKey) {
            this.icon = icon;
            this.name = name;
            this.hint = hint;
            this.tag = tag;
            this.isKey = isKey;
        }
    }

    public void setOnMoreClickListener(OnMoreClickListener mOnClickFragmentBtnListener) {
        this.mOnMoreClickListener = mOnClickFragmentBtnListener;
    }

    /**
     * The second argument is the ItemBtn tag, one of the TAG_ constants.
     */
    public interface OnMoreClickListener {
        void onMoreClick(View v, String name);
    }

}
