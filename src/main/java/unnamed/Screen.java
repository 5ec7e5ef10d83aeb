/*
 * Lists 28 screen constants, each carrying a label string that matches its constant name.
 */
package unnamed;

public enum Screen {
	Route("Route"),
	StationPicker("StationPicker"),
	RouteCondition("RouteCondition"),
	RoutePlans("RoutePlans"),
	RoutePlanDetail("RoutePlanDetail"),
	RoutePlanMetro("RoutePlanMetro"),
	RoutePlanNetwork("RoutePlanNetwork"),
	Metro("Metro"),
	MetroSearch("MetroSearch"),
	Network("Network"),
	NetworkSearch("NetworkSearch"),
	MetroInfo("MetroInfo"),
	LineDetail("LineDetail"),
	StationDetail("StationDetail"),
	StationTimetable("StationTimetable"),
	TripDetail("TripDetail"),
	More("More"),
	Language("Language"),
	Theme("Theme"),
	Membership("Membership"),
	City("City"),
	CityData("CityData"),
	MetroPlan("MetroPlan"),
	MetroPlanCity("MetroPlanCity"),
	MetroPlanImage("MetroPlanImage"),
	MetroRanking("MetroRanking"),
	MetroRankingMap("MetroRankingMap"),
	MetroOpening("MetroOpening");

	/**
	 * Stored apart from name(), so renaming a constant leaves its label unchanged unless both are
	 * edited together.
	 */
	public final String label;

	Screen(String label) {
		this.label = label;
	}
}
