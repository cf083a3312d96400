/*
 * Displays the progress of a car order as a vertical list of steps, with finished steps, the next
 * step shown as in progress, and pending steps, plus a blue bar whose length follows the current
 * state. The state and the order type come from the launch extras. initViewsAndEvents builds four
 * parallel view lists: a seven-row layout when orderType is 0, otherwise a five-row layout with
 * rows four and six hidden. It then sets the visibility of each row from state, sizes the bar, and
 * applies the colour skin. Every later visibility call addresses rows by their index in those
 * lists, so the lists must be filled first.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.ui.base.BaseBeforeActivity;

import java.util.ArrayList;
import java.util.List;

public class CarProcessActivity extends BaseBeforeActivity {


    /**
     * Read from the "orderType" extra; 0 selects the seven-row flow and any other value selects
     * the five-row flow, both for the rows and for the bar height.
     */
    private int orderType;
    /**
     * Current step number from the "state" extra; the code handles values 1 to 8, where 1 means
     * only the first step is reached and 8 means all steps are done.
     */
    private int state;
    /**
     * Upper bound of every row loop; the loops run i from 2 to 8, so each loop covers seven state
     * values.
     */
    private static final int STATENUM_STANDARD = 8;
    private static final int STATENUM_SIMPLE = 6;
    /**
     * -----流程列表
     */
    private List<LinearLayout> unfinishlist;
    /**
     * arrowList, contentList, unfinishlist and finishList are parallel: the same index in each
     * list refers to one displayed step, so all four must be filled in the same row order.
     */
    private List<ImageView> arrowList;
    private List<LinearLayout> contentList;
    private List<Boolean> statelist;
    /**
     * Use for handle layout style
     */
    private enum HANDLESTYLE {
        /**
         * FINISHED shows a step as done, TIPS shows it as in progress (finished frame with hidden
         * content, arrow and pending row all visible), and UNFINISHED shows only its pending row.
         */
        FINISHED,TIPS,UNFINISHED
    }
    /**
     * Outer frame of each step's finished look; it is made GONE for pending steps so that only the
     * undo row takes space.
     */
    private List<RelativeLayout> finishList;
    /**
     * Each step from One to Seven has a finished frame (rl), its content (ll), an arrow (iv), a
     * text (tv) and a pending row (ll ... Undo).
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvProcOneFinished)
    TextView mTvProcOneFinished;
    @BindView(R.id.llProcOneFinished)
    LinearLayout mLlProcOneFinished;
    @BindView(R.id.ivProcOneFinished)
    ImageView mIvProcOneFinished;
    @BindView(R.id.tvProcOneUndo)
    TextView mTvProcOneUndo;
    @BindView(R.id.llProcOneUndo)
    LinearLayout mLlProcOneUndo;
    @BindView(R.id.tvProcTwoFinished)
    TextView mTvProcTwoFinished;
    @BindView(R.id.llProcTwoFinished)
    LinearLayout mLlProcTwoFinished;
    @BindView(R.id.ivProcTwoFinished)
    ImageView mIvProcTwoFinished;
    @BindView(R.id.tvProcTwoUndo)
    TextView mTvProcTwoUndo;
    @BindView(R.id.llProcTwoUndo)
    LinearLayout mLlProcTwoUndo;
    @BindView(R.id.tvProcThreeFinished)
    TextView mTvProcThreeFinished;
    @BindView(R.id.llProcThreeFinished)
    LinearLayout mLlProcThreeFinished;
    @BindView(R.id.ivProcThreeFinished)
    ImageView mIvProcThreeFinished;
    @BindView(R.id.tvProcThreeUndo)
    TextView mTvProcThreeUndo;
    @BindView(R.id.llProcThreeUndo)
    LinearLayout mLlProcThreeUndo;
    @BindView(R.id.tvProcFourFinished)
    TextView mTvProcFourFinished;
    @BindView(R.id.llProcFourFinished)
    LinearLayout mLlProcFourFinished;
    @BindView(R.id.ivProcFourFinished)
    ImageView mIvProcFourFinished;
    @BindView(R.id.tvProcFourUndo)
    TextView mTvProcFourUndo;
    @BindView(R.id.llProcFourUndo)
    LinearLayout mLlProcFourUndo;
    @BindView(R.id.tvProcFiveFinished)
    TextView mTvProcFiveFinished;
    @BindView(R.id.llProcFiveFinished)
    LinearLayout mLlProcFiveFinished;
    @BindView(R.id.ivProcFiveFinished)
    ImageView mIvProcFiveFinished;
    @BindView(R.id.tvProcFiveUndo)
    TextView mTvProcFiveUndo;
    @BindView(R.id.llProcFiveUndo)
    LinearLayout mLlProcFiveUndo;
    @BindView(R.id.tvProcSixFinished)
    TextView mTvProcSixFinished;
    @BindView(R.id.llProcSixFinished)
    LinearLayout mLlProcSixFinished;
    @BindView(R.id.ivProcSixFinished)
    ImageView mIvProcSixFinished;
    @BindView(R.id.tvProcSixUndo)
    TextView mTvProcSixUndo;
    @BindView(R.id.llProcSixUndo)
    LinearLayout mLlProcSixUndo;
    @BindView(R.id.tvProcSevenFinished)
    TextView mTvProcSevenFinished;
    @BindView(R.id.llProcSevenFinished)
    LinearLayout mLlProcSevenFinished;
    @BindView(R.id.ivProcSevenFinished)
    ImageView mIvProcSevenFinished;
    @BindView(R.id.tvProcSevenUndo)
    TextView mTvProcSevenUndo;
    @BindView(R.id.llProcSevenUndo)
    LinearLayout mLlProcSevenUndo;
    @BindView(R.id.ivUndo)
    ImageView mIvUndo;
    /**
     * Made visible only when state is 8, in both flows.
     */
    @BindView(R.id.llUndo)
    LinearLayout mllUndo;
    /**
     * Made visible only when state is 1, in both flows.
     */
    @BindView(R.id.llFinish)
    LinearLayout mLlFinish;
    /**
     * The progress bar; its height and width are set at runtime by setProcessLength.
     */
    @BindView(R.id.cover)
    View mProcessCover;
    @BindView(R.id.rlProcOneFinished)
    RelativeLayout mRlProcOneFinished;
    @BindView(R.id.rlProcTwoFinished)
    RelativeLayout mRlProcTwoFinished;
    @BindView(R.id.rlProcThreeFinished)
    RelativeLayout mRlProcThreeFinished;
    @BindView(R.id.rlProcFourFinished)
    RelativeLayout mRlProcFourFinished;
    @BindView(R.id.rlProcFiveFinished)
    RelativeLayout mRlProcFiveFinished;
    @BindView(R.id.rlProcSixFinished)
    RelativeLayout mRlProcSixFinished;
    @BindView(R.id.rlProcSevenFinished)
    RelativeLayout mRlProcSevenFinished;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 for a missing key, so an absent orderType falls into the
        // standard flow and an absent state matches none of the special cases.
        super.getBundleExtras(extras);
        state = extras.getInt("state");
        orderType = extras.getInt("orderType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_carprocess;
    }

    @Override
    protected void initViewsAndEvents() {

        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only exactly 0 takes the standard path; every other value, including negative ones, uses
        // the simple layout.
        if (orderType == 0) {
            generateStandardDate();
        } else {
            generateSimpleDate();
        }

        // Reads only state and orderType, so it does not depend on the lists built just above.
        setProcessLength();
        // Runs last and sets the navigation icon again, replacing the one set near the top of this
        // method.
        switchSkin();
    }

    private void switchSkin() {
        // isHaima is not declared in this class; it selects between two colour and icon sets for
        // the toolbar and title.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
        }
    }

    /*
            设置流程长度
     */
    private void setProcessLength() {
        // The density turns dp-based constants into pixels, so the bar lines up with the rows on
        // any screen.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        ViewGroup.LayoutParams layoutParams = mProcessCover.getLayoutParams();

        // Height depends on state and orderType; width is a fixed 2dp line.
        int hei = getHeightProportion(density);
        int wid = getwidthProportion(density);
        layoutParams.height = hei;
        layoutParams.width = wid;

        mProcessCover.setLayoutParams(layoutParams);
        mProcessCover.setBackgroundColor(getResources().getColor(R.color.colorBlue));
    }

    /*
        根据状态获取进度条长度
     */
    private int getHeightProportion(float density) {
        // One step row is taken as 62dp; at density 2, len is 124px.
        int len = (int) (62 * density);
        int temp = len / 2;
        if (orderType == 0) {
            // States 7 and 8 both stop at six rows of length, which is the index of the last of
            // the seven rows.
            if (state == STATENUM_STANDARD || state == 7) {
                return len * 6;

            } else {
                // The bar reaches the row of the next step: for state 4 at density 2 it is 124 * 3
                // = 372px, and for state 1 it is 0.
                return len * (state - 1);
            }
        } else {
            // Uses the same state-to-row mapping as handleSimpleState: 2 to 0, 3 to 1, 4 and 5 to
            // 2, 6 and 7 to 3, 8 to 4, so here the bar height is len times the row index of the
            // next step (state 1 gives 0).
            switch (state) {
                case 1:
                    return 0;
                case 2:
                    return len * 1;
                case 3:
                    return len * 2;
                case 4:
                case 5:
                    return len * 3;
                case 6:
                case 7:
                case 8:
                    return len * 4;
            }
        }
        // Reached in the simple flow for any state outside 1 to 8, which leaves the bar with zero
        // height.
        return 0;
    }

    private void generateSimpleDate() {
        // The simple flow has only five rows, so the fifth and seventh layout rows are renumbered
        // as steps 4 and 5.
        mTvProcFiveFinished.setText("4、财务两清");
        mTvProcFiveUndo.setText("4、财务两清");
        mTvProcSevenFinished.setText("5、交车(完成)");
        mTvProcSevenUndo.setText("5、交车(完成)");
        // Only rows one, two, three, five and seven go into the lists, so index 3 means layout row
        // five and index 4 means layout row seven.
        finishList = new ArrayList<>();
        finishList.add(mRlProcOneFinished);
        finishList.add(mRlProcTwoFinished);
        finishList.add(mRlProcThreeFinished);
        finishList.add(mRlProcFiveFinished);
        finishList.add(mRlProcSevenFinished);
        // Rows four and six are not in any list, so hiding them here is the only thing that keeps
        // them off the screen.
        mRlProcFourFinished.setVisibility(View.GONE);
        mRlProcSixFinished.setVisibility(View.GONE);

        unfinishlist = new ArrayList<>();
        unfinishlist.add(mLlProcOneUndo);
        unfinishlist.add(mLlProcTwoUndo);
        unfinishlist.add(mLlProcThreeUndo);
        unfinishlist.add(mLlProcFiveUndo);
        unfinishlist.add(mLlProcSevenUndo);
        mLlProcFourUndo.setVisibility(View.GONE);
        mLlProcSixUndo.setVisibility(View.GONE);
        contentList = new ArrayList<>();
        contentList.add(mLlProcOneFinished);
        contentList.add(mLlProcTwoFinished);
        contentList.add(mLlProcThreeFinished);
        contentList.add(mLlProcFiveFinished);
        contentList.add(mLlProcSevenFinished);

        arrowList = new ArrayList<>();
        arrowList.add(mIvProcOneFinished);
        arrowList.add(mIvProcTwoFinished);
        arrowList.add(mIvProcThreeFinished);
        arrowList.add(mIvProcFiveFinished);
        arrowList.add(mIvProcSevenFinished);

        // Loop values i from 2 to 8 are mapped to list indices 0 to 4 by handleSimpleState, so
        // several values of i hit the same row and the last call for a row sets its final look.
        switch (state) {
            case 1:
                // All rows are marked pending first, then row 0 is switched back to its finished
                // frame with hidden content and a visible arrow.
                for (int i = 2; i <= STATENUM_STANDARD; i++) {
                    handleSimpleState(HANDLESTYLE.UNFINISHED, i);
                }
                finishList.get(0).setVisibility(View.VISIBLE);
                contentList.get(0).setVisibility(View.INVISIBLE);
                arrowList.get(0).setVisibility(View.VISIBLE);
                mLlFinish.setVisibility(View.VISIBLE);
                break;
            case 2:
                for (int i = 2; i <= STATENUM_STANDARD; i++) {
                    if (i <= state) {
                        handleSimpleState(HANDLESTYLE.FINISHED, i);
                    } else {
                        // For state 2, i equal to 3 maps to row 1, which becomes the in-progress
                        // row, while rows 2 to 4 stay pending.
                        if (i == 3) {
                            handleSimpleState(HANDLESTYLE.TIPS, i);
                        } else {
                            handleSimpleState(HANDLESTYLE.UNFINISHED, i);
                        }
                    }
                }
                break;
            case 3:
                for (int i = 2; i <= STATENUM_STANDARD; i++) {
                    if (i <= state) {
                        handleSimpleState(HANDLESTYLE.FINISHED, i);
                    } else {
                        // For state 3, i equal to 4 and 5 both map to row 2, so the same row is
                        // set in progress twice.
                        if (i == 4 || i == 5) {
                            handleSimpleState(HANDLESTYLE.TIPS, i);
                        } else {
                            handleSimpleState(HANDLESTYLE.UNFINISHED, i);
                        }
                    }
                }
                break;
            case 4:
            case 5:
            {
                for (int i = 2; i <= STATENUM_STANDARD; i++) {
                    if (i <= state) {
                        handleSimpleState(HANDLESTYLE.FINISHED, i);
                    } else {
                        if (i == 6 || i == 7) {
                            handleSimpleState(HANDLESTYLE.TIPS, i);
                        } else {
                            // For state 4, i equal to 4 has just finished row 2; marking i equal
                            // to 5 as pending would undo that, because 5 maps to the same row. For
                            // state 5 this branch is never reached for i equal to 5.
                            if (i != 5) {
                                handleSimpleState(HANDLESTYLE.UNFINISHED, i);
                            }
                        }
                    }
                }
                break;
            }
            case 6:
            case 7:
            {
                for (int i = 2; i <= STATENUM_STANDARD; i++) {
                    if (i <= state) {
                        handleSimpleState(HANDLESTYLE.FINISHED, i);
                    } else {
                        if (i == 8) {
                            handleSimpleState(HANDLESTYLE.TIPS, i);
                        } else {
                            // The same guard as for states 4 and 5: for state 6, i equal to 7
                            // shares row 3 with the finished i equal to 6 and must not reset it.
                            if (i != 7) {
                                handleSimpleState(HANDLESTYLE.UNFINISHED, i);
                            }
                        }
                    }
                }
                break;
            }
            case 8:
                // Every loop value maps to rows 0 to 4, so all five rows end up finished.
                for (int i = 2; i <= STATENUM_STANDARD; i++) {
                    handleSimpleState(HANDLESTYLE.FINISHED, i);
                }
                mllUndo.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void handleSimpleState(HANDLESTYLE handlestyle, int orderState) {

        // Maps a state to a five-row index: 2 to 0, 3 to 1, 4 and 5 to 2, 6 and 7 to 3, 8 to 4;
        // any other value changes nothing.
        switch (orderState) {
            case 2:
                if (handlestyle == HANDLESTYLE.TIPS) {
                    handleSimpleStateTips(0);
                } else if (handlestyle == HANDLESTYLE.FINISHED) {
                    handleSimpleStateFinished(0);
                } else {
                    handleSimpleStateUnfinishe(0);
                }
                break;
            case 3:
                if (handlestyle == HANDLESTYLE.TIPS) {
                    handleSimpleStateTips(1);
                } else if (handlestyle == HANDLESTYLE.FINISHED) {
                    handleSimpleStateFinished(1);
                } else {
                    handleSimpleStateUnfinishe(1);
                }
                break;
            case 4:
            case 5:
                if (handlestyle == HANDLESTYLE.TIPS) {
                    handleSimpleStateTips(2);
                } else if (handlestyle == HANDLESTYLE.FINISHED) {
                    handleSimpleStateFinished(2);
                } else {
                    handleSimpleStateUnfinishe(2);
                }
                break;
            case 6:
            case 7:
                if (handlestyle == HANDLESTYLE.TIPS) {
                    handleSimpleStateTips(3);
                } else if (handlestyle == HANDLESTYLE.FINISHED) {
                    handleSimpleStateFinished(3);
                } else {
                    handleSimpleStateUnfinishe(3);
                }
                break;
            case 8:
                if (handlestyle == HANDLESTYLE.TIPS) {
                    handleSimpleStateTips(4);
                } else if (handlestyle == HANDLESTYLE.FINISHED) {
                    handleSimpleStateFinished(4);
                } else {
                    handleSimpleStateUnfinishe(4);
                }
                break;
        }

    }

    /**
     * The finished frame stays visible but its content is hidden, so only the arrow and the
     * pending row show; this is the in-progress look.
     */
    private void handleSimpleStateTips(int orderState) {
        finishList.get(orderState).setVisibility(View.VISIBLE);
        contentList.get(orderState).setVisibility(View.INVISIBLE);
        arrowList.get(orderState).setVisibility(View.VISIBLE);
        unfinishlist.get(orderState).setVisibility(View.VISIBLE);
    }

    /**
     * Leaves contentList and arrowList as they are, so their visibility comes from the layout or
     * from an earlier call.
     */
    private void handleSimpleStateFinished(int orderState) {
        finishList.get(orderState).setVisibility(View.VISIBLE);
        unfinishlist.get(orderState).setVisibility(View.INVISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the finished frame takes no space while the step is pending.
     */
    private void handleSimpleStateUnfinishe(int orderState) {
        finishList.get(orderState).setVisibility(View.GONE);
        unfinishlist.get(orderState).setVisibility(View.VISIBLE);
    }

    private void showArrowSimpleState() {
        switch (state) {
            case 1:
                arrowList.get(0).setVisibility(View.VISIBLE);
                break;
            case 2:
                arrowList.get(1).setVisibility(View.VISIBLE);
                break;
            case 3:
                arrowList.get(2).setVisibility(View.VISIBLE);
                break;
            case 4:
            case 5:
                arrowList.get(3).setVisibility(View.VISIBLE);
                break;
            case 6:
            case 7:
                arrowList.get(4).setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Fills all seven rows in layout order, so the list index is the row number minus one, and
     * then sets each row from state in one of three cases.
     */
    private void generateStandardDate() {

        //顺序录入各条流程
        finishList = new ArrayList<>();
        finishList.add(mRlProcOneFinished);
        finishList.add(mRlProcTwoFinished);
        finishList.add(mRlProcThreeFinished);
        finishList.add(mRlProcFourFinished);
        finishList.add(mRlProcFiveFinished);
        finishList.add(mRlProcSixFinished);
        finishList.add(mRlProcSevenFinished);


        unfinishlist = new ArrayList<>();
        unfinishlist.add(mLlProcOneUndo);
        unfinishlist.add(mLlProcTwoUndo);
        unfinishlist.add(mLlProcThreeUndo);
        unfinishlist.add(mLlProcFourUndo);
        unfinishlist.add(mLlProcFiveUndo);
        unfinishlist.add(mLlProcSixUndo);
        unfinishlist.add(mLlProcSevenUndo);

        contentList = new ArrayList<>();
        contentList.add(mLlProcOneFinished);
        contentList.add(mLlProcTwoFinished);
        contentList.add(mLlProcThreeFinished);
        contentList.add(mLlProcFourFinished);
        contentList.add(mLlProcFiveFinished);
        contentList.add(mLlProcSixFinished);
        contentList.add(mLlProcSevenFinished);

        arrowList = new ArrayList<>();
        arrowList.add(mIvProcOneFinished);
        arrowList.add(mIvProcTwoFinished);
        arrowList.add(mIvProcThreeFinished);
        arrowList.add(mIvProcFourFinished);
        arrowList.add(mIvProcFiveFinished);
        arrowList.add(mIvProcSixFinished);
        arrowList.add(mIvProcSevenFinished);

        // The loop runs i from 2 to 8 with count from 0 to 6, so every one of the seven rows is
        // reset to pending before row 0 gets its special look.
        if (state == 1) {
            int count = 0;
            for (int i = 2; i <= STATENUM_STANDARD; i++) {
                //隐藏已完成条目
                finishList.get(count).setVisibility(View.GONE);
                //显示未完成条目
                unfinishlist.get(count).setVisibility(View.VISIBLE);

                count++;
            }

            //显示第一条已完成 隐藏其内容 并显示箭头
            finishList.get(0).setVisibility(View.VISIBLE);
            contentList.get(0).setVisibility(View.GONE);
            arrowList.get(0).setVisibility(View.VISIBLE);
            mLlFinish.setVisibility(View.VISIBLE);
        } else if (state == 8) {
            int count = 0;
            for (int i = 2; i <= STATENUM_STANDARD; i++) {
                //显示大屏已完成条目
                finishList.get(count).setVisibility(View.VISIBLE);
                //隐藏大屏未完成条目
                unfinishlist.get(count).setVisibility(View.GONE);
                count++;
            }
            mllUndo.setVisibility(View.VISIBLE);
        } else {
            // In this loop count is always i - 2. For state 4: i from 2 to 4 finish rows 0 to 2, i
            // equal to 5 puts row 3 in progress, and i from 6 to 8 leave rows 4 to 6 pending.
            int count = 0;
            for (int i = 2; i <= STATENUM_STANDARD; i++) {

                //如果小于等于当前状态  显示大屏已完成 隐藏未完成
                if (i <= state) {
                    //显示图上的已完成
                    finishList.get(count).setVisibility(View.VISIBLE);

                    //隐藏图上的未完成
                    unfinishlist.get(count).setVisibility(View.INVISIBLE);
                } else {
                    // Only the single step right after the current state is shown in progress;
                    // later steps stay pending.
                    int nextState = state + 1;
                    //如果等于当前状态+1  显示 进行中
                    if (i == nextState) {
                        //显示大屏已完成 、图拉的内容  及  未完成 、进行中
                        finishList.get(count).setVisibility(View.VISIBLE);
                        contentList.get(count).setVisibility(View.INVISIBLE);
                        arrowList.get(count).setVisibility(View.VISIBLE);
                        unfinishlist.get(count).setVisibility(View.VISIBLE);
                    } else {
                        //隐藏大屏已完成
                        finishList.get(count).setVisibility(View.GONE);
                        // 显示大屏未完成
                        unfinishlist.get(count).setVisibility(View.VISIBLE);
                    }
                }
                count++;
            }
        }
    }

    /**
     * For example, density 3 gives a bar 6px wide.
     */
    private int getwidthProportion(float density) {
        return (int) (2 * density);
    }

}
