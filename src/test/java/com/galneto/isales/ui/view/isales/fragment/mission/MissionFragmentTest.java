/*
 * Checks the home task screen. The badges on its tile grid and the month counts come from the
 * stored customers, and a pull to refresh reloads them. The message, sign and drawer buttons open
 * their screens.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.Gravity;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galneto.isales.R;
import com.galneto.isales.ui.view.isales.activity.message.MessageActivity;
import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;
import com.galneto.isales.ui.view.sign.activity.SignActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MissionFragmentTest extends MissionTestCase {

    private String badge(int tile) {
        // Reads the tv_tips badge of the grid child at this index, so the result depends on the
        // order of the tiles.
        return ((TextView) ((GridView) phone.find("nestedGridView")).getChildAt(tile).findViewById(R.id.tv_tips)).getText().toString();
    }

    @Test
    public void countsAndMonthResultsComeFromTheRecords() {
        customer(ADVISER, "张三", "13900000001", "2020-01-01");
        customer(ADVISER, "李四", "13900000002", "2020-01-02");
        // Two customers carry past dates and one a far-future date. Tile 1's badge shows 2, while
        // the lbBookbuild count shows 3, all three added this month.
        customer(ADVISER, "王五", "13900000003", "2099-01-01");
        home(ADVISER);
        assertEquals("2", badge(1));
        assertEquals("3", ((TextView) phone.find("lbBookbuild").findViewById(R.id.tvHint)).getText().toString());
        assertEquals("待交车:0", ((TextView) phone.find("tvReadyToDelivery")).getText().toString());
    }

    @Test
    public void aPullShowsWhatAnotherUserAddedMeanwhile() {
        home(MANAGER);
        // The customer is added after the manager's home has loaded, so badge 1 shows it only
        // after the refresh.
        customer(ADVISER, "张三", "13900000001", today());
        phone.refresh("mRefreshLayout");
        assertEquals("1", badge(1));
    }

    @Test
    public void messageSignAndRoleDrawerOpenFromHome() {
        // a second aide granted to the manager by the administrator: the role drawer is for switching aides
        server.store.first("users", u -> stub.server.Store.s(u, "userId").equals("u1"))
                .getAsJsonArray("resourceUrlList").add("app:insurance");
        home(MANAGER);
        phone.tap("btnMessage");
        assertEquals(MessageActivity.class, phone.top().getClass());
        phone.waitFor(1000);
        phone.back();
        phone.tap("btnSign");
        assertEquals(SignActivity.class, phone.top().getClass());
        // isEntrance is read with a default of -1, so a missing extra fails the check instead of
        // passing as 0.
        assertEquals(0, phone.top().getIntent().getExtras().getInt("isEntrance", -1));
        phone.waitFor(1000);
        phone.back();
        phone.tap("btnSliding");
        frames();
        // The drawer is checked after frames, opening from the left edge.
        assertTrue(((DrawerLayout) phone.find("drawerLayout")).isDrawerOpen(Gravity.LEFT));
    }
}
