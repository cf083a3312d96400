/*
 * Builds and styles MPAndroidChart charts for the sales screens: the init methods configure a
 * horizontal bar, pie or line chart, and the convert and get methods turn lists or arrays of
 * counts into BarData, PieData or LineData to set on those charts. Bar data pairs each value by
 * position with a label from XTYPES, XTYPES_CUSTOMER or XTYPES_KPI and with a color from the
 * matching palette. The zero lists from getList, getCustomerList and getKPIList produce a full row
 * of empty bars for each bar chart. The only shared state is the palette cached in sColorTemplate.
 * Pie charts switch to percent values in initPieChart, and the formatter in getPieData relies on
 * that.
 */
package com.galneto.isales.utils;

import android.content.Context;
import android.graphics.Color;

import com.galneto.isales.R;
import com.galneto.isales.bean.FlowTimeTrendEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class ChartUtils {

    /**
     * Labels for convertBarData, read by index, so data index 0 is drawn under the first string
     * here and index 6 under the last.
     */
    public static final String[] XTYPES = new String[]{
            "战败", "交车", "订车", "邀约", "试驾", "跟进", "留档"
    };
    /**
     * Labels for convertCustomerBarData, six entries that match the six colors of
     * getCustomerColorTemplate and the six zeros of getCustomerList.
     */
    public static final String[] XTYPES_CUSTOMER = new String[]{
            "合计", "O", "F", "B/C/N", "A", "H"
    };
    /**
     * Labels for convertKPIBarData, four entries that match getKPIColorTemplate and getKPIList.
     */
    public static final String[] XTYPES_KPI = new String[]{
            "流量留档率", "交车率", "试驾成交率", "潜客成交率"
    };

    /**
     * X axis labels for getLineData, six slots; line points are matched to them by list position,
     * not by any time field of the entity.
     */
    public static final String[] TIMES = new String[]{
            "8:00-10:00", "10:00-12:00", "12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00"
    };

    /**
     * Filled lazily by getColorTemplate and kept for the life of the process; it is null until the
     * first call.
     */
    private static int[] sColorTemplate;

    /**
     * Resolves the seven palette colors with the first caller's context and then returns the same
     * array on every later call, so later contexts are ignored and all callers share one mutable
     * array.
     */
    public static int[] getColorTemplate(Context context) {
        if (sColorTemplate == null) {
            sColorTemplate = new int[]{
                    getColor(context, R.color.chart_color_96E2C0),
                    getColor(context, R.color.chart_color_8BB8EA),
                    getColor(context, R.color.chart_color_ED9CAD),
                    getColor(context, R.color.chart_color_FED857),
                    getColor(context, R.color.chart_color_C1A5B8),
                    getColor(context, R.color.chart_color_64D0E4),
                    getColor(context, R.color.chart_color_B6B8DE)
            };
        }
        return sColorTemplate;
    }

    /**
     * Gives the same seven colors in the same order as getColorTemplate, but resolves them into a
     * new list on each call; convertBarData uses it to tint value labels so each number matches
     * its bar.
     */
    public static List<Integer> getColorList(Context context) {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(getColor(context, R.color.chart_color_96E2C0));
        colorList.add(getColor(context, R.color.chart_color_8BB8EA));
        colorList.add(getColor(context, R.color.chart_color_ED9CAD));
        colorList.add(getColor(context, R.color.chart_color_FED857));
        colorList.add(getColor(context, R.color.chart_color_C1A5B8));
        colorList.add(getColor(context, R.color.chart_color_64D0E4));
        colorList.add(getColor(context, R.color.chart_color_B6B8DE));
        return colorList;
    }

    private static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Resources.getColor(int) is deprecated because it takes no theme; the annotation keeps the
     * call from raising warnings.
     */
    @SuppressWarnings("deprecation")
    private static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

    /**
     * 初始化图表
     */
    public static void initBarChart(Context context, final HorizontalBarChart mChart) {
        // Sets fixed styling only. The convert methods later turn the bar shadow on, so this must
        // run before them, or it will switch the shadow back off.
        YAxis left = mChart.getAxisLeft();
        // The hidden left axis still starts at zero, so bar lengths stay proportional to the
        // values even when every value is positive.
        left.setAxisMinValue(0f);
        left.setDrawZeroLine(false);
        left.setDrawGridLines(false);
        left.setEnabled(false);

        mChart.setNoDataText(getString(context, R.string.no_data_hint));
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        mChart.setDrawBarShadow(false);

        mChart.setDrawValueAboveBar(true);
        mChart.setTouchEnabled(false);
        //随意拖动
        mChart.setDragEnabled(true);
        //两指缩放
        mChart.setPinchZoom(true);
        //双击不缩放
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setHighlightFullBarEnabled(false);
        //不绘制高亮箭头
        mChart.setDrawHighlightArrow(false);
        //描述文字
        mChart.setDescription("");
        mChart.setDescriptionColor(getColor(context, R.color.colorBlue));

        // Value labels are drawn only while fewer than 60 entries are visible; the bar data built
        // here has at most seven.
        mChart.setMaxVisibleValueCount(60);

        mChart.setDrawGridBackground(false);

        mChart.setEnabled(false);

        XAxis mXAxis = mChart.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false);
        mXAxis.setEnabled(true);
        mXAxis.setTextSize(12f);
        mXAxis.setDrawAxisLine(false);
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        Legend mLegend = mChart.getLegend();
        mLegend.setEnabled(false);
    }

    /**
     * data.size() must not exceed XTYPES.length (7), because each index also reads a label. The
     * first value gets the first label and the first palette color; for example, [3, 0, 5] yields
     * three bars labeled with the first three XTYPES entries.
     */
    public static BarData convertBarData(HorizontalBarChart mChart, Context context, List<Integer> data) {
        // Turns on the shadow that initBarChart switched off, so this changes the chart passed in,
        // not only the returned data.
        mChart.setDrawBarShadow(true);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(getColorTemplate(context));
        // Leaves 40 percent of each bar slot empty as spacing between bars.
        dataSet.setBarSpacePercent(40f);

        for (int i = 0 ; i < data.size() ; i++) {
            labels.add(XTYPES[i]);
            entries.add(new BarEntry(data.get(i), i));
        }
        dataSets.add(dataSet);
        BarData barData = new BarData(labels,dataSets);
        // Shows counts as whole numbers by truncation, so 12.7 prints as 12.
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf((int) value);
            }
        });
        barData.setValueTextSize(12f);
        // Value text colors cycle by entry in the same way as bar colors, so each number takes its
        // bar's color.
        barData.setValueTextColors(getColorList(context));
        return barData;
    }

    /**
     * Seven zeros, one per XTYPES label; passing this list to convertBarData builds a full chart
     * of zero-length bars.
     */
    public static List<Integer> getList() {
        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(0);
        list.add(0);
        list.add(0);
        list.add(0);
        list.add(0);
        list.add(0);
        return list;
    }

    /**
     * Drops the first color of the main palette, which leaves six colors for the six customer
     * labels; builds a new array on each call, with no caching.
     */
    public static int[] getCustomerColorTemplate(Context context) {
        return new int[] {
                getColor(context, R.color.chart_color_8BB8EA),
                getColor(context, R.color.chart_color_ED9CAD),
                getColor(context, R.color.chart_color_FED857),
                getColor(context, R.color.chart_color_C1A5B8),
                getColor(context, R.color.chart_color_64D0E4),
                getColor(context, R.color.chart_color_B6B8DE)
        };
    }

    /**
     * The same six colors as getCustomerColorTemplate, in the same order, used for the value text.
     */
    public static List<Integer> getCustomerColorList(Context context) {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(getColor(context, R.color.chart_color_8BB8EA));
        colorList.add(getColor(context, R.color.chart_color_ED9CAD));
        colorList.add(getColor(context, R.color.chart_color_FED857));
        colorList.add(getColor(context, R.color.chart_color_C1A5B8));
        colorList.add(getColor(context, R.color.chart_color_64D0E4));
        colorList.add(getColor(context, R.color.chart_color_B6B8DE));
        return colorList;
    }

    /**
     * Follows the same steps as convertBarData but uses XTYPES_CUSTOMER and the six-color palette;
     * data.size() must not exceed six.
     */
    public static BarData convertCustomerBarData(HorizontalBarChart mChart, Context context, List<Integer> data) {
        mChart.setDrawBarShadow(true);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(getCustomerColorTemplate(context));
        dataSet.setBarSpacePercent(40f);

        for (int i = 0 ; i < data.size() ; i++) {
            labels.add(XTYPES_CUSTOMER[i]);
            entries.add(new BarEntry(data.get(i), i));
        }
        dataSets.add(dataSet);
        BarData barData = new BarData(labels,dataSets);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf((int) value);
            }
        });
        barData.setValueTextSize(12f);
        barData.setValueTextColors(getCustomerColorList(context));
        return barData;
    }

    /**
     * Six zeros, matching the six XTYPES_CUSTOMER labels.
     */
    public static List<Integer> getCustomerList() {
        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(0);
        list.add(0);
        list.add(0);
        list.add(0);
        list.add(0);
        return list;
    }

    /**
     * The last four colors of the main palette, one for each KPI label.
     */
    public static int[] getKPIColorTemplate(Context context) {
        return new int[] {
                getColor(context, R.color.chart_color_FED857),
                getColor(context, R.color.chart_color_C1A5B8),
                getColor(context, R.color.chart_color_64D0E4),
                getColor(context, R.color.chart_color_B6B8DE)
        };
    }

    public static List<Integer> getKPIColorList(Context context) {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(getColor(context, R.color.chart_color_FED857));
        colorList.add(getColor(context, R.color.chart_color_C1A5B8));
        colorList.add(getColor(context, R.color.chart_color_64D0E4));
        colorList.add(getColor(context, R.color.chart_color_B6B8DE));
        return colorList;
    }

    /**
     * Takes float rates instead of counts; data.size() must not exceed the four XTYPES_KPI labels.
     */
    public static BarData convertKPIBarData(HorizontalBarChart mChart, Context context, List<Float> data) {
        mChart.setDrawBarShadow(true);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(getKPIColorTemplate(context));
        dataSet.setBarSpacePercent(40f);
        for (int i = 0 ; i < data.size() ; i++) {
            labels.add(XTYPES_KPI[i]);
            entries.add(new BarEntry(data.get(i), i));
        }
        dataSets.add(dataSet);
        BarData barData = new BarData(labels,dataSets);
        // Prints the float in Java's default format plus a percent sign, with no rounding: 12.5
        // shows as 12.5%, and 0 shows as 0.0%.
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf(value) + "%";
            }
        });
        barData.setValueTextSize(12f);
        barData.setValueTextColors(getKPIColorList(context));
        return barData;
    }

    /**
     * Four zero rates, matching XTYPES_KPI.
     */
    public static List<Float> getKPIList() {
        List<Float> list = new ArrayList<>();
        list.add(0f);
        list.add(0f);
        list.add(0f);
        list.add(0f);
        return list;
    }

    /**
     * 初始化图表
     */
    public static void initPieChart(Context context, final PieChart mChart) {
        // A zero hole and a zero translucent ring draw a solid pie instead of a donut.
        mChart.setHoleRadius(0f);  //半径
        mChart.setTransparentCircleRadius(0f); // 半透明圈

        // 不显示描述
        mChart.setDescription("");
        mChart.getLegend().setEnabled(false);

        mChart.setTouchEnabled(false);

        mChart.setDrawSliceText(false);
        // Entries are then drawn and formatted as shares of the total, which the formatter in
        // getPieData depends on to print a percent.
        mChart.setUsePercentValues(true);
    }

    /**
     * A single grey slice of 100 fills the whole pie to show an empty state; the formatter returns
     * only spaces, so no number is printed over it.
     */
    public static PieData getNotDataPieData() {
        ArrayList<String> xVals = new ArrayList<>();
        xVals.add(" ");
        ArrayList<Entry> yVals = new ArrayList<>();
        yVals.add(new Entry(100, 0));
        PieDataSet dataSet = new PieDataSet(yVals, "暂无数据");
        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#D5D5D5"));
        dataSet.setColors(colors);
        PieData data = new PieData(xVals, dataSet);
        data.setValueTextSize(48f);
        data.setValueTextColor(Color.parseColor("#666666"));
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "  ";
            }
        });
        return data;
    }


    /**
     * When isNoData is true, returns the grey empty pie without reading any array. Otherwise slice
     * i takes its value from dataList[i], its name from nameList[i] and its color from
     * colorList[i], so the three arrays are expected to line up by index. The formatter returns an
     * empty string, so the slices carry no text.
     */
    public static PieData getCustomerPieData(boolean isNoData,String[] nameList, int[] dataList, int[] colorList) {
        if (!isNoData) {
            ArrayList<String> xVals = new ArrayList<>();
            for (int i = 0; i < nameList.length; i++) {
                xVals.add("" + nameList[i]);
            }

            ArrayList<Entry> yVals = new ArrayList<>();

            for (int i = 0; i < dataList.length; i++) {
                yVals.add(new Entry( dataList[i], i));
            }

            PieDataSet dataSet = new PieDataSet(yVals, " 潜客分析表2017");
            // Separates the slices by one unit of space.
            dataSet.setSliceSpace(1f);
            ArrayList<Integer> colors = new ArrayList<>();
            // 添加颜色
            for (int i = 0; i < colorList.length; i++) {
                colors.add(colorList[i]);
            }
            dataSet.setColors(colors);
            PieData data = new PieData(xVals, dataSet);
            data.setValueTextSize(14f);
            data.setValueTextColor(Color.parseColor("#FFFFFF"));
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            return data;
        } else {
            return getNotDataPieData();
        }
    }

    /**
     * Same as the int[] overload, but for fractional values.
     */
    public static PieData getCustomerPieData(boolean isNoData,String[] nameList, float[] dataList, int[] colorList) {
        if (!isNoData) {
            ArrayList<String> xVals = new ArrayList<>();
            for (int i = 0; i < nameList.length; i++) {
                xVals.add("" + nameList[i]);
            }

            ArrayList<Entry> yVals = new ArrayList<>();

            for (int i = 0; i < dataList.length; i++) {
                yVals.add(new Entry( dataList[i], i));
            }

            PieDataSet dataSet = new PieDataSet(yVals, " 潜客分析表2017");
            dataSet.setSliceSpace(1f);
            ArrayList<Integer> colors = new ArrayList<>();
            // 添加颜色
            for (int i = 0; i < colorList.length; i++) {
                colors.add(colorList[i]);
            }
            dataSet.setColors(colors);
            PieData data = new PieData(xVals, dataSet);
            data.setValueTextSize(14f);
            data.setValueTextColor(Color.parseColor("#FFFFFF"));
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            return data;
        } else {
            return getNotDataPieData();
        }
    }

    /**
     * Builds a two-slice pie of flow against notFlow. On a chart set up by initPieChart, flow 3
     * and notFlow 1 reach the formatter as 75 and 25, and each slice prints its xVals label, then
     * the rounded value, then a percent sign.
     */
    public static PieData getPieData(int flow, int notFlow) {
        // Declared final so the anonymous formatter can look up each slice's label by the entry's
        // x index.
        final ArrayList<String> xVals = new ArrayList<>();
        xVals.add("留档率: ");
        xVals.add("未留档: ");

        ArrayList<Entry> yVals = new ArrayList<>();

        yVals.add(new Entry(flow, 0));
        yVals.add(new Entry(notFlow, 1));


        PieDataSet dataSet = new PieDataSet(yVals, "Quarterly Revenue 2017");
        dataSet.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<>();
        // 添加颜色
        colors.add(Color.rgb(237, 156, 173));
        colors.add(Color.rgb(254, 216, 87));

        dataSet.setColors(colors);
        PieData data = new PieData(xVals, dataSet);
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.rgb(255, 255, 255));
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return xVals.get(entry.getXIndex()) + NumberUtils.round(value, 0) + "%";
            }
        });
        return data;
    }

    /**
     * 初始化线形图
     */
    public static void initLineChart(Context context, LineChart mChart) {
        // Styling only, applied before getLineData sets data. The left axis starts at zero, and
        // grid lines are off on both the x axis and the left axis.
        mChart.setDescription("");

        // disable touch gestures
        mChart.setTouchEnabled(false);

        mChart.getLegend().setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(6f);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getAxisLeft().setAxisMinValue(0);
    }

    /**
     * Builds three lines over the six TIMES slots from one list: element i of the list becomes
     * point i of each line, so only the first six elements line up with labels. Data sets are
     * added in the order in-store, call, total, so dataSetIndex 0, 1 and 2 refer to them in that
     * order.
     */
    public static LineData getLineData(Context context,LineChart mChart, List<FlowTimeTrendEntity> list) {
        mChart.resetTracking();
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < TIMES.length; i++) {
            xVals.add(TIMES[i]);
        }

        ArrayList<ILineDataSet> sets = new ArrayList<>();

        //入店数据
        ArrayList<Entry> inData = new ArrayList<>();
        //来电数据
        ArrayList<Entry> callData = new ArrayList<>();
        //总数
        ArrayList<Entry> totalData = new ArrayList<>();

        // Each entity adds one point to all three lines at the same x index, which keeps the
        // series aligned slot by slot.
        for (int i = 0; i<list.size(); i++) {
            FlowTimeTrendEntity entity = list.get(i);
            inData.add(new Entry(entity.getTimeStoreCount(), i));
            callData.add(new Entry(entity.getTimeCallCount(), i));
            totalData.add(new Entry(entity.getTimeCount(), i));
        }
        LineDataSet dataSet = new LineDataSet(inData, "DataSet");
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(2f);
        // One resource color drives the line, its points and its value text, so each series is
        // marked by a single color.
        dataSet.setValueTextColor(getColor(context, R.color.chart_color_E56C5E));
        dataSet.setColor(getColor(context, R.color.chart_color_E56C5E));
        dataSet.setCircleColor(getColor(context, R.color.chart_color_E56C5E));
        sets.add(dataSet);
        LineDataSet dataSet1 = new LineDataSet(callData, "DataSet");
        dataSet1.setLineWidth(1f);
        dataSet1.setCircleRadius(2f);
        dataSet1.setValueTextColor(getColor(context, R.color.chart_color_FFA746));
        dataSet1.setColor(getColor(context, R.color.chart_color_FFA746));
        dataSet1.setCircleColor(getColor(context, R.color.chart_color_FFA746));
        sets.add(dataSet1);
        LineDataSet dataSet2 = new LineDataSet(totalData, "DataSet");
        dataSet2.setLineWidth(1f);
        dataSet2.setCircleRadius(2f);
        dataSet2.setValueTextColor(getColor(context, R.color.chart_color_00B9FF));
        dataSet2.setColor(getColor(context, R.color.chart_color_00B9FF));
        dataSet2.setCircleColor(getColor(context, R.color.chart_color_00B9FF));
        sets.add(dataSet2);

        LineData data = new LineData(xVals, sets);
        // Truncates the values of every series to integers, so 4.9 shows as 4.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf((int) value);
            }
        });

        return data;
    }

}
