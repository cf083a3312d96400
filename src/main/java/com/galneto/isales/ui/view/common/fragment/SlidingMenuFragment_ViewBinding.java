/*
 * Binds SlidingMenuFragment's lvAssistantList field, forwards its row taps to onItemClick, and
 * sends clicks on layoutMenu to onClick, searching inside the source view it is given. It has no
 * window-based constructor, so the fragment's inflated root view must be passed in. unbind clears
 * the field and both listeners and may run only once.
 */
package com.galneto.isales.ui.view.common.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class SlidingMenuFragment_ViewBinding implements Unbinder {
    private SlidingMenuFragment target;
    private View view2131363181;
    private View view2131362977;

    public SlidingMenuFragment_ViewBinding(final SlidingMenuFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the item-click listener. The description
        // string names both uses, so the error message is clear if the view is missing.
        view = Utils.findRequiredView(source, R.id.lvAssistantList, "field 'lvAssistantList' and method 'onItemClick'");
        target.lvAssistantList = Utils.castView(view, R.id.lvAssistantList, "field 'lvAssistantList'", ListView.class);
        view2131363181 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutMenu, "method 'onClick'");
        view2131362977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SlidingMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvAssistantList = null;

        ((AdapterView<?>) view2131363181).setOnItemClickListener(null);
        view2131363181 = null;
        view2131362977.setOnClickListener(null);
        view2131362977 = null;
    }
}
