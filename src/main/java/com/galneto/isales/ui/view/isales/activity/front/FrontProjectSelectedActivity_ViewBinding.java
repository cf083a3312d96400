/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view in the source view and assigns it to the target, then
 * routes btnSelected clicks through a debouncing listener to target.onClick. unbind reverses this
 * by dropping the view references and the click listener.
 */
package com.galneto.isales.ui.view.isales.activity.front;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class FrontProjectSelectedActivity_ViewBinding implements Unbinder {
	private FrontProjectSelectedActivity target;
	
	private View btnSelectedView;
	
	public FrontProjectSelectedActivity_ViewBinding(FrontProjectSelectedActivity target) {
		// Binds against the window's decor view, so the content view must already be set when this
		// runs.
		this(target, target.getWindow().getDecorView());
	}
	
	public FrontProjectSelectedActivity_ViewBinding(final FrontProjectSelectedActivity target, View source) {
		this.target = target;
		
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
		target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.mBGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
		
		View view;
		view = Utils.findRequiredView(source, R.id.btnSelected, "method 'onClick'");
		btnSelectedView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		
	}
	
	@Override
	public void unbind() {
		FrontProjectSelectedActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mToolbar = null;
		target.mBGARefreshLayout = null;
		target.mRecyclerView = null;
		target.tvNumber = null;
		
		btnSelectedView.setOnClickListener(null);
		btnSelectedView = null;
		
	}
}
