/*
 * Binds a list of DateEntity cells to day views for a calendar grid. Each cell shows its day
 * number, and cells whose isKey flag is false are grayed out and disabled. The owning popup builds
 * the list, passes a date whose first seven characters become the yyyy-MM month prefix, and sets
 * the selected date string. A cell is highlighted when its rebuilt yyyy-MM-dd string equals that
 * selection exactly. Tapping an enabled cell rebuilds the same string and hands it to the
 * registered OnSelectedClickListener.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.DateEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * Describe: 时间选择框适配器
 */
public class DatePWAdapter extends BaseListAdapter<DateEntity> {

    private OnSelectedClickListener mOnSelectedClickListener;
    //选中的时间
    private String selectedDate;
    //当前月是哪一年哪一月 格式:yyyy-MM
    private String currentDate;

    public interface OnSelectedClickListener{
        void onSelectedClick(String dateMosaic);
    }

    /**
     * Expects a full yyyy-MM-dd string, which getView compares with equals, so null or any other
     * format highlights no cell.
     */
    public void setIsSelected(String selectedDate){
        this.selectedDate = selectedDate;
    }
    public void setOnSelectedClickListener(OnSelectedClickListener mOnSelectedClickListener){
        this.mOnSelectedClickListener = mOnSelectedClickListener;
    }

    /**
     * A non-null currentDate must have at least seven characters or substring throws; when it is
     * null the prefix stays null, and built dates then start with "null-".
     */
    public DatePWAdapter(Context mContext, List<DateEntity> mListData,String currentDate) {
        super(mContext, mListData);
        if(currentDate != null)
            this.currentDate = currentDate.substring(0,7);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.item_day_layout, viewGroup, false);
        }
        final LinearLayout btnLayout = ViewHolder.get(view, R.id.btnLayout);
        TextView tvDay = ViewHolder.get(view, R.id.tvWeek);
        DateEntity entity = getItem(i);
        tvDay.setText(entity.getDay() + "");

        if (entity.isKey()) {
            //如果是已选中的日期
            if(toDateMosaic(entity).equals(selectedDate)){
                tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                tvDay.setBackgroundResource(R.mipmap.ic_sgin_select);
            }else {
                tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack_2B));
                tvDay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            }
        } else {
            tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
            tvDay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }
        btnLayout.setEnabled(entity.isKey());
        // The position is written onto the reused layout at every bind, so the click handler reads
        // the position this view now shows.
        btnLayout.setTag(new Integer(i));
        btnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (Integer) btnLayout.getTag();
                if(mOnSelectedClickListener != null){
                    mOnSelectedClickListener.onSelectedClick(toDateMosaic(getItem(pos)));
                }
            }
        });
        return view;
    }

    /**
     * 得到拼接好的日期
     * @param dateEntity    日期实体
     * @return  日期（2018-10-10）
     */
    private String toDateMosaic(DateEntity dateEntity){
        // Joins the month prefix and the day as yyyy-MM-dd, adding a leading zero when the
        // entity's id is below 10; prefix 2018-10 and an entity whose id and day are both 5 give
        // 2018-10-05.
        if(dateEntity.getId() < 10){
            return currentDate + "-" + "0" + dateEntity.getDay();
        }else {
            return currentDate + "-" + dateEntity.getDay();
        }
    }
}
