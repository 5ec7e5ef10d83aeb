/*
 * Turns a JSON string into a MetroPlanCatalog and rejects any input that breaks the catalog rules.
 * The top level must be a non-empty array of city objects. Each city needs a non-blank key, at
 * least one of four names, and a "list" array of plan objects. Each plan is checked for a title,
 * its update format and its filenames. Plans are sorted within each city and the extra names are
 * joined; last, city keys must be unique and the cities are sorted. Every rule failure goes
 * through Util.reject or Util.fail, and the method then returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MetroPlanCatalogParser extends FunctionImpl3 implements ActionCallback {

    @Override
    public final Object invoke(Object input) {
        String json = (String) input;
        JsonElement parsed = (JsonElement) JsonFormat.DEFAULT.decodeFromString(JsonElementSerializer.INSTANCE, json);
        if (!(parsed instanceof JsonArray)) {
            JsonElementCasts.failCast(parsed, "JsonArray");
            throw null;
        }
        JsonArray cities = (JsonArray) parsed;
        List city_list = cities.content;
        // An empty top-level array is rejected before any city is read.
        if (city_list.isEmpty()) {
            Util.reject("Metro plan catalog must not be empty");
            return null;
        }
        ArrayList<MetroCity> parsedCities = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(cities, 10));
        for (JsonElement cityElement : (List<JsonElement>) city_list) {
            if (!(cityElement instanceof JsonObject)) {
                JsonElementCasts.failCast(cityElement, "JsonObject");
                throw null;
            }
            JsonObject city = (JsonObject) cityElement;
            // The name check below needs only one of en, cn, tw or ja to be non-blank; for
            // example, a city with only "ja" set passes.
            String key = FileNames.stringField(city, "key");
            String nameEn = FileNames.stringField(city, "en");
            String nameCn = FileNames.stringField(city, "cn");
            String nameTw = FileNames.stringField(city, "tw");
            String nameJa = FileNames.stringField(city, "ja");
            if (StringSplitter.isBlank(key)) {
                Util.reject("Metro plan city key must not be blank");
                return null;
            }
            if (!hasNonBlank(IndexOverflow.listOf(new String[]{nameEn, nameCn, nameTw, nameJa}))) {
                Util.fail(StringFormat.concat3("Metro plan city ", key, " must have a name"));
                return null;
            }
            // "list" is looked up directly rather than through stringField, and it must be a JSON
            // array; any other element goes to failCast.
            JsonElement planListElement = (JsonElement) MapLookup.getValue("list", city);
            if (!(planListElement instanceof JsonArray)) {
                JsonElementCasts.failCast(planListElement, "JsonArray");
                throw null;
            }
            JsonArray plans = (JsonArray) planListElement;
            ArrayList<MetroPlan> planList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(plans, 10));
            for (JsonElement planElement : (List<JsonElement>) plans.content) {
                if (!(planElement instanceof JsonObject)) {
                    JsonElementCasts.failCast(planElement, "JsonObject");
                    throw null;
                }
                JsonObject plan = (JsonObject) planElement;
                String planEn = FileNames.stringField(plan, "en");
                String planCn = FileNames.stringField(plan, "cn");
                String planTw = FileNames.stringField(plan, "tw");
                String planJa = FileNames.stringField(plan, "ja");
                String update = FileNames.stringField(plan, "update");
                String thumbnail = FileNames.stringField(plan, "thumbnail");
                String image = FileNames.stringField(plan, "image");
                if (!hasNonBlank(IndexOverflow.listOf(new String[]{planEn, planCn, planTw, planJa}))) {
                    Util.fail(StringFormat.concat3("Metro plan in city ", key, " must have a title"));
                    return null;
                }
                // update must match UPDATE_PATTERN. image must be a safe filename in every case,
                // while thumbnail may be blank and is checked only when it is non-blank.
                if (!FileNames.UPDATE_PATTERN.matches(update)) {
                    Util.fail("Invalid metro plan update: ".concat(update));
                    return null;
                }
                if (!FileNames.isSafeFileName(image)) {
                    Util.fail("Metro plan image must be a safe filename in city ".concat(key));
                    return null;
                }
                if (!StringSplitter.isBlank(thumbnail) && !FileNames.isSafeFileName(thumbnail)) {
                    Util.fail("Metro plan thumbnail must be blank or a safe filename in city ".concat(key));
                    return null;
                }
                // author is stored without any check.
                planList.add(new MetroPlan(planEn, planCn, planTw, planJa, update, FileNames.stringField(plan, "author"), thumbnail, image));
            }
            List sorted = Collections2.sortedWith(planList, new ComparatorLambda((byte) 13));
            // This emptiness check runs after sorting, so a city whose list array is empty fails
            // here with the "at least one plan" message.
            if (sorted.isEmpty()) {
                Util.fail(StringFormat.concat3("Metro plan city ", key, " must have at least one plan"));
                return null;
            }
            ArrayList<String> images = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sorted, 10));
            for (Iterator it = sorted.iterator(); it.hasNext(); ) {
                MetroPlan plan2 = (MetroPlan) it.next();
                images.add(plan2.image);
            }
            // Duplicates are found by comparing the size of the distinct set with the plan count:
            // three plans with images a, b and a give a set of two, so the city fails.
            if (Collections2.toList(Collections2.toMutableSet(images)).size() != sorted.size()) {
                Util.fail("Metro plan images must be unique in city ".concat(key));
                return null;
            }
            // Of the nine extra name fields, only non-blank values are kept, in the listed order,
            // then joined with "|". For example, fr "Paris" and py "bl" with the rest blank give
            // "Paris|bl".
            ArrayList<String> altNames = new ArrayList<>();
            for (Object altName : IndexOverflow.listOf(new String[]{
                    FileNames.stringField(city, "ko"),
                    FileNames.stringField(city, "ru"),
                    FileNames.stringField(city, "fr"),
                    FileNames.stringField(city, "es"),
                    FileNames.stringField(city, "de"),
                    FileNames.stringField(city, "pt"),
                    FileNames.stringField(city, "it"),
                    FileNames.stringField(city, "pinyin"),
                    FileNames.stringField(city, "py"),
            })) {
                if (!StringSplitter.isBlank((String) altName)) {
                    altNames.add((String) altName);
                }
            }
            MetroCity built = new MetroCity(
                    key,
                    nameEn,
                    nameCn,
                    nameTw,
                    nameJa,
                    Collections2.joinToString(altNames, "|", null, null, null, 62),
                    sorted);
            parsedCities.add(built);
        }
        ArrayList<String> cityKeys = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(parsedCities, 10));
        for (Iterator it2 = parsedCities.iterator(); it2.hasNext(); ) {
            cityKeys.add(((MetroCity) it2.next()).key);
        }
        // City keys get the same set-size test as images. If it passes, the cities are sorted with
        // the wrapped comparator and put in the catalog.
        if (Collections2.toList(Collections2.toMutableSet(cityKeys)).size() == parsedCities.size()) {
            return new MetroPlanCatalog(Collections2.sortedWith(parsedCities,
                    new ChunkedBitsLittleEndian(new ComparatorLambda((byte) 14), (byte) 19)));
        }
        Util.reject("Metro plan city keys must be unique");
        return null;
    }

    // True when at least one of the given names is not blank.
    private static boolean hasNonBlank(List names) {
        // Stops at the first non-blank entry; an empty list gives false.
        for (Iterator it = names.iterator(); it.hasNext(); ) {
            if (!StringSplitter.isBlank((String) it.next())) {
                return true;
            }
        }
        return false;
    }

    public MetroPlanCatalogParser(int p1, Class p2, String p3, String p4, int p5) {
        super(p1, p2, p3, p4, p5);
    }

    /**
     * Shared instance whose constructor arguments name parseMetroPlanCatalog and its
     * String-to-MetroPlanCatalog signature.
     */
    public static final MetroPlanCatalogParser parser = new MetroPlanCatalogParser(1, FileNames.class, "parseMetroPlanCatalog", "parseMetroPlanCatalog(Ljava/lang/String;)Lcn/sytevan/app/plan/MetroPlanCatalog;", 1);
}
