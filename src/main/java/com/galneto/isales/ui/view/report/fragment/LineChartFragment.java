/*
 * Draws one filled line chart of amounts. Setup plots twelve initial entries; onUpdateData later
 * replaces them, picks a unit divisor from the largest sumAmount and redraws. Y values are divided
 * by that divisor, and the axis caption shows the matching unit name.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.LineEntity;
import com.galneto.isales.ui.base.BaseBeforeFragment;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class LineChartFragment extends BaseBeforeFragment {
    @BindView(R.id.mLineChart)
    LineChartView mLineChart;
    @BindView(R.id.tvMortgageAmount)
    TextView tvCompany;

    private List<LineEntity> mLineDatas = new ArrayList<>();

    private LineChartData mLineChartData;

    /**
     * Floor for the largest amount; initMaxAmount resets it to 1 before scanning.
     */
    private double maxAmount = 1f;
    private int dateType;
    /**
     * Divisor for every y value. It stays 1 until the first onUpdateData, so the initial entries
     * are plotted unscaled.
     */
    private double maxAxis = 1f;
    private String axisName = "元";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_line_chart;
    }

    @Override
    protected void initViewsAndEvents() {

        // Twelve entries built with i from 1 to 12 as both constructor arguments; they are drawn
        // before any onUpdateData call.
        for (int i = 1; i < 13; i++){
            mLineDatas.add(new LineEntity(i, i));
        }

        initLineChartData();
    }

    public void onUpdateData(int dateType, List<LineEntity> lineEntities) {
        this.dateType = dateType;
        mLineDatas.clear();
        mLineDatas.addAll(lineEntities);
        // initMaxAmount must run first, because initLineChartData reads the maxAxis and axisName
        // it sets.
        initMaxAmount();
        initLineChartData();
    }

    // 初始化 LineView
    private void initLineChartData() {
        List<PointValue> values = new ArrayList<>();

        for (int i = 0; i < mLineDatas.size(); ++i) {
            // Example: sumAmount 2,500,000 with maxAxis 1,000,000 is plotted at 2.5.
            values.add(new PointValue(mLineDatas.get(i).axis, (float) (mLineDatas.get(i).sumAmount / maxAxis)));
        }

        Line line = new Line(values);
        line.setColor(Color.parseColor("#2FAFFF"));
        line.setFilled(true);
        line.setHasPoints(true);
        line.setPointRadius(3);
        line.setStrokeWidth(1);

        List<Line> lines = new ArrayList<>();
        lines.add(line);

        mLineChartData = new LineChartData(lines);

        Axis axisX = new Axis(); //X轴
        mLineChartData.setAxisXBottom(axisX); //底部X轴

        Axis axisY = new Axis(); //Y轴
        axisY.setHasLines(true); //Y轴分割线
        mLineChartData.setAxisYLeft(axisY);  //左侧Y轴


        mLineChart.setLineChartData(mLineChartData);
        mLineChart.setZoomEnabled(false);
        mLineChart.setScrollEnabled(true);

        if(dateType != 1){
            // Insets both sides by a quarter of the full width, so only the middle half shows. For
            // x from 1 to 12 the width is 11, the inset is 2.75 and 3.75 to 9.25 is shown;
            // scrolling reaches the rest.
            Viewport port = new Viewport(mLineChart.getMaximumViewport());
            float move = port.width() / 4f;
            port.inset(move, 0);
            mLineChart.setCurrentViewport(port); //初始化
        }

        // Builds the caption from axisName, with "(日)" only when dateType is 0.
        tvCompany.setText("收款(" + axisName + ")/日期" + (dateType == 0 ? "(日)" : "(月)"));

    }

    /**
     * Takes the largest sumAmount, never less than 1, so an empty list falls in the lowest range.
     * The limits 1,000,000, 100,000,000 and 10,000,000,000 choose the divisor and unit; for
     * example, a peak of 2,500,000 selects 1,000,000 and "百万元".
     */
    private void initMaxAmount() {
        maxAmount = 1f;
        for (LineEntity lineEntity : mLineDatas) {
            if (maxAmount < lineEntity.sumAmount) {
                maxAmount = lineEntity.sumAmount;
            }
        }

        if (maxAmount < 1000000) {
            maxAxis = 10000f;
            axisName = "万元";
        } else if (maxAmount >= 1000000 && maxAmount < 100000000) {
            maxAxis = 100*10000f;
            axisName = "百万元";
        } else if (maxAmount >= 100000000 && maxAmount < 100 * 10000 * 10000f) { //1亿 以上 100亿 以下
            maxAxis = 1*10000* 10000f;
            axisName = "亿元";
        } else {
            maxAxis = 100 * 10000 * 10000f;
            axisName = "百亿元";
        }

    }
}
