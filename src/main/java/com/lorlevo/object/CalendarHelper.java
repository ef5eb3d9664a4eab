/*
 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the default time zone, using one Calendar
 * held by a lazily created singleton.
 */
package com.lorlevo.object;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarHelper {

	private static CalendarHelper instance;
	
	private Calendar calendar;
	private int YYYY = 0;
	private int MM = 0;
	private int DD = 0;
	private int HH = 0;
	private int mm = 0;

	private String year = null;
	private String month = null;
	private String day = null;
	private String hour = null;
	private String minute = null;
	private String dateFormat = null;
	
	private CalendarHelper() {
		super();
		calendar = Calendar.getInstance(TimeZone.getDefault());
	}

	public static CalendarHelper getInstance() {
		if (instance == null) {
			instance = new CalendarHelper();
		}
		
		return instance;
	}
	
	/**
	 * Pads single digits with a leading zero, so 7 becomes "07"; values from 10 up, such as years,
	 * are returned unchanged.
	 */
	private String parseTime(int x){
		if(x < 10) {
			return "0"+String.valueOf(x);
		} else {
			return String.valueOf(x);
		}
	}
	
	/**
	 * Negative times give an empty string; with a UTC default zone, 0 gives "1970-01-01 00:00".
	 */
	public String format(long time){
		if (time < 0) {
			return "";
		}
		
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		
		Date data = new Date(time);
		calendar.setTime(data);
		
		YYYY = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January becomes 1.
		MM = calendar.get(Calendar.MONTH)+1;
		DD = calendar.get(Calendar.DATE);
		HH = calendar.get(Calendar.HOUR_OF_DAY);
		mm = calendar.get(Calendar.MINUTE);
		
		year = parseTime(YYYY);
		month = parseTime(MM);
		day = parseTime(DD);
		hour = parseTime(HH);
		minute = parseTime(mm);
		
		dateFormat = year+"-"+month+"-"+day+" "+hour+":"+minute;
		
		return dateFormat;
	}
	
}
