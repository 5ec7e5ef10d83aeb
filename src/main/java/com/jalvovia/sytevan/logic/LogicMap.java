/*
 * Supplies the nearby-place categories and finds stations near a latitude and longitude.
 * getNearbyStation filters MetroData.stations through calcDistance and returns the matches in
 * table order, without their distances.
 */
package com.jalvovia.sytevan.logic;

import cn.sytevan.mmlib.MMLatLng;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;

import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Station;

import java.util.ArrayList;
import java.util.List;

public class LogicMap
{
	private static String getNearbyLangKey(int index)
	{
		if (index == 0) return "NearbyDining"; // 餐饮
		if (index == 1) return "NearbyHotel"; // 酒店
		if (index == 2) return "NearbyCinema"; // 电影院
		if (index == 3) return "NearbyScenic"; // 景点
		return "";
	}

	public static String getNearbyLangText(int index)
	{
		return MetroData.getText(getNearbyLangKey(index));
	}

	/**
	 * Uses the same index order as getNearbyLangKey; any other index gives an empty string.
	 */
	public static String getNearbySearchKey(int index)
	{
		if (index == 0) return "餐饮"; // 餐饮
		if (index == 1) return "酒店"; // 酒店
		if (index == 2) return "电影院"; // 电影院
		if (index == 3) return "景点"; // 景点
		return "";
	}

	public static List<Station> getNearbyStation(double lat, double lng)
	{
		List<Station> list = new ArrayList<>();
		for (SrcUNO station : MetroData.stations)
		{
			// Stations with a missing or "0" coordinate are skipped before parsing.
			if (MMStr.isEmpty(station.latitude)) continue;
			if (MMStr.equals("0", station.latitude)) continue;
			if (MMStr.isEmpty(station.longitude)) continue;
			if (MMStr.equals("0", station.longitude)) continue;
			
			double distance = calcDistance(lat, lng, Double.parseDouble(station.latitude), Double.parseDouble(station.longitude));
			if (distance == -1) continue;
			
			list.add(MetroData.getStation(station.id));
		}
		return list;
	}
	
	public static double calcDistance(double a_lat, double a_lng, double b_lat, double b_lng)
	{
		double a_lat_sub = Math.abs(a_lat - b_lat);
		double a_lng_sub = Math.abs(a_lng - b_lng);
		
		// A quick box check of 0.020 degrees on each axis runs before the distance call; for
		// example, a latitude gap of 0.03 returns -1 at once. A distance over 2000 also returns
		// -1.
		if (!(a_lat_sub < 0.020 && a_lng_sub < 0.020)) return -1;
		
		double distance = MMLatLng.getDistance(a_lat, a_lng, b_lat, b_lng);
		if (distance > 2000) return -1;
		
		return distance;
	}
}
