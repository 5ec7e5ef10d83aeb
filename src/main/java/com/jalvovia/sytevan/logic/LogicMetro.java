/*
 * Converts lines and stations to points on the map image, matches a tap point to a station, loads
 * the metro map image, and filters lines and stations by text. Point coordinates come from the x
 * and y strings of each station's SrcUNO record.
 */
package com.jalvovia.sytevan.logic;

import android.graphics.PointF;

import cn.sytevan.mmlib.MMIO;
import cn.sytevan.mmlib.MMStr;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.app.AppData;
import com.jalvovia.sytevan.app.AppLogic;

import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;

import java.util.ArrayList;
import java.util.List;

public class LogicMetro
{
	public static List<PointF> getPoints(Line line)
	{
		List<PointF> points = new ArrayList<>();
		if (line != null)
		{
			for (int stationId : line.stationIds)
			{
				Station station2 = MetroData.getStation(stationId);
				PointF point = getPoint(station2);
				
				// PointF equality compares coordinates, so a station listed twice on a line adds
				// only one point, and the order of first appearance is kept.
				if (points.contains(point)) continue;
				
				points.add(point);
			}
		}
		return points;
	}
	
	public static List<PointF> getPoints(List<Station> station2List)
	{
		List<PointF> points = new ArrayList<>();
		if (station2List != null)
		{
			for (Station station2 : station2List)
			{
				PointF point = getPoint(station2);
				
				// Unlike the Line overload, this keeps duplicates and adds a null point for a null
				// station, so the result lines up with station2List index for index.
				points.add(point);
			}
		}
		return points;
	}
	
	public static PointF getPoint(Station station2)
	{
		if (station2 != null)
		{
			SrcUNO station = MetroData.getStationUNO(station2.id);
			
			float x = Float.parseFloat(station.x);
			float y = Float.parseFloat(station.y);
			
			return new PointF(x, y);
		}
		return null;
	}
	
	public static Station getNearestStation(PointF point)
	{
		// Only stations inside a 56-unit square centred on the point are candidates; for
		// (100,100), a station at (120,90) qualifies but one at (130,100) does not. Among the
		// candidates the smallest squared distance wins, and a tie keeps the earlier station.
		// Stations at (0,0) are skipped.
		float lt_x = point.x - 28;
		float rt_x = point.x + 28;
		float top_y = point.y - 28;
		float bottom_y = point.y + 28;
		
		SrcUNO nearest = null;
		for (SrcUNO station : MetroData.stations)
		{
			float x = Float.parseFloat(station.x);
			float y = Float.parseFloat(station.y);
			if (x == 0 && y == 0) continue;
			
			if (!(lt_x <= x && x <= rt_x && top_y <= y && y <= bottom_y)) continue;
			
			if (nearest == null || (Math.pow(Float.parseFloat(nearest.x) - point.x, 2) + Math.pow(Float.parseFloat(nearest.y) - point.y, 2)) > (Math.pow(x - point.x, 2) + Math.pow(y - point.y, 2)))
			{
				nearest = station;
			}
		}
		if (nearest == null) return null;
		return MetroData.getStation(nearest.id);
	}
	
	public static ImageSource getMetroMap()
	{
		String path = AppData.getMetroMapPath();
		if (MMIO.isAssetPath(path))
		{
			return ImageSource.asset(path);
		}
		else
		{
			return ImageSource.uri(path);
		}
	}
	
	public static List<Line> searchLine(String text)
	{
		List<Line> list = new ArrayList<>();

		if (MMStr.isEmpty(text)) return list;

		for (Line line : AppLogic.lineList)
		{
			if (AppLogic.matchUno(line.unoId, text))
			{
				list.add(line);
			}
		}
		
		return list;
	}

	public static List<Station> searchStation(String text)
	{
		List<Station> list = new ArrayList<>();
		
		if (MMStr.isEmpty(text)) return list;
		
		for (Station station2 : MetroData.station2s)
		{
			// Skips a station already added, so each appears once before AppLogic.sortStations
			// orders the result.
			if (list.contains(station2)) continue;
			
			if (AppLogic.matchUno(station2.unoId, text))
			{
				list.add(station2);
			}
		}
		
		AppLogic.sortStations(list);
		
		return list;
	}

}
