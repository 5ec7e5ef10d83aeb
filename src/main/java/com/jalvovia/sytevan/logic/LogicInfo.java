/*
 * Builds the per-station timetable summary and the direction label for a metro station. searchInfo
 * walks each app line, then that line's ways that stop at the station, then each way's schedules,
 * and wraps the results in InfoLine, InfoWay and InfoTime. Any level that ends up empty is
 * dropped. Every lookup is a linear scan of the shared MetroData tables. The remaining helpers
 * strip or style the language-specific direction word around a way name.
 */
package com.jalvovia.sytevan.logic;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMLog;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.app.AppLogic;

import com.jalvovia.engine.MetroData;

import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.Link;
import com.jalvovia.engine.metro.Schedule;
import com.jalvovia.engine.metro.ScheduleTime;
import com.jalvovia.engine.metro.Way;

import java.util.ArrayList;
import java.util.List;

public class LogicInfo
{
	/**
	 * One timetable row for a way: the schedule's localized title and an "HH:MM ~ HH:MM" range,
	 * which stays empty when no range is found.
	 */
	public static class InfoTime
	{
		public String           mTitle = "";
		public String           mText  = "";
		public InfoTime() {}
	}
	
	public static class InfoWay
	{
		public Way              mWay         = null;
		public List<InfoTime>   mInfoTimeList = new ArrayList<>();
		public InfoWay(Way way, List<InfoTime> infoTimeList)
		{
			mWay = way;
			mInfoTimeList.addAll(infoTimeList);
		}
	}
	
	public static class InfoLine
	{
		public Line             mLine        = null;
		public List<InfoWay>    mInfoWayList = new ArrayList<>();
		public InfoLine(Line line, List<InfoWay> infoWayList)
		{
			mLine = line;
			mInfoWayList.addAll(infoWayList);
		}
	}
	
	// search
	
	public static List<InfoLine> searchInfo(int stationId)
	{
		// Any exception during the scan clears this list, so callers get either every matching
		// line or none.
		List<InfoLine> list = new ArrayList<>();
		
		try
		{
			for (Line line : AppLogic.lineList)
			{
				List<InfoWay> infoWayList = new ArrayList<>();
				
				for (Way way : MetroData.ways)
				{
					// A way counts only if it belongs to this line, stops at the station and has a
					// link for that station; ways with no usable schedule row are skipped too.
					if (way.lineId != line.id)
						continue;
					if (way.stationIds.contains(stationId) == false)
						continue;
					Link link = getLink(stationId, way.id);
					if (link == null)
						continue;
					InfoWay infoWay = getInfoWay(way, link);
					if (infoWay == null)
						continue;
					infoWayList.add(infoWay);
				}
				
				if (infoWayList.isEmpty())
					continue;
				
				list.add(new InfoLine(line, infoWayList));
			}
		}
		catch (Exception e)
		{
			MMLog.exception(e);
			list.clear();
		}
		
		return list;
	}

	private static InfoWay getInfoWay(Way way, Link link)
	{
		// Rows follow the order of way.scheduleIds; ids with no matching schedule, or whose row
		// fails to build, are left out, and a way with no rows yields null.
		List<InfoTime> infoTimeList = new ArrayList<>();
		
		for (String scheduleId : way.scheduleIds)
		{
			Schedule schedule = getSchedule(scheduleId);
			if (schedule == null)
				continue;
			InfoTime infoTime = getInfoTime(way, link, schedule);
			if (infoTime == null)
				continue;
			infoTimeList.add(infoTime);
		}
		
		if (infoTimeList.isEmpty())
			return null;
		
		return new InfoWay(way, infoTimeList);
	}
	
	private static InfoTime getInfoTime(Way way, Link link, Schedule schedule)
	{
		// An exception here, such as from a time lookup, returns null and drops only this
		// schedule, not the whole search.
		try
		{
			InfoTime infoTime = new InfoTime();
			
			infoTime.mTitle = AppLang.getScheduleLang(schedule);
			
			// With no flagged index, or a -1 start or end entry in the link, the title is kept but
			// mText stays empty.
			int scheduleIndex = getScheduleIndex(schedule);
			if (scheduleIndex != -1)
			{
				int startTimeId = link.getStartIndex(scheduleIndex);
				int endTimeId   = link.getEndIndex  (scheduleIndex);
				if (startTimeId != -1 && endTimeId != -1)
				{
					ScheduleTime startTime = MetroData.getScheduleTime(way.id, startTimeId);
					ScheduleTime endTime   = MetroData.getScheduleTime(way.id, endTimeId  );
					// Times are in minutes; for example, 330 and 1530 give "05:30 ~ 01:30".
					infoTime.mText = MMStr.format("%s ~ %s", toHMColon(startTime.minutes), toHMColon(endTime.minutes));
				}
			}
			
			return infoTime;
		}
		catch (Exception e)
		{
			MMLog.exception(e);
		}
		
		return null;
	}

