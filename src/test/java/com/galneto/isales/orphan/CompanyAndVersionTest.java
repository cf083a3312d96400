/*
 * From a fresh install the adviser logs in and goes from the profile tab through About to the
 * version record, which must list ten rows. The company page is then started directly, and its
 * website button must open the help-file screen for the 公司官网 page.
 */
package com.galneto.isales.orphan;

import android.content.Intent;
import android.widget.ListView;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.bean.HelpFilesEntity;
import com.galneto.isales.ui.view.profile.activity.AboutActivity;
import com.galneto.isales.ui.view.profile.activity.HelpFilesItemActivity;
import com.galneto.isales.ui.view.profile.activity.UnderstandGalnetoActivity;
import com.galneto.isales.ui.view.profile.activity.VersionRecordActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The version record (Me › 关于 › 版本记录) and the company page. */
public class CompanyAndVersionTest extends AppTestCase {

    @Test
    public void versionRecordAndCompanyWebsite() {
        toLogin();
        login("13800000002", "abc123");
        phone.tap("rbMainProfile");
        phone.tap("lbVersionInfo");
        assertEquals(AboutActivity.class, phone.top().getClass());
        phone.tap("btnVersionRecord");
        assertEquals(VersionRecordActivity.class, phone.top().getClass());
        ListView list = (ListView) phone.find("loadMoreListView");
        // rows(ListView) subtracts header and footer views, so the ten counted are data rows.
        assertEquals(10, rows(list));

        phone.start(new Intent(phone.app(), UnderstandGalnetoActivity.class));
        phone.tap("btnOfficialWebsite");
        assertEquals(HelpFilesItemActivity.class, phone.top().getClass());
        // The target screen receives its page as the serializable "Help" extra, and the title
        // identifies which page it is.
        HelpFilesEntity help = (HelpFilesEntity) phone.top().getIntent().getSerializableExtra("Help");
        assertEquals("公司官网", help.getTitle());
    }
}
