/*
 * Converts page shape data between forms. readRect rebuilds a Point2 from a Parcel, and
 * toSerializableShapes turns a page's named rectangle segments into Segment objects. Each
 * rectangle is stored as four edges plus a page index, with the index passed last to Point2 in
 * both paths. A lazily built serializer is kept in a static field.
 */
package unnamed;

import android.graphics.RectF;
import android.os.Parcel;

import java.util.ArrayList;

public abstract class ParcelShapeUtils {
    public static final LazyValue serializer;

    static {
        LazyInitializer initializer = new LazyInitializer((byte) 1);
        // The initializer is only handed to LazyValue here and is not run at this point.
        serializer = new LazyValue(initializer);
    }

    public static final Point2 readRect(Parcel parcel) {
        // The reads must follow the writer's order: an int first, then four floats. The int
        // becomes Point2's last argument, the same slot toSerializableShapes uses for pageIndex.
        int readInt = parcel.readInt();
        float readFloat = parcel.readFloat();
        float readFloat2 = parcel.readFloat();
        float readFloat3 = parcel.readFloat();
        float readFloat4 = parcel.readFloat();
        return new Point2(readFloat, readFloat2, readFloat3, readFloat4, readInt);
    }

    public static final ArrayList toSerializableShapes(PageEntry pageEntry) {
        ArrayList result = new ArrayList();
        ArrayList segments = pageEntry.segments;
        int size = segments.size();
        int i = 0;
        while (i < size) {
            Object item = segments.get(i);
            i++;
            Segment0 segment0 = (Segment0) item;
            // Segments that are not NamedList are dropped, so a page without any gives an empty
            // list.
            if (segment0 instanceof NamedList) {
                Iterable iterable = segment0.rects;
                ArrayList rects = new ArrayList(CollectionSizes.collectionSizeHint(iterable, 10));
                for (Object rectObj : iterable) {
                    int pageIndex = pageEntry.pageIndex;
                    RectF f = (RectF) rectObj;
                    // getClass acts as a null check, so a null RectF throws NullPointerException
                    // here.
                    f.getClass();
                    // Edges are copied in left, top, right, bottom order, and the rect keeps no
                    // link to the RectF.
                    rects.add(new Point2(f.left, f.top, f.right, f.bottom, pageIndex));
                }
                String name = ((NamedList) segment0).name;
                result.add(new Segment(name, rects));
            }
        }
        return result;
    }
}
