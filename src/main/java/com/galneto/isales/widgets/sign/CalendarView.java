/*
 * Shows a month calendar above a record list and moves the header as the list scrolls.
 * Construction inflates the layout, finds today's grid row and builds the grid adapter, then wires
 * the arrow buttons, the day taps and the scroll listener. The field location is shared state: the
 * scroll listener multiplies each offset by it, and initData, updateGridView and day taps rewrite
 * it. The arrows shift jumpMonth and rebuild the adapter. The tapped date lives in static
 * Constants fields, which onDestroy clears.
 */
package com.galneto.isales.widgets.sign;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galneto.isales.R;
import com.galneto.isales.adapter.PersonalRecordAdapter;
import com.galneto.isales.bean.SignRecordEntity;
import com.galneto.isales.library.utils.DateUtils;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends FrameLayout implements View.OnClickListener
{
    private ListView mListView;
    private CalendarGridView mGridView;
    private ScrollableLayout mScrollLayout;
    private RelativeLayout mTopLayout;
    
  	private ImageButton btnLastStep;
  	private ImageButton btnNextStep;
  	
  	private TextView tvCalendarDate;
    private TextView  tvManHours,tvManDate;
    private TextView tvEarlyCount, tvLateCount,tvNormalCount,tvOutCount,tvNotCheckCount;
    
    /**
     * Factor applied to the scroll offset when moving the header: 1.0 moves it by the full offset
     * and 0 leaves it in place.
     */
    private float location;
        private PersonalRecordAdapter mContentAdapter;
    private CalendarAdapter mCalendarAdapter;
	private Context mContext;
    private View mView;

    private List<SignRecordEntity.SignRecord> mPersonalData = new ArrayList<>();
	
    /**
     * Month offset from today's month, handed to each new CalendarAdapter; the previous arrow
     * makes it negative.
     */
    private int jumpMonth = 0;
	private int jumpYear = 0;
	
	private int year = 0;
	private int month = 0;
	private int day = 0;
	
	private String currentDate = "";
	/**
	 * currentLoction is the factor for today's row and is set once in initData; selectLoction
	 * keeps the factor of the last tapped row.
	 */
	private float currentLoction = 1.0f;
	private float selectLoction = 1.0f;
    public CalendarView(Context context)
    {
        super(context);
        initViewAndEvents(context);
    }
    
    public CalendarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViewAndEvents(context);
    }
    
    public CalendarView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViewAndEvents(context);
    }
    
    /**
     * initView must run first because initData and initEvent use the views it finds; the inflated
     * tree is attached last.
     */
    private void initViewAndEvents(Context context)
    {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.layout_calendar, null, false);
        
        initView();
        initData();
        initEvent();
        loadData();
        
        this.addView(mView);
    }

    private void initData() {
		// Splitting on '-' relies on the yyyy-MM-dd pattern requested here.
		currentDate = DateUtils.getDate("yyyy-MM-dd");
		year = Integer.parseInt(currentDate.split("-")[0]);
		month = Integer.parseInt(currentDate.split("-")[1]);
		day = Integer.parseInt(currentDate.split("-")[2]);
		SpecialCalendar sc = new SpecialCalendar();
		int maxCount = sc.getDaysOfMonth(sc.isLeapYear(year), month);
		int currentNumber = sc.getWeekdayOfMonth(year, month);
		int currentSolarAround =  day;
		// maxCount becomes the number of cells in use and currentSolarAround today's zero-based
		// cell. For a 30-day month with an offset of 3, day 15 gives maxCount 33 and cell 17.
		if (currentNumber != 7) {
			maxCount = maxCount + currentNumber;
			currentSolarAround = currentSolarAround + currentNumber -1;
		}else{
			 currentSolarAround = currentSolarAround -1;
		}
		// Five grid rows use a quarter step per row, six rows a fifth
		if (maxCount <= 35) {
			Constants.scale = 0.25f;
			int currentRow = currentSolarAround / 7;
			// Cell 17 is row 2, so the factor is (4-2)*0.25 = 0.5; the top row gives 1.0 and row 4
			// gives 0.
			currentLoction = (4-currentRow)*Constants.scale;
		} else {
			Constants.scale = 0.2f;
			int currentRow = currentSolarAround / 7;
			currentLoction = (5-currentRow)*Constants.scale;
		}
		
		location = currentLoction;
		
		// With jumpMonth still 0 this keeps currentLoction, unless a stored selection's month
		// matches.
		updateGridView();
		mCalendarAdapter = new CalendarAdapter(mContext, mContext.getResources(),
				jumpMonth, jumpYear, year, month, day);
		mGridView.setAdapter(mCalendarAdapter);
		
         mContentAdapter = new PersonalRecordAdapter(mContext, mPersonalData);
        mListView.setAdapter(mContentAdapter);
	}

    private void initView()
    {
    	this.tvCalendarDate = (TextView) mView.findViewById(R.id.tvDate);
    	this.btnLastStep = (ImageButton) mView.findViewById(R.id.btnLastStep);
    	this.btnNextStep = (ImageButton) mView.findViewById(R.id.btnNextStep);
    	
        mScrollLayout = (ScrollableLayout) mView.findViewById(R.id.scrollableLayout);
        mTopLayout = (RelativeLayout) mView.findViewById(R.id.rlHead);
        mGridView = (CalendarGridView) mView.findViewById(R.id.gvCalendar);
		mListView = (ListView) mView.findViewById(R.id.lvContent);
    	
    }
    
    private void initEvent()
	{
    	btnLastStep.setOnClickListener(this);
    	btnNextStep.setOnClickListener(this);		
		mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Header offset is proportional to scroll progress, scaled by whichever row factor
                // is current.
                ViewHelper.setTranslationY(mTopLayout, currentY * location);
            }
        });

        // Tells the scroll helper which child holds the scrollable content.
        mScrollLayout.getHelper().setCurrentContainer(mListView);    		    
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
		    @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
		        int startPositon = mCalendarAdapter.getStartPositon();
                int endPosition = mCalendarAdapter.getEndPosition();
	            // Seven cells per row, so position 23 is row 3. This provisional factor of 0.2 per
	            // row from row 5 stays even when the tap is ignored below.
	            int selectedRow = position / 7;
	            
	     	    int showCurrZRow = 5-selectedRow;
	                
                    location = (float)(0.1*2*showCurrZRow);
                // Accepts positions from startPositon-7 through endPosition-7. With start 3 and
                // end 33 that is 0 to 26.
                if(startPositon <= position+7 && position <= endPosition -7){
                    String scheduleDay = mCalendarAdapter.getDateByClickItem(position).split("\\.")[0];

                    String scheduleYear = mCalendarAdapter.getShowYear();
                    String scheduleMonth = mCalendarAdapter.getShowMonth();
					// Stored statically so the choice outlives adapter rebuilds; updateGridView
					// compares zMonth against the shown month.
					Constants.zYear = scheduleYear;
					Constants.zMonth = scheduleMonth;
					Constants.zDay = scheduleDay;

                    // Six-row months step 0.2 per row counted from row 5, five-row months 0.25
                    // counted from row 4. Row 3 of a five-row month gives 0.25.
                    float shownScale = getShownScale(scheduleYear, scheduleMonth);
                    if(shownScale == 0.2f){
                            location = showCurrZRow*shownScale;
                    }else{
                        location = (4-selectedRow)*shownScale;
                    }
                    selectLoction = location;
                    // Redraws the grid so cells can reflect the newly stored date.
                    mCalendarAdapter.notifyDataSetChanged();
                  
                    Toast.makeText(mContext, scheduleYear+"-"+scheduleMonth+"-"+scheduleDay, Toast.LENGTH_SHORT).show();
                }
            }
		});
	}

	@Override
	public void onClick(View v)
	{
	    int id = v.getId();
	    if(id == R.id.btnLastStep)
	    {
	        jumpMonth--;
	        
	        updateView();
	    }
	    else if(id == R.id.btnNextStep)
	    {
	            jumpMonth++;

            updateView();
	    }
	}
	
	private void updateView()
	{
	    // Resets location for the new jumpMonth before a fresh adapter replaces the grid contents.
	    updateGridView();
		mCalendarAdapter = new CalendarAdapter(mContext, mContext.getResources(),
				jumpMonth, jumpYear, year, month, day);
		mGridView.setAdapter(mCalendarAdapter);
		updateTitle();
	}

	private float getShownScale(String showYear, String showMonth)
	{
	    int y = Integer.parseInt(showYear);
	    int m = Integer.parseInt(showMonth);
	    SpecialCalendar sc = new SpecialCalendar();
	    int maxCount = sc.getDaysOfMonth(sc.isLeapYear(y), m);
	    int firstWeekday = sc.getWeekdayOfMonth(y, m);
	    if (firstWeekday != 7) {
	        maxCount = maxCount + firstWeekday;
	    }
	    return maxCount <= 35 ? 0.25f : 0.2f;
	}

	private void updateTitle()
	{
	    StringBuffer textDate = new StringBuffer();
	    // Title reads year, year marker, month, month marker and a tab, all taken from the current
	    // adapter.
	    textDate.append(mCalendarAdapter.getShowYear()).append("年").append(mCalendarAdapter.getShowMonth()).append("月").append("\t");
	    tvCalendarDate.setText(textDate);
	    tvCalendarDate.setTextColor(Color.WHITE);
	    tvCalendarDate.setTypeface(Typeface.DEFAULT_BOLD);
	}
	
	private void updateGridView()
	{
	    if(jumpMonth == 0){
            location = currentLoction;
        }else{
            location = 1.0f;
        }
        
        // The shown year and month are compared as bare number strings, so a match restores the
        // tapped row's factor.
        int shownMonthIndex = year * 12 + month - 1 + jumpMonth;
        if((shownMonthIndex % 12 + 1 + "").equals(Constants.zMonth)
                && (shownMonthIndex / 12 + "").equals(Constants.zYear)){
            location = selectLoction;
        }
        Log.d("location","location == "+location+"   currentLoction == "+currentLoction);
	}
    
	/**
	 * Clears the static selection. The owner must call this, because the view never calls it
	 * itself.
	 */
	public void onDestroy() {
		Constants.zYear = "";
		Constants.zMonth = "";
		Constants.zDay = "";
	}
	private void loadData() {
	}
}
