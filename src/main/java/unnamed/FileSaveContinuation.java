/*
 * Holds the suspension state for CityIndexLoader.refreshCityIndex. resume stores the result and
 * sets the sign bit of state. It then re-enters refreshCityIndex with placeholder arguments and
 * this continuation.
 */
package unnamed;

import java.io.File;

public final class FileSaveContinuation extends ContinuationImpl2 {

    public final CityIndexLoader owner;

    public File file;
    public SaveRequest request;
    public Object result;
    public int state;

    public FileSaveContinuation(CityIndexLoader cityIndexLoader, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = cityIndexLoader;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshCityIndex(null, 0L, null, 0L, 0L, null, this);
    }
}
