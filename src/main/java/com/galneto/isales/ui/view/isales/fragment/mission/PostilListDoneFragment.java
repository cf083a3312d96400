package com.galneto.isales.ui.view.isales.fragment.mission;

/**
 * 批注列表-已读（与未读共用布局和绑定，隐藏“全部已读”）
 */
public class PostilListDoneFragment extends PostilListTodoFragment {

    public PostilListDoneFragment() {
        status = 1;
    }

    /** Loaded with the pager; reloads when the user first turns to it, so 全部已读 shows here. */
    @Override
    protected void onFirstUserVisible() {
        onRefresh();
    }
}
