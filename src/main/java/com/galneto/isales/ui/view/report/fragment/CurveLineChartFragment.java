/*
 * Draws one filled line on a hellocharts LineChartView, with a caption naming the axes and their
 * units. Until data arrives it shows a placeholder diagonal of twelve points. Callers pass an int
 * or double series with axis titles and units to dataChangedAndUpdate. reJustDate picks mUnitLevel
 * from the series maximum and divides every value by getDivide's power of ten. reJustXunitName
 * then adds the matching magnitude prefix to the Y unit, and initLineChartData rebuilds the points
 * at x positions 1, 2, 3 and redraws the chart.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.ui.base.BaseBeforeFragment;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class CurveLineChartFragment extends BaseBeforeFragment {

    @BindView(R.id.mLineChart)
    LineChartView mLineChart;

    private LineChartData mLineChartData;

    private List<LineEntity> mLineDatas = new ArrayList<>();

    @BindView(R.id.tvMortgageAmount)
    TextView tvUnit;

    private double maxAmount = 1;
    /**
     * Every plotted y value is divided by this; no shown code changes it from 1.
     */
    private double maxAxis = 1;

    private String axisName = "";
    private String xAxisName = "";
    private String yAxisName = "";
    private String xUnitName = "";
    private String yUnitName = "";

    /**
     * State shared by three methods: reJustDate writes it, and getDivide and reJustXunitName read
     * it, so reJustDate must run first on each update.
     */
    private UnitLevel mUnitLevel=UnitLevel.GE;


    @Override
    protected void initViewsAndEvents() {

        // Placeholder series (1,1) through (12,12), drawn before any real data is passed in.
        for (int i = 1; i < 13; i++) {
            mLineDatas.add(new LineEntity(i, i));
        }

        initLineChartData();
    }
    /**
     * Only stores the titles and units; the caption shows them the next time initLineChartData
     * runs.
     */
    public void initTitleDate(String xTitle,String yTitle,String xUnit,String yUnit){
        xAxisName=xTitle;
        yAxisName=yTitle;
        xUnitName=xUnit;
        yUnitName=yUnit;
    }

    private void initLineChartData() {
        List<PointValue> mPointValues = new ArrayList<>();//网格上显示的点集合
        /** 遍历填充点对象*/
        for (int i = 0; i < mLineDatas.size(); i++) {
            // x is the entity's 1-based position; y is sumAmount divided by maxAxis and narrowed
            // to float.
            mPointValues.add(new PointValue(mLineDatas.get(i).axis, (float) (mLineDatas.get(i).sumAmount / maxAxis)));
        }

        /** 填充线对象*/
        Line line = new Line(mPointValues);
        line.setColor(Color.parseColor("#2FAFFF"));
        line.setFilled(true);//是否填充
        line.setHasPoints(true);//是否显示点
        line.setPointRadius(3);
        line.setStrokeWidth(1);//设置线宽

        /** 线集合*/
        List<Line> mLines = new ArrayList<>();
        mLines.add(line);
        /** 填充图表数据*/
        mLineChartData = new LineChartData(mLines);

        /** 填充X轴数据*/
        Axis xAxis = new Axis();//X轴
        mLineChartData.setAxisXBottom(xAxis);//x 轴在底部
        /** 这里主要是添加Y轴的数据*/
        Axis yAxis = new Axis();//Y轴
        yAxis.setHasLines(true);//有分隔线
        mLineChartData.setAxisYLeft(yAxis);//y轴在左边

        mLineChart.setLineChartData(mLineChartData);
        mLineChart.setZoomEnabled(false);
        mLineChart.setScrollEnabled(true);

        // Without a Y unit the caption reads "Y/X(xu)"; with one it reads "Y(yu)/X(xu)", e.g.
        // "金额(万元)/月(月)".
        if (TextUtils.isEmpty(yUnitName)){
            tvUnit.setText(yAxisName + "/" + xAxisName+"(" +xUnitName+")");
        }else{
            tvUnit.setText(yAxisName + "(" + yUnitName+")/" + xAxisName+"(" +xUnitName+")");
        }

    }

    /**
     * 更新折线图
     */
    public void dataChangedAndUpdate(double[] datas,String xTitle,  String yTitle, String xUnit, String yUnit) {
        // An empty array returns early, so the chart keeps its previous line and caption.
        if (datas.length == 0) return;
        int[] datas1 = new int[datas.length];
        for (int i = 0; i < datas.length; i++) {
            // The cast truncates toward zero (12.9 becomes 12), and doubles beyond the int range
            // clamp to Integer.MAX_VALUE; these ints only pick the scale, the points keep fractions.
            datas1[i] = (int) datas[i];
        }
        initTitleDate(xTitle, yTitle, xUnit, yUnit);
        reJustDate(datas1);//按数量级确定缩放级别
        reJustXunitName();
        int divide = getDivide();
        mLineDatas.clear();
        for (int i = 0; i < datas.length; i++) {
            mLineDatas.add(new LineEntity(i + 1, datas[i] / divide));
        }
        initLineChartData();//构建折线图
    }

    /**
     * 更新折线图
     */
    public void dataChangedAndUpdate(int[] datas, String xTitle,  String yTitle, String xUnit, String yUnit) {
        xAxisName=xTitle;
        yAxisName=yTitle;
        xUnitName=xUnit;
        // The Y unit is reset from the argument on every call, so the prefix added below never
        // piles up across updates.
        yUnitName=yUnit;

        // Overwrites the caller's int array in place with the scaled values.
        reJustDate(datas);//按数量级缩放数据
        reJustXunitName();
        mLineDatas.clear();
        for (int i = 0; i < datas.length; i++) {
            mLineDatas.add(new LineEntity(i + 1, datas[i]));
        }
        initLineChartData();//构建折线图
    }

    /** 在Y轴单位前加上数量级前缀*/
    private void  reJustXunitName(){
        // GE has no case, so the unit is left unprefixed.
        switch (mUnitLevel){
            case YI:
                yUnitName="亿"+yUnitName;
                break;
            case QIANWAN:
                yUnitName="千万"+yUnitName;
                break;
            case BAIWAN:
                yUnitName="百万"+yUnitName;
                break;
            case SHIWAN:
                yUnitName="十万"+yUnitName;
                break;
            case WAN:
                yUnitName="万"+yUnitName;
                break;
            case QIAN:
                yUnitName="千"+yUnitName;
                break;
            case BAI:
                yUnitName="百"+yUnitName;
                break;

            case SHI:
                yUnitName="十"+yUnitName;
                break;
        }

    }


    /** 根据最大值确定数量级，并将数据按该数量级缩小*/
    private void reJustDate(int[] datas) {
        if (datas.length == 0) return;
        // Takes the largest value in the array, which may be negative; every level test then fails
        // and GE is chosen.
        int max = datas[0];
        for (int i = 1; i < datas.length; i++) {
            if (datas[i] > max) {
                max = datas[i];
            }
        }

        // A level is chosen only when integer division by its divisor gives more than 10, i.e. max
        // ≥ 11 × divisor. With max 150000: 150000/100000 = 1 fails, 150000/10000 = 15 passes, so
        // WAN is chosen. With max 109: 109/10 = 10 fails, so GE is chosen.
        if (max / 100000000 > 10) {
            mUnitLevel=UnitLevel.YI;
        }else if (max / 10000000 > 10) {
            mUnitLevel=UnitLevel.QIANWAN;
        }else if (max / 1000000 > 10) {
            mUnitLevel=UnitLevel.BAIWAN;
        }
        else if (max / 100000 > 10) {
            mUnitLevel=UnitLevel.SHIWAN;
        }
        else if (max / 10000 > 10) {
            mUnitLevel=UnitLevel.WAN;
        } else if (max / 1000 > 10) {
            mUnitLevel=UnitLevel.QIAN;
        } else if (max / 100 > 10) {
            mUnitLevel=UnitLevel.BAI;
        } else if (max / 10 > 10) {
            mUnitLevel=UnitLevel.SHI;

        }else{
            mUnitLevel=UnitLevel.GE;
        }

        int divide = getDivide();
        for (int i = 0; i < datas.length; i++) {
            // Integer division truncates, e.g. 159999 / 10000 = 15 under WAN.
            datas[i]=datas[i]/divide;
        }


    }

    /**
     * Returns the divisor for the level set by the last reJustDate; this is 1 before any data,
     * because mUnitLevel starts at GE.
     */
    public int getDivide(){
        int divide=1;
        switch (mUnitLevel){
            case YI:
                divide=100000000;
                break;
            case QIANWAN:
                divide=10000000;
                break;
            case BAIWAN:
                divide=1000000;
                break;
            case SHIWAN:
                divide=100000;
                break;
            case WAN:
                divide = 10000;
                break;
            case QIAN:
                divide=1000;
                break;
            case BAI:
                divide = 100;
                break;
            case SHI:
                divide=10;
                break;
            default:
                divide=1;
                break;
        }
        return  divide;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_curveline_chart;
    }

    /**
     * Levels run from the largest divisor to the smallest; GE means no scaling.
     */
    private enum UnitLevel{
        YI,QIANWAN,BAIWAN, SHIWAN,WAN, QIAN, BAI, SHI, GE

    }

    /**
     * One chart point: axis is its x position and sumAmount is its y value before the division by
     * maxAxis.
     */
    public class LineEntity {

        public int axis;
        public double sumAmount;

        public LineEntity(int axis, double sumAmount) {
            this.axis = axis;
            this.sumAmount = sumAmount;
        }
    }
}
