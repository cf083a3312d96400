/*
 * Static calendar helpers built on Calendar and SimpleDateFormat give month lengths, weekday
 * lookups, offsets from today and minute gaps between clock times. The weekday methods parse text
 * in the year-month-day pattern, and getDayOfWeekByDateTwo depends on dayForWeek's Monday-first
 * numbering and its -1 on failure. Each call builds its own Calendar or formatter, so calls share
 * no state.
 */
package com.galneto.isales.widgets.calendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTwoUtils {
	
	/**
	 * Returns the length of the current month in the default time zone. Setting the day to 1 and
	 * rolling it back by one wraps within the month instead of moving to the previous month, so a
	 * 30-day month gives 30.
	 */
	public static  int getCurrentMonthDay(){
		
		Calendar a = Calendar.getInstance();
		
		a.set(Calendar.DATE,1);

		a.roll(Calendar.DATE,-1);

		int maxDate = a.get(Calendar.DATE);
		
		return maxDate;
	
	}
	/**
	 * 通过输入的年份和月份，判断是当月的天数
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getDaysByYearMonth(int year, int month) {  
        Calendar a = Calendar.getInstance();  
        a.set(Calendar.YEAR, year);  
        a.set(Calendar.MONTH, month - 1);  
        // Day 1 is set before the roll so that a current day such as 31 cannot push a shorter
        // target month forward. The month is expected as 1 to 12, because Calendar.MONTH counts
        // from zero.
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);  
        int maxDate = a.get(Calendar.DATE);  
        return maxDate;  
    }  
	/**     
	   * 根据日期 找到对应日期的 星期 
	 * @param checkDate 
	   */    
	   public static String getDayOfWeekByDate(String checkDate) {    
	       // Returns the short weekday name from pattern E in the default locale, or "-1" when
	       // checkDate does not parse in the year-month-day pattern.
	       String dayOfWeek="-1";    
	     try
	     {    
	         SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy年MM月dd日");    
	         Date myDate = myFormatter.parse(checkDate);    
	         SimpleDateFormat formatter = new SimpleDateFormat("E");    
	         dayOfWeek = formatter.format(myDate);    
	     }
	     catch(Exception e)    
	     {    
	         System.out.println("错误!");    
	     }    
	     return dayOfWeek;    

	   }    
	   public static String getDayOfWeekByDateTwo(String checkDate) {
		   String dayOfWeek = ""; 
		   // dayForWeek yields 1 for Monday through 7 for Sunday. Its -1 on a parse failure
		   // matches no case, so the result stays empty.
		   int day = dayForWeek(checkDate);
	        switch (day) {
	            case 1:
	            	dayOfWeek = "星期一";
	                break;
	            case 2:
	            	dayOfWeek = "星期二";
	                break;
	            case 3:
	            	dayOfWeek = "星期三";
	                break;
	            case 4:
	            	dayOfWeek = "星期四";
	                break;
	            case 5:
	            	dayOfWeek = "星期五";
	                break;
	            case 6:
	            	dayOfWeek = "星期六";
	                break;
	            case 7:
	            	dayOfWeek = "星期日";
	                break;
	            }
	        return dayOfWeek;
	   }
	   
	   public static int dayForWeek(String checkDate)
	      {
	    SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
	          Calendar c=Calendar.getInstance();
	          try
	          {
	              c.setTime(format.parse(checkDate));
	          }
	          catch (Exception e)
	          {
	              System.out.println("错误!");
	              return -1;
	          }
	          // DAY_OF_WEEK counts Sunday as 1 and Saturday as 7. The shift gives
	          // Monday-first numbering, so Wednesday (4) becomes 3 and Sunday becomes 7.
	          int dayForWeek=c.get(Calendar.DAY_OF_WEEK);
	          if(c.get(Calendar.DAY_OF_WEEK)!=Calendar.SUNDAY)
	          {
	              dayForWeek=dayForWeek-1;
	          }
	          else
	          {
	              dayForWeek=7;
	          }
	          return dayForWeek;

	      }
	   /**
	    * Uses the same Monday-first numbering, but sourceTime is parsed with the caller's pattern.
	    * An invalid pattern and unparsable text both return -1.
	    */
	   public static int dayForWeek(String sourceTime,String format)
	      {
	          Calendar c=Calendar.getInstance();
	          try
	          {
	              SimpleDateFormat sdf2=new SimpleDateFormat(format);
	              c.setTime(sdf2.parse(sourceTime));
	          }
	          catch (Exception e)
	          {
	              System.out.println("错误!");
	              return -1;
	          }
	          int dayForWeek=c.get(Calendar.DAY_OF_WEEK);
	          if(c.get(Calendar.DAY_OF_WEEK)!=Calendar.SUNDAY)
	          {
	              dayForWeek=dayForWeek-1;
	          }
	          else
	          {
	              dayForWeek=7;
	          }
	          return dayForWeek;

	      }
	public static int getDayOfMonth(){
		Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
		// Gives the largest valid day of the current month, the same value getCurrentMonthDay
		// reaches by rolling.
		int x = aCalendar.getActualMaximum(Calendar.DATE);
		return x;
	}
	
	public static String getDate(String format) {
        SimpleDateFormat dateFormat=new SimpleDateFormat(format);
        String date = dateFormat.format(new Date(System.currentTimeMillis()));
        return date;
    }
	
	public static String printDate(int monthCount) { // 几个月后的时间
	    DateFormat format = new SimpleDateFormat("yyyy年MM月");
	    try {
	        // Formatting and re-parsing with the year-month pattern drops the day and time, so the
	        // Calendar starts on day 1 and adding months never clamps a month end. A negative
	        // monthCount moves backwards, and a parse failure returns an empty string.
	        Date date = format.parse(getDate("yyyy年MM月"));
	        Calendar cl = Calendar.getInstance();
	        cl.setTime(date);
	        cl.add(Calendar.MONTH, monthCount);  //增加 monthCount 个月
	        Date dt1 = cl.getTime();
	        String st = format.format(dt1);
	        return st;
	    }catch (ParseException e){
	        e.printStackTrace();
	    }
	    return "";
	}
	
	public static String getDate(int dayCount){//几天后的时间
		Calendar cl = Calendar.getInstance();
	    // Adding to DATE carries into the month and year, so 40 days from now lands in a later
	    // month.
	    cl.add(Calendar.DATE, dayCount);  //增加 dayCount 天
	    Date dt1 = cl.getTime();
		SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy年MM月dd日");
		return myFmt2.format(dt1);
	}
	
	
	
	/**
	 * 
	 * @param startTime
	 * @param endTime
	 * @return 分钟
	 */
	public static long getDistanceTimes(String startTime, String endTime) {
	    DateFormat df = new SimpleDateFormat("HH:mm");

	    long day = 0;
	    long hour = 0;
	    long min = 0;
	    long sec = 0;
	    try {
	        // Both times parse onto the same epoch day, so the absolute difference is whole
	        // minutes within one day: "09:30" and "08:00" give 90. Unparsable input returns 0.
	        Date beginTime = df.parse(startTime);
	        Date endTimes = df.parse(endTime);
	        long diff;

	        long time1 = beginTime.getTime();
	        long time2 = endTimes.getTime();
	        if(time1 < time2) {
	            diff = time2 - time1;
	        } else {
	            diff = time1 - time2;
	        }
	        day = diff / (24 * 60 * 60 * 1000);
	        hour = (diff / (60 * 60 * 1000));
	        min = ((diff / (60 * 1000)));
	       sec = (diff/1000);
	    } catch (ParseException e) {
	        e.printStackTrace();
	    }
	    return min;
	}
	

	
}
