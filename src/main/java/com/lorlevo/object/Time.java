/*
 * Estimates server time and checks whether it falls in a holiday range read from the building
 * properties. After each successful login or role creation, fix records the local clock and
 * requests server time. The reply sets serverTime, adding half the round trip, and stores the
 * moment of receipt in clientTime; currentTimeMills adds the local time elapsed since then. Until
 * a reply arrives both values are zero, so currentTimeMills returns the raw local clock.
 */
package com.lorlevo.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.controller.user.ServerTimeResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class Time {
	
	private static Time instance;
	/**
	 * 获取时间请求的时钟时间
	 */
	private long fixTime;
	/**
	 * 服务器返回的时间
	 */
	private long serverTime;
	/**
	 * 客户端接收到服务器时间的时钟时间
	 */
	private long clientTime;
	
	private Calendar start;
	private Calendar end;
	
	private Time() {
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			Properties properties = Properties.create(GameMIDlet.getPropertiesPath()+"properties_building.properties", "utf-8");
			start = createCalendar(properties.getProperties("节日开始日期"));
			end = createCalendar(properties.getProperties("节日结束日期"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static Time getInstance() {
		if (instance == null) {
			instance = new Time();
		}
		
		return instance;
	}
	
	/**
	 * Always builds a new instance with its own handler, whereas getInstance creates one only when
	 * none exists.
	 */
	public static void init() {
		instance = new Time();
	}
	
	public long currentTimeMills() {
		return serverTime + (System.currentTimeMillis() - clientTime);
	}
	
	public boolean isOnHoliday() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(currentTimeMills()));
		// A missing start or end means no holiday; end is set to the first moment of its day, so
		// later times on that day count as after it.
		return start == null || end == null ? false : !calendar.before(start) && !calendar.after(end);
	}
	
	/**
	 * Expects year-month-day separated by '-', with a 1-based month; milliseconds keep the current
	 * clock's value.
	 */
	private Calendar createCalendar(String s) {
		if (s == null) {
			return null;
		}
		
		String[] array = TextUtil.split(s, "-");
		Calendar start;
		start = Calendar.getInstance();
		start.set(Calendar.YEAR, Integer.parseInt(array[0]));
		start.set(Calendar.MONTH, Integer.parseInt(array[1])-1 + Calendar.JANUARY);
		start.set(Calendar.DATE, Integer.parseInt(array[2]));
		start.set(Calendar.HOUR_OF_DAY, 0);
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.SECOND, 0);
		return start;
	}
	
	private void fix() {
		fixTime = System.currentTimeMillis();
		GameMIDlet.getGameNet().getFactory().user_serverTime();
		
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		
		@Override
		public void onUserServerTimeRes(ServerTimeResponse response) {
			if (response.get_ok() == 1) {
				// Example: a request at 1000 ms answered at 1400 ms gives a delta of 200, which is
				// added to the reported server time.
				long delta = (System.currentTimeMillis() - fixTime) / 2;
				serverTime = delta + response.getServerTime();
				clientTime = System.currentTimeMillis();
			}
		}
		
		@Override
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if (response != null) {
				if (response.get_ok() == 1 && !response.getNeedCreatePlayer()) {
					fix();
				}
			}
		}
		
		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
	};

}
