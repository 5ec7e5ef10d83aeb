/*
 * Parses a JSON list of cities and their plans into PlanCity and PlanInfo objects, then orders
 * them newest first. parseJson fills each city from MMData's city info and then lets the JSON
 * override it. sortPlan orders each city's plans, copies the newest update onto the city, and then
 * orders the cities. The get*Update methods only return the update string and serve as comparator
 * keys.
 */
package com.jalvovia.sytevan.logic;

import cn.sytevan.mmlib.MMCityInfo;
import cn.sytevan.mmlib.MMData;
import cn.sytevan.mmlib.MMLog;

import com.jalvovia.sytevan.model.PlanCity;
import com.jalvovia.sytevan.model.PlanInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogicPlan
{
	/**
	 * This is the key for sortPlan; update values are compared as plain strings, so they must sort
	 * correctly as text for newest-first ordering to hold.
	 */
	public static String getPlanCityUpdate(PlanCity planCity)
	{
		return sortPlanCityUpdate(planCity);
	}
	
	public static String getPlanInfoUpdate(PlanInfo planInfo)
	{
		return sortPlanInfoUpdate(planInfo);
	}
	
	private static String sortPlanCityUpdate(PlanCity planCity)
	{
		return planCity.update;
	}

	private static String sortPlanInfoUpdate(PlanInfo planInfo)
	{
		return planInfo.update;
	}

	// json
	
	public static List<PlanCity> parseJson(String json)
	{
		List<PlanCity> cityList = new ArrayList<>();
		
		try
		{
			// Expects a top-level array whose objects each hold a "list" array. Any parse failure
			// is logged and stops parsing: cities finished before it are returned, but the city
			// being read is not.
			JSONArray jsonCityArray = new JSONArray(json);

			for (int i = 0; i < jsonCityArray.length(); ++i)
			{
				JSONObject jsonCity = jsonCityArray.getJSONObject(i);
				
				PlanCity planCity = new PlanCity();
				parsePlanCity(jsonCity, planCity);

				JSONArray jsonListArray = jsonCity.getJSONArray("list");
				for (int j = 0; j < jsonListArray.length(); ++j)
				{
					JSONObject jsonList = jsonListArray.getJSONObject(j);
					
					PlanInfo planInfo = new PlanInfo();
					parsePlanInfo(jsonList, planInfo);
					
					planCity.list.add(planInfo);
				}
				
				cityList.add(planCity);
			}
		}
		catch (Exception e)
		{
			MMLog.exception(e);
		}
		
		return cityList;
	}
	
	private static void parsePlanCity(JSONObject jsonCity, PlanCity planCity) throws JSONException
	{
		// The key is required, because getString throws when it is absent. Names and pinyin
		// default to the city info for that key, when there is one, and the JSON values below
		// override them, so this order matters.
		planCity.key = jsonCity.getString("key");
		
		MMCityInfo cityInfo = MMData.getCityInfo(planCity.key);
		if (cityInfo != null)
		{
			planCity.en     = cityInfo.lang.en;
			planCity.cn     = cityInfo.lang.cn;
			planCity.tw     = cityInfo.lang.tw;
			planCity.ja     = cityInfo.lang.ja;
			planCity.ko     = cityInfo.lang.ko;
			planCity.ru     = cityInfo.lang.ru;
			planCity.fr     = cityInfo.lang.fr;
			planCity.es     = cityInfo.lang.es;
			planCity.de     = cityInfo.lang.de;
			planCity.pt     = cityInfo.lang.pt;
			planCity.it     = cityInfo.lang.it;
			
			planCity.pinyin = cityInfo.pinyin;
			planCity.py     = cityInfo.py;
		}
		
		// JSONObject.get throws when a key is absent, so each of these keys must be present; a
		// value that is not a string, such as JSON null, keeps the default set above.
		if (jsonCity.get("en"    ) instanceof String) planCity.en     = (String)jsonCity.get("en"    );
		if (jsonCity.get("cn"    ) instanceof String) planCity.cn     = (String)jsonCity.get("cn"    );
		if (jsonCity.get("tw"    ) instanceof String) planCity.tw     = (String)jsonCity.get("tw"    );
		if (jsonCity.get("ja"    ) instanceof String) planCity.ja     = (String)jsonCity.get("ja"    );
		if (jsonCity.get("ko"    ) instanceof String) planCity.ko     = (String)jsonCity.get("ko"    );
		if (jsonCity.get("ru"    ) instanceof String) planCity.ru     = (String)jsonCity.get("ru"    );
		if (jsonCity.get("fr"    ) instanceof String) planCity.fr     = (String)jsonCity.get("fr"    );
		if (jsonCity.get("es"    ) instanceof String) planCity.es     = (String)jsonCity.get("es"    );
		if (jsonCity.get("de"    ) instanceof String) planCity.de     = (String)jsonCity.get("de"    );
		if (jsonCity.get("pt"    ) instanceof String) planCity.pt     = (String)jsonCity.get("pt"    );
		if (jsonCity.get("it"    ) instanceof String) planCity.it     = (String)jsonCity.get("it"    );
		
		if (jsonCity.get("pinyin") instanceof String) planCity.pinyin = (String)jsonCity.get("pinyin");
		if (jsonCity.get("py"    ) instanceof String) planCity.py     = (String)jsonCity.get("py"    );
	}

	private static void parsePlanInfo(JSONObject jsonList, PlanInfo planInfo) throws JSONException
	{
		if (jsonList.get("en"       ) instanceof String) planInfo.en        = (String)jsonList.get("en"       );
		                                                 // cn, update and image are read with getString and
		                                                 // must hold values. The other keys must also exist,
		                                                 // because get throws on a missing key, but only
		                                                 // string values are copied.
		                                                 planInfo.cn        =         jsonList.getString("cn" );
		if (jsonList.get("tw"       ) instanceof String) planInfo.tw        = (String)jsonList.get("tw"       );
		if (jsonList.get("ja"       ) instanceof String) planInfo.ja        = (String)jsonList.get("ja"       );
		if (jsonList.get("ko"       ) instanceof String) planInfo.ko        = (String)jsonList.get("ko"       );
		if (jsonList.get("ru"       ) instanceof String) planInfo.ru        = (String)jsonList.get("ru"       );
		if (jsonList.get("fr"       ) instanceof String) planInfo.fr        = (String)jsonList.get("fr"       );
		if (jsonList.get("es"       ) instanceof String) planInfo.es        = (String)jsonList.get("es"       );
		if (jsonList.get("de"       ) instanceof String) planInfo.de        = (String)jsonList.get("de"       );
		if (jsonList.get("pt"       ) instanceof String) planInfo.pt        = (String)jsonList.get("pt"       );
		if (jsonList.get("it"       ) instanceof String) planInfo.it        = (String)jsonList.get("it"       );
		                                                 planInfo.update    =         jsonList.getString("update");
		if (jsonList.get("author"   ) instanceof String) planInfo.author    = (String)jsonList.get("author"   );
		if (jsonList.get("thumbnail") instanceof String) planInfo.thumbnail = (String)jsonList.get("thumbnail");
		                                                 planInfo.image     =         jsonList.getString("image");
	}
	
	public static void sortPlan(List<PlanCity> cityList)
	{
		// An empty list returns at once; a non-empty list is sorted in place, so the caller's list
		// changes.
		if (cityList.isEmpty()) return;
		
		for (int i = 0; i < cityList.size(); ++i)
		{
			// Sorting must come first, so that element 0 is the newest plan. A city with an empty
			// plan list keeps its empty update and so sorts last.
			cityList.get(i).list.sort(Comparator.comparing(LogicPlan::getPlanInfoUpdate).reversed());
			
			if (!cityList.get(i).list.isEmpty()) cityList.get(i).update = cityList.get(i).list.get(0).update;
		}
		
		// Cities sort in descending String order of the update just copied from their newest plan.
		cityList.sort(Comparator.comparing(LogicPlan::getPlanCityUpdate).reversed());
	}
}
