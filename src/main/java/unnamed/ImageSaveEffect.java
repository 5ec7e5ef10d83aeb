/*
 * Implements two click actions in one class, picked by mode: mode 0 comes from the first
 * constructor and mode 1 from the second. The second constructor stores different types in the
 * same fields. The request and initial request go in scope and context, the width and height
 * counters in fileName and folderName, the cache strategy state in bitmapState, and the scale
 * state in savedFlag. run casts each field according to the mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImageSaveEffect implements Callable {
    public final byte mode;
    public final LazyHolder bitmapState;
    public final Object scope;
    public final LazyHolder savedFlag;
    public final Object context;
    public final Object fileName;
    public final ComposeFunction1 onSaved;
    public final Object folderName;

    public ImageSaveEffect(LazyHolder lazyHolder, CoroutineScope coroutineScope, LazyHolder lazyHolder2, Context context, String str, ComposeFunction1 composeFunction1, String str2) {
        this.mode = (byte) 0;
        this.bitmapState = lazyHolder;
        this.scope = coroutineScope;
        this.savedFlag = lazyHolder2;
        this.context = context;
        this.fileName = str;
        this.onSaved = composeFunction1;
        this.folderName = str2;
    }

    @Override
    public final Object run() {
        byte b = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj2 = this.folderName;
        Object obj3 = this.fileName;
        LazyValue lazyValue = this.bitmapState;
        Object obj4 = this.context;
        Object obj5 = this.scope;
        switch (b) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) obj5;
                    Context context = (Context) obj4;
                    String name = (String) obj3;
                    String folder = (String) obj2;
                    Bitmap bitmap = (Bitmap) lazyValue.getValue();
                    if (bitmap != null) {
                        LazyHolder lazyHolder = this.savedFlag;
                        // The task launches only when a bitmap is loaded and the flag state is
                        // false. The flag state is also passed to the task, and a click while it
                        // is true does nothing.
                        if (!(Boolean) lazyHolder.getValue()) {
                            CoroutineLaunch.launch(coroutineScope, null, null, new MetroLoadTask(context, bitmap, name, this.onSaved, folder, lazyHolder, null), 3);
                        }
                    }
                    return unit;
                }
            default:
                {
                    ImageRequest2 request = (ImageRequest2) obj5;
                    ImageRequest2 initial = (ImageRequest2) obj4;
                    Counter widthCounter = (Counter) obj3;
                    Counter heightCounter = (Counter) obj2;
                    CacheStrategy current = request.cacheStrategy;
                    CacheStrategy now = CacheStrategy.NOW;
                    LazyValue scaleState = this.savedFlag;
                    // Nothing changed from the initial request while on NOW: reset the size
                    ImageRequest2 imageRequestB2 = current == now && (CacheStrategy) lazyValue.getValue() == initial.cacheStrategy && widthCounter.count() == initial.width && heightCounter.count() == initial.height
                            ? ImageRequest2.copy(request, null, null, now, 0, 0, (ImageScale) scaleState.getValue(), 3)
                            : ImageRequest2.copy(request, null, null, (CacheStrategy) lazyValue.getValue(), widthCounter.count(), heightCounter.count(), (ImageScale) scaleState.getValue(), 3);
                    // The copy goes to onSaved. For example, with NOW on both sides, an initial
                    // width of 100 and height of 50, and counters at 100 and 50, the copy gets 0
                    // and 0; a width counter of 120 instead keeps 120 and 50.
                    this.onSaved.invoke(imageRequestB2);
                    return unit;
                }
        }
    }

    public ImageSaveEffect(ImageRequest2 request, ImageRequest2 initial, ComposeFunction1 composeFunction1, LazyHolder lazyValue, Counter counter, Counter counter2, LazyHolder lazyValue2) {
        this.mode = (byte) 1;
        this.scope = request;
        this.context = initial;
        this.onSaved = composeFunction1;
        this.bitmapState = lazyValue;
        this.fileName = counter;
        this.folderName = counter2;
        this.savedFlag = lazyValue2;
    }
}
