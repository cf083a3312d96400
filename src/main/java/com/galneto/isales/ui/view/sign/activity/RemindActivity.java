/*
 * Lets the user add, edit or delete one sign-in reminder alarm. The bundle sets the mode (isKey 0
 * adds, 1 edits), the list position of the stored alarm, and the alarm whose time and repeat days
 * seed the hour-minute wheel. Saving or deleting loads the whole stored alarm list, changes it and
 * saves it back, then cancels or registers the timer for that alarm before returning RESULT_OK.
 * Repeat days are picked in RepeatActivity and come back through onActivityResult.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.sign.AlarmClock;
import com.galneto.isales.bean.sign.AlarmClockEntity;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.AlarmClockUtils;
import com.galneto.isales.widgets.view.time.WheelTime;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RemindActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * 0 means a new reminder and 1 an existing one; the value picks the title, whether the delete
     * button is visible, and whether saving adds or updates.
     */
    private int isKey = 0;
    private String title = "";
    @BindView(R.id.btnDetele)
    Button btnDetele;
    @BindView(R.id.tvRepeat)
    TextView tvRepeat;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnSave)
    TextView mbtnSave;
    /**
     * Created in initView over the timepicker view in hours-and-minutes mode; loadData seeds it
     * and the save button reads it.
     */
    private WheelTime wheelTime;
    private String[] hour;
    private String[] minute;

    private int hourItem;
    private int minuteItem;
    /**
     * Index of the edited alarm in the stored list; delete and update read the list fresh and use
     * this index, so it must still match the stored order.
     */
    private int position;
    private AlarmClock mAlarmClock;//点击进入详情
    private String repeat;
    private String time;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_remind;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        position = bundle.getInt("position");
        isKey = bundle.getInt("isKey");
        title = isKey == 0 ? "添加签到提醒" : "编辑签到提醒";
        mAlarmClock = (AlarmClock) bundle.getSerializable("AlarmClock");
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters here: initInitialize sets repeat and time, initView creates the wheel, and
        // loadData needs both.
        initInitialize();
        initView();
        loadData();

        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mbtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mbtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    private void initInitialize() {
        // A new reminder defaults to the repeat string 1,2,3,4,5 and to the current time formatted
        // as HH:mm.
        repeat = mAlarmClock != null ? mAlarmClock.getRepeat() : "1,2,3,4,5";
        time = mAlarmClock != null ? mAlarmClock.getTime() : DateUtils.getDate(new Date(), "HH:mm");
        hour = AlarmClockUtils.getHour();
        minute = AlarmClockUtils.getMinute();

        // The time must contain a colon, otherwise index 1 of the split is out of range.
        String[] timeSplit = time.split(":");
        hourItem = AlarmClockUtils.getHourItem(timeSplit[0]);
        minuteItem = AlarmClockUtils.getMinuteItem(timeSplit[1]);
    }

    private void initView() {
        mToolbar.setTitle("");
        tvTitle.setText("" + title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (isKey == 1) {
            btnDetele.setVisibility(View.VISIBLE);
        } else {
            btnDetele.setVisibility(View.GONE);
        }

        View timepickerview = findViewById(R.id.timepicker);
        wheelTime = new WheelTime(timepickerview, TimePickerView.Type.HOURS_MINS);
    }

    private void loadData() {

        // Shows the repeat string as a readable description built by AlarmClockUtils.
        tvRepeat.setText("" + AlarmClockUtils.getDescribeTitle(repeat));

        Calendar calendar = Calendar.getInstance();//创建一个Calendar实例
        // Only the hour and minute matter here; the year, month and day come from parsing an HH:mm
        // string and are passed along because setPicker takes all five.
        calendar.setTime(DateUtils.strToDateFormat(time, "HH:mm"));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        wheelTime.setPicker(year, month, day, hours, minute);
        wheelTime.setCyclic(false);
    }

    @OnClick({R.id.btnRepeat, R.id.btnDetele, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRepeat:
                Bundle bundle = new Bundle();
                bundle.putString("repeat", repeat);
                // Request code 0 opens the repeat picker with the current repeat string; the
                // choice comes back in onActivityResult.
                readyGoForResult(RepeatActivity.class, 0, bundle);
                break;
            case R.id.btnDetele://删除
                deteleRemind();
                break;
            case R.id.btnSave://保存

                try {
                    // Parses the wheel's text with its own format and reduces it to HH:mm; if
                    // parsing fails, the exception is only printed and nothing is saved.
                    time = DateUtils.getDate(WheelTime.dateFormat.parse(wheelTime.getTime()), "HH:mm");
                    if (isKey == 1) {
                        updateRemind();//修改
                    } else {
                        addRemind();//新增
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * 删除事件
     */
    private void deteleRemind() {
        AlarmClockEntity alarmClock = AlarmClockUtils.getInstance(mContext).getAlarmClock();

        // Holds on to the alarm before it is removed so that its timer can still be cancelled
        // after the list is saved.
        AlarmClock deleteAlarmClock = alarmClock.data.get(position);
        alarmClock.data.remove(position);
        AlarmClockUtils.getInstance(mContext).saveAlarmClock(alarmClock);//存储
        //删除
        AlarmClockUtils.getInstance(this).cancel(deleteAlarmClock);

        ToastUtils.showToast(mContext, "删除成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 新增事件
     */
    private void addRemind() {
        AlarmClockEntity alarmClockEntity = AlarmClockUtils.getInstance(mContext).getAlarmClock();
        // The new id is one more than the largest existing id: for example, ids 0, 3, 1 give 4,
        // and an empty list gives 0.
        int id = 0;
        for (AlarmClock alarmClock : alarmClockEntity.data) {
            if (alarmClock.getId() >= id) {
                id = alarmClock.getId() + 1;
            }
        }
        AlarmClock addAlarmClock = new AlarmClock(id, time, repeat, true, true);

        alarmClockEntity.data.add(addAlarmClock);
        AlarmClockUtils.getInstance(mContext).saveAlarmClock(alarmClockEntity);//存储

        //注册定时器鸣钟
        AlarmClockUtils.getInstance(this).register(addAlarmClock);

        ToastUtils.showToast(mContext, "新增成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 编辑事件
     */
    private void updateRemind() {
        AlarmClockEntity alarmClock = AlarmClockUtils.getInstance(mContext).getAlarmClock();
        AlarmClock oldAlarmClock = alarmClock.data.get(position);
        // The stored alarm takes the new time and repeat days; its timer is then cancelled and
        // registered again so that it fires at the new time.
        AlarmClock updateAlarmClock = new AlarmClock(oldAlarmClock.getId(), time, repeat, oldAlarmClock.isOpen(), true);
        alarmClock.data.set(position, updateAlarmClock);
        AlarmClockUtils.getInstance(mContext).saveAlarmClock(alarmClock);//存储

        //取消旧的定时器
        AlarmClockUtils.getInstance(this).cancel(updateAlarmClock);
        //注册定时器鸣钟
        AlarmClockUtils.getInstance(this).register(updateAlarmClock);

        ToastUtils.showToast(mContext, "编辑成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any successful result is read as a new repeat string
        // from the returned extras.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            repeat = bundle.getString("repeat");
            tvRepeat.setText("" + AlarmClockUtils.getDescribeTitle(repeat));
        }

    }


    /**
     * 数据排序
     *
     * @param lstData 集合数据
     */
    private List<AlarmClock> onDataSort(List<AlarmClock> lstData) {
        List<AlarmClock> mLstCheckAttendanceItemPojo = new ArrayList<>();
        for (int i = 0; i < lstData.size(); i++) {
            AlarmClock aData = lstData.get(i);
            for (int j = 0; j < lstData.size(); j++) {
                int compareDate = DateUtils.compareDate(aData.getTime(), lstData.get(j).getTime(), "HH:mm");
                if (compareDate == 1) {
                    aData = lstData.get(j);
                }
            }
            mLstCheckAttendanceItemPojo.add(aData);
        }
        return lstData;
    }
}
