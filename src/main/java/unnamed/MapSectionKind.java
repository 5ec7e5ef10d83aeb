/*
 * Enumerates seven kinds of map section, from route plans to plan images.
 */
package unnamed;

public enum MapSectionKind {
    RoutePlansPlan,
    MetroRouteSummary,
    NetworkRouteSummary,
    MetroStationDetail,
    NetworkStationDetail,
    MetroRankingCity,
    MetroPlanImage
}
