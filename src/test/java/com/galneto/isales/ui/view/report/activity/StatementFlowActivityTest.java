/*
 * Checks the traffic report built from two visits seeded today: a kept walk-in at 09:30 and an
 * unkept call at 14:10. Each test opens the report as the manager, switches tabs by their title
 * text, and reads the list adapter, texts or chart data of the fragment on the top screen.
 */
package com.galneto.isales.ui.view.report.activity;

import android.widget.ListView;

import com.galneto.isales.bean.FlowChannelReportEntity;
import com.galneto.isales.bean.FlowTimeTrendEntity;
import com.galneto.isales.ui.view.report.ReportTestCase;
import com.galneto.isales.ui.view.report.fragment.FlowChannelFragment;
import com.galneto.isales.ui.view.report.fragment.FlowConversionFragment;
import com.galneto.isales.ui.view.report.fragment.FlowTrendFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StatementFlowActivityTest extends ReportTestCase {

    private void open() {
        // Visits are seeded before login so the report's first load already counts them.
        twoFluxes();
        toReports();
        phone.tap("btnStatementFlow");
        phone.waitFor(1500);
    }

    @Test
    public void trafficByChannel() {
        open();
        phone.tapText("流量渠道统计");
        phone.waitFor(1000);
        ListView table = fragment(FlowChannelFragment.class).getView().findViewById(phone.id("lvTable"));
        assertEquals("2", text(fragment(FlowChannelFragment.class), "tvFlowCount"));
        // Each visit has its own channel, so there are two rows. The walk-in row holds 1 of the 2
        // visits, shown as 50.0%.
        assertEquals(2, table.getAdapter().getCount());
        FlowChannelReportEntity walkIn = (FlowChannelReportEntity) table.getAdapter().getItem(0);
        assertEquals("自然到店", walkIn.getChannelName());
        assertEquals(1, walkIn.getChannelCount());
        assertEquals("50.0%", walkIn.getPercent());
    }

    @Test
    public void trafficConversion() {
        open();
        FlowConversionFragment f = fragment(FlowConversionFragment.class);
        // The conversion chart is read from the first data set; its first two entries hold 1 each,
        // one per seeded visit.
        java.util.List<?> slices = chartData(f.getView().findViewById(phone.id("chart"))).getDataSets().get(0).getEntries();
        assertEquals(1f, ((com.github.mikephil.charting.data.Entry) slices.get(0)).getVal(), 0f);
        assertEquals(1f, ((com.github.mikephil.charting.data.Entry) slices.get(1)).getVal(), 0f);
    }

    @Test
    public void trafficByTimeOfDay() {
        open();
        phone.tapText("流量时间趋势");
        phone.waitFor(1000);
        ListView table = fragment(FlowTrendFragment.class).getView().findViewById(phone.id("tableListview"));
        assertEquals("2", text(fragment(FlowTrendFragment.class), "tvAll"));
        // Data rows start after the header views; the first row is the 8:00-10:00 band, which
        // holds the 09:30 walk-in as a store visit.
        FlowTimeTrendEntity morning = (FlowTimeTrendEntity) table.getAdapter().getItem(table.getHeaderViewsCount());
        assertEquals("8:00-10:00", morning.getTimeName());
        assertEquals(1, morning.getTimeStoreCount());
        // Three rows further is the band that holds the 14:10 call: 8-10, 10-12, 12-14, then
        // 14-16. That call counts as a call, not a store visit.
        FlowTimeTrendEntity afternoon = (FlowTimeTrendEntity) table.getAdapter().getItem(table.getHeaderViewsCount() + 3);
        assertEquals(1, afternoon.getTimeCallCount());
    }
}
