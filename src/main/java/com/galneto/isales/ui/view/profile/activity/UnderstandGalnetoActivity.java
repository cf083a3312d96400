/*
 * Shows a company information screen with a themed toolbar and one button. The button opens
 * HelpFilesItemActivity for the official website. initViewsAndEvents only applies the theme, and
 * the toolbar's back action just finishes the screen.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.HelpFilesEntity;
import com.galneto.isales.ui.base.BaseBeforeActivity;

//了解公司界面
public class UnderstandGalnetoActivity extends BaseBeforeActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_understand_galneto;
    }

    @Override
    protected void initViewsAndEvents() {

        switchSkin();
    }
    private void switchSkin() {
        if (isHaima) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
        // The back listener is set here, after the theme's icon, so both theme branches end up
        // with the same finish behaviour.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @OnClick(R.id.btnOfficialWebsite)
    public void onClick() {
        Bundle bundle = new Bundle();
        // The entity carries a display title and a web address. It reaches the next screen as a
        // Serializable under the "Help" key, so HelpFilesItemActivity must read it with that same
        // key.
        HelpFilesEntity entity = new HelpFilesEntity("公司官网","http://www.company.example/");
        bundle.putSerializable("Help", entity);
        readyGo(HelpFilesItemActivity.class, bundle);
    }
}