	// other
	
	public static Link getLink(int stationId, int wayId)
	{
		for (Link link : MetroData.links)
		{
			if (link.stationId != stationId)
				continue;
			if (link.wayId != wayId)
				continue;
			return link;
		}
		return null;
	}

	public static Schedule getSchedule(String scheduleId)
	{
		for (Schedule schedule : MetroData.schedules)
		{
			if (MMStr.equals(schedule.id, scheduleId))
				return schedule;
		}
		return null;
	}

	public static int getScheduleIndex(Schedule schedule)
	{
		// Flags are checked from 0 to 9 and the first equal to "1" wins, so a schedule with
		// several flags uses the lowest one; with none set the result is -1.
		if (MMStr.equals("1", schedule.flag0)) return 0;
		if (MMStr.equals("1", schedule.flag1)) return 1;
		if (MMStr.equals("1", schedule.flag2)) return 2;
		if (MMStr.equals("1", schedule.flag3)) return 3;
		if (MMStr.equals("1", schedule.flag4)) return 4;
		if (MMStr.equals("1", schedule.flag5)) return 5;
		if (MMStr.equals("1", schedule.flag6)) return 6;
		if (MMStr.equals("1", schedule.flag7)) return 7;
		if (MMStr.equals("1", schedule.flag8)) return 8;
		if (MMStr.equals("1", schedule.flag9)) return 9;
		return -1;
	}
	
	public static String getStationName(String wayName)
	{
		// The direction word is cut from the end under the CNTW and JA checks and from the start
		// otherwise; for example, "For Park" becomes "Park". A name without the word comes back
		// unchanged.
		String text = getDirectionName();
		if (AppConfig.checkLangCNTW() || AppConfig.checkLangJA())
		{
			if (wayName.endsWith(text))
			{
				wayName = wayName.substring(0, wayName.length()-text.length());
			}
		}
		else
		{
			if (wayName.startsWith(text))
			{
				wayName = wayName.substring(text.length());
			}
		}
		return wayName;
	}
	
	public static void setWayName(TextView textView, String wayName)
	{
		String stationName = getStationName(wayName);
		// Equal strings mean no direction word was found, so plain text is set without spans.
		if (MMStr.equals(stationName, wayName))
		{
			textView.setText(wayName);
			return;
		}
		
		SpannableStringBuilder ss = new SpannableStringBuilder();
		
		String text = getDirectionName();
		// The CNTW and JA branches build the same spans: name, a space, then the direction word in
		// the info_sub color. Other languages put the colored word first, and that word already
		// ends with a space.
		if (AppConfig.checkLangCNTW())
		{
			MMCode.appendSpannableString(ss, stationName, 16, null);
			MMCode.appendSpannableString(ss, " "        , 16, null);
			MMCode.appendSpannableString(ss, text       , 16, ContextCompat.getColor(textView.getContext(), R.color.sytevan_info_sub));
		}
		else if (AppConfig.checkLangJA())
		{
			MMCode.appendSpannableString(ss, stationName, 16, null);
			MMCode.appendSpannableString(ss, " "        , 16, null);
			MMCode.appendSpannableString(ss, text       , 16, ContextCompat.getColor(textView.getContext(), R.color.sytevan_info_sub));
		}
		else
		{
			MMCode.appendSpannableString(ss, text       , 16, ContextCompat.getColor(textView.getContext(), R.color.sytevan_info_sub));
			MMCode.appendSpannableString(ss, stationName, 16, null);
		}
		
		textView.setText(ss);
	}

	public static String getDirectionName()
	{
		String text = "";
		if (AppConfig.checkLangCNTW())
		{
			text = "方向";
		}
		else if (AppConfig.checkLangJA())
		{
			text = "行";
		}
		else
		{
			text = "For ";
		}
		return text;
	}

	private static String toHMColon(int minutes)
	{
		// Hours wrap at 24: 1530 minutes gives 25 % 24 = 1 and 30, so "01:30".
		int hour   = (minutes / 60) % 24;
		int minute = minutes % 60;
		return MMStr.format("%02d:%02d", hour, minute);
	}

}
