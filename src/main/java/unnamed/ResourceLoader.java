/*
 * A callback whose type byte selects one of five Context-based lookups. Type 0 formats a city key
 * with its joined resource names. Type 1 loads city data either from a file or from an asset
 * folder that holds engine.dat and csv texts. Type 2 finds a logo drawable by slug, with a
 * fallback. Types 3 and above turn a rank score into display text. An IOException from reading is
 * rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import com.jalvovia.sytevan.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResourceLoader implements ActionCallback {
    public final byte type;
    public final Context context;

    public ResourceLoader(Context context, byte b) {
        this.type = b;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            CityData cityData;
            switch (this.type) {
                case 0:
                    City city = (City) obj;
                    city.getClass();
                    ResourceNames resourceNames = ResourceNames.instance;
                    // Produces the key, an equals sign, and the loaded names joined with commas
                    // after the item transform; for key x with two names the shape is
                    // x=first,second.
                    return StringFormat.concat(city.key, "=", Collections2.joinToString(ResourceNames.loadNames(this.context, city.key), ",", null, null, new ItemTransform((byte) 16), 30));
                case 1:
                    CitySource citySource = (CitySource) obj;
                    citySource.getClass();
                    // Ordinal 0 reads from bundled assets and ordinal 1 from a file; any other
                    // kind is passed to unreachable, with null as the result.
                    int ordinal = citySource.kind.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            File file = citySource.file;
                            // A file-kind source without a file is reported as a missing value and
                            // yields null.
                            if (file != null) {
                                cityData = Coroutines.readCityData(file);
                            } else {
                                Logger2.reportMissingValue("Required value was null.");
                                cityData = null;
                            }
                        } else {
                            AppLogger.unreachable();
                            cityData = null;
                        }
                    } else {
                        AssetManager assets = this.context.getAssets();
                        assets.getClass();
                        // The asset folder is the source folder and name joined with a slash, for
                        // example metro/paris.
                        String path = StringFormat.concat(citySource.folder, "/", citySource.name);
                        String[] list = assets.list(path);
                        // A null listing is treated like an empty one, so both end in the
                        // not-found warning and a null result.
                        if (list == null) {
                            list = new String[0];
                        }
                        if (list.length == 0) {
                            Logger2.warn("City asset directory not found: ".concat(path));
                            cityData = null;
                        } else {
                            // engine.dat is opened only once the folder has entries. If it is
                            // missing, AssetManager throws an IOException, which ends this call.
                            InputStream open = assets.open(path.concat("/engine.dat"));
                            byte[] engineData;
                            try {
                                open.getClass();
                                engineData = IndexOverflow.readBytes(open);
                            } catch (Throwable th) {
                                MetroUiKt.closeQuietly(open, th);
                                throw th;
                            }
                            open.close();
                            ArrayList arrayList = new ArrayList();
                            for (String str : list) {
                                str.getClass();
                                // Only listed names ending in .csv are read; engine.dat and any
                                // other entries are skipped.
                                if (StringEquals.endsWith(str, ".csv", true)) {
                                    arrayList.add(str);
                                }
                            }
                            // map sized for the csv files, never below 16
                            int capacity = MapSizing.capacityFor(CollectionSizes.collectionSizeOrDefault(arrayList, 10));
                            Map linkedHashMap = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                // Each csv is read in full as text in the default charset through
                                // an 8192-char buffer. It is stored under its file name, and the
                                // LinkedHashMap keeps the listing order.
                                InputStream open2 = assets.open(path + "/" + ((String) next));
                                open2.getClass();
                                Charset charset = TextCharsets.DEFAULT;
                                InputStreamReader inputStreamReader = new InputStreamReader(open2, charset);
                                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                                String text;
                                try {
                                    text = ReaderUtils.readText(bufferedReader);
                                } catch (Throwable th) {
                                    MetroUiKt.closeQuietly(bufferedReader, th);
                                    throw th;
                                }
                                // The reader is closed after each file, so no streams stay open
                                // across the loop.
                                bufferedReader.close();
                                linkedHashMap.put(next, text);
                            }
                            // The engine bytes and the map from name to text go together into one
                            // holder, which is wrapped as the city data.
                            cityData = MatrixUtils.wrap(new TypedHolder(engineData, linkedHashMap, (byte) 7));
                        }
                    }
                    return cityData;
                case 2:
                    MetroCity metroCity = (MetroCity) obj;
                    metroCity.getClass();
                    String slug = metroCity.slug;
                    Context context = this.context;
                    context.getClass();
                    String str2 = "logo_".concat(slug);
                    // getIdentifier returns 0 when no drawable with that name exists in the app
                    // package, so the placeholder is used. For example, slug abc looks up
                    // logo_abc.
                    int identifier = context.getResources().getIdentifier(str2, "drawable", context.getPackageName());
                    return identifier == 0 ? Integer.valueOf((int) R.drawable.logo_placeholder) : Integer.valueOf(identifier);
                case 3:
                    RankScore rankScore = (RankScore) obj;
                    // Type 3 and the default branch give the same text; only the default checks
                    // the score for null first.
                    return RankingUtils.getRankDisplayText(rankScore, this.context);
                default:
                    RankScore rankScore2 = (RankScore) obj;
                    rankScore2.getClass();
                    return RankingUtils.getRankDisplayText(rankScore2, this.context);
            }
        } catch (IOException e) {
            // Any IOException from asset or file access leaves invoke as an undeclared checked
            // exception.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
