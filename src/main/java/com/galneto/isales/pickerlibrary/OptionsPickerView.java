/*
 * Three WheelView columns fed from up to three nested lists: level two is indexed by the first
 * wheel's position and level three by the first two. setPicker stores the lists, hides columns
 * without data and fills them; selection changes on the left wheels reload the columns to their
 * right. On confirm the three current positions go to the select listener; on cancel the cancel
 * listener runs.
 */
package com.galneto.isales.pickerlibrary;

import android.content.Context;
import android.view.View;

import com.galneto.isales.pickerlibrary.adapter.ArrayWheelAdapter;
import com.galneto.isales.pickerlibrary.lib.WheelView;

import java.util.ArrayList;

/**
 * 条件选择器：一至三级联动滚轮
 */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * All three wheels are always created and added; setPicker hides the ones with no data.
     */
    private WheelView mWheel1, mWheel2, mWheel3;
    private ArrayList<T> mOptions1;
    private ArrayList<ArrayList<T>> mOptions2;
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3;
    private OnOptionsSelectListener mOptionsSelectListener;
    private OnOptionCancelListener mCancelListener;
    /**
     * With linkage, the level-two and level-three lists come from the positions of the wheels to
     * their left; without it, group 0 is always used.
     */
    private boolean mLinkage;

    public OptionsPickerView(Context context) {
        super(context);
        mWheel1 = new WheelView(context);
        mWheel2 = new WheelView(context);
        mWheel3 = new WheelView(context);
        addWheel(mWheel1);
        addWheel(mWheel2);
        addWheel(mWheel3);
        // The first wheel reloads levels two and three only with linkage, both back to their first
        // item; level two must reload first because loadOptions3 reads wheel two's position.
        mWheel1.setOnItemSelectedListener(index -> {
            if (!mLinkage) return;
            loadOptions2(0);
            loadOptions3(0);
        });
        // A change on the second wheel reloads level three at its first item.
        mWheel2.setOnItemSelectedListener(index -> loadOptions3(0));
    }

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, null, false);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /**
     * @param linkage 二、三级随上一级联动（数据按上一级的位置分组）
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mLinkage = linkage;
        // setAdapter resets wheel one to item 0; a null list gives an empty wheel.
        mWheel1.setAdapter(new ArrayWheelAdapter<>(options1, options1 == null ? 0 : options1.size()));
        mWheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        loadOptions2(0);
        loadOptions3(0);
    }

    private void loadOptions2(int select) {
        if (mOptions2 == null) return;
        int i1 = mLinkage ? mWheel1.getCurrentItem() : 0;
        // A group index past the end yields a null list and an empty column instead of an
        // exception, e.g. five first-level items but three groups: the fourth shows nothing.
        ArrayList<T> list = i1 < mOptions2.size() ? mOptions2.get(i1) : null;
        mWheel2.setAdapter(new ArrayWheelAdapter<>(list, list == null ? 0 : list.size()));
        // setCurrentItem clamps to the new list, e.g. select 6 on four items becomes 3.
        mWheel2.setCurrentItem(select);
    }

    private void loadOptions3(int select) {
        if (mOptions3 == null) return;
        int i1 = mLinkage ? mWheel1.getCurrentItem() : 0;
        int i2 = mLinkage ? mWheel2.getCurrentItem() : 0;
        ArrayList<T> list = null;
        // Each level is checked, so a missing group or a short inner list leaves wheel three
        // empty.
        if (i1 < mOptions3.size() && mOptions3.get(i1) != null && i2 < mOptions3.get(i1).size()) {
            list = mOptions3.get(i1).get(i2);
        }
        mWheel3.setAdapter(new ArrayWheelAdapter<>(list, list == null ? 0 : list.size()));
        mWheel3.setCurrentItem(select);
    }

    /** 设置一、二级的单位 */
    public void setLabels(String label1, String label2) {
        mWheel1.setLabel(label1);
        mWheel2.setLabel(label2);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mWheel1.setCyclic(cyclic1);
        mWheel2.setCyclic(cyclic2);
        mWheel3.setCyclic(cyclic3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // Setting the item directly fires no listener, so the dependent levels are reloaded here
        // with the requested positions.
        mWheel1.setCurrentItem(option1);
        loadOptions2(option2);
        loadOptions3(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mOptionsSelectListener = listener;
    }

    public void setCancelListener(OnOptionCancelListener listener) {
        mCancelListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (mOptionsSelectListener != null) {
            // All three positions are sent even for hidden or empty wheels, which report 0.
            mOptionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(), mWheel2.getCurrentItem(), mWheel3.getCurrentItem());
        }
    }

    @Override
    protected void onCancel() {
        if (mCancelListener != null) {
            mCancelListener.onOptionCancel();
        }
    }

    /** 选中回调 */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    /** 取消回调 */
    public interface OnOptionCancelListener {
        void onOptionCancel();
    }
}
