/*
 * A coroutine state frame for CityPackageManager.downloadAndInstall, holding that method's locals
 * across suspension points. invokeSuspend stores the resumed result and sets the top bit of label.
 * It then re-enters downloadAndInstall with null arguments and this frame, so the method resumes
 * from the saved fields rather than from the arguments.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class CityScanContinuation extends Continuation2 {
    public int scanCount;
    public int scanIndex;
    public Object result;
    public int label;
    public CityPackage cityPackage;
    public ComposeFunction3 callback;
    public CityStore cityStore;
    public Callable action;
    public File downloadFile;
    public File targetFile;
    public File tempFile;
    public List pendingFiles;
    public Iterator pendingIterator;
    public final CityPackageManager owner;

    public CityScanContinuation(CityPackageManager cityPackageManager, Continuation2 continuation2) {
        super(continuation2);
        this.owner = cityPackageManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadAndInstall(null, null, null, null, null, null, null, this);
    }
}
