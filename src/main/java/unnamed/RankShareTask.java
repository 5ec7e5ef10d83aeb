/*
 * One coroutine body class serves four jobs, chosen by the kind byte given at construction: kind 0
 * starts two child coroutines, kind 1 reacts to a failed cached tile renderer, kind 2 draws the
 * ranking image to share and returns it, and any other kind saves a bitmap as a PNG and returns
 * the file. The three generic fields carry each job's inputs, and receiver carries a context, tile
 * source or scope. invoke always goes through create, which builds a fresh task of the same kind
 * with typed inputs, and then runs invokeSuspend on that copy; no branch has a suspension point,
 * so each runs to completion in one call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import com.jalvovia.sytevan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class RankShareTask extends SuspendLambda implements Function2 {
    /**
     * Fixed per instance and copied by create, so a task and its copies always run the same
     * branch.
     */
    public final byte kind;
    /**
     * Kinds 0 and 3 get their coroutine scope here from create after construction, while kinds 1
     * and 2 get a TileSource or Context from the constructor, which is why the field is not final.
     */
    public Object receiver;
    public final Object first, second, third;

    /**
     * Used by create for kinds 1 and 2, which carry their receiver over from the task being
     * copied.
     */
    public RankShareTask(Object receiver, Object first, Object second, Object third, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves receiver null; create fills it in for the kinds that use this constructor.
     */
    public RankShareTask(Object first, Object second, Object third, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        // Kinds 0 and 1 drop invokeSuspend's result and return Unit, while kind 2 returns the
        // drawn Bitmap and the other kinds the saved File or null.
        switch (kind) {
            case 0:
                {
                    ((RankShareTask) create(continuation, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((RankShareTask) create(continuation, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                return ((RankShareTask) create(continuation, scope)).invokeSuspend(unit);
            default:
                return ((RankShareTask) create(continuation, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    {
                        // Starts tile rendering and tile caching without dispatching
                        ResultUtil.checkResult(result);
                        CoroutineScope scope = (CoroutineScope) this.receiver;
                        InputState inputState = (InputState) first;
                        // The render task gets the input state and render settings, and the cache
                        // task the same input state with the font family from third.
                        TileRenderTask renderTask = new TileRenderTask(inputState, (RenderSettings) second, null, (byte) 0);
                        CoroutineStart start = CoroutineStart.UNDISPATCHED;
                        // UNDISPATCHED starts each child in the current thread right away, up to
                        // its first suspension, so the render task begins before the cache task is
                        // launched; this body returns without waiting for either.
                        CoroutineLaunch.launch(scope, null, start, renderTask, 1);
                        CoroutineLaunch.launch(scope, null, start, new TileCacheTask(inputState, (FontFamily) third, null, (byte) 15), 1);
                        return unit;
                    }
                case 1:
                    {
                        // Disables the cached PDF renderer after a failure and restarts the activity
                        TileSource output = (TileSource) this.receiver;
                        ResultUtil.checkResult(result);
                        // The error comes from a lazy holder; when it is null, or the output is
                        // still loading, the branch does nothing.
                        Exception error = (Exception) ((LazyHolder) third).getValue();
                        if (error != null && !output.isLoading()) {
                            Context context = (Context) first;
                            context.getClass();
                            Activity activity = (Activity) second;
                            Log.e("SyteVan", "Cached Metro PDF renderer failed; switching to AndroidX", error);
                            // The setting defaults to true when never stored, so the first failure
                            // finds it enabled.
                            boolean cacheEnabled = AppPrefs.getPreferences(context).getBoolean("app_metro_pdf_tile_cache_enabled", true);
                            // Only a failure that finds the setting on turns it off and, further
                            // down, restarts; a later failure with the setting already off still
                            // releases resources and clears caches but does not restart.
                            if (cacheEnabled) {
                                SharedPreferences.Editor editor = AppPrefs.getPreferences(context).edit();
                                editor.getClass();
                                editor.putBoolean("app_metro_pdf_tile_cache_enabled", false);
                                editor.apply();
                            }
                            output.releaseResources();
                            output.loading.setValue(Boolean.TRUE);
                            BitmapCacheRegistry.clearAll();
                            if (cacheEnabled && activity != null) {
                                RestartConfig restartConfig = RestartSupport.config;
                                // makeRestartActivityTask builds an intent that clears the task
                                // and relaunches its root using the activity's component, and the
                                // boolean extra is added to that intent.
                                activity.startActivity(Intent.makeRestartActivityTask(activity.getComponentName())
                                        .putExtra("cn.sytevan.sytevan.INTERNAL_RESTART", true));
                            }
                        }
                        return unit;
                    }
                case 2:
                    {
                        // Draws the shareable ranking image
                        ProviderInfo2 provider = (ProviderInfo2) third;
                        Section section = (Section) second;
                        ResultUtil.checkResult(result);
                        Context context = (Context) this.receiver;
                        String comment = context.getString(R.string.rank_comment);
                        comment.getClass();
                        List commentLines = Strings.splitLines(comment);
                        // Footer space is 28 pixels per comment line plus 160 for padding and the
                        // two buttons.
                        int footerHeight = commentLines.size() * 28 + 160;
                        List list = (List) first;
                        // Width 720 and height 248 for the header plus 144 per entry plus the
                        // footer; example: 3 entries and 2 comment lines give 248 + 432 + 56 + 160
                        // = 896 pixels.
                        Bitmap create = Bitmap.createBitmap(720, list.size() * 144 + 248 + footerHeight, Bitmap.Config.ARGB_8888);
                        create.getClass();
                        Canvas canvas = new Canvas(create);
                        canvas.drawColor(-1);
                        InputStream stream = context.getAssets().open("rank/banner.png");
                        Bitmap banner;
                        // On a decoding error the stream is closed with the error passed along and
                        // the error rethrown; on success it is closed afterwards, so the asset is
                        // released on both paths.
                        try {
                            banner = BitmapFactory.decodeStream(stream);
                        } catch (Throwable e) {
                            ComposeLayout.closeQuietly(stream, e);
                            throw e;
                        }
                        ComposeLayout.closeQuietly(stream, null);
                        // The banner is scaled into the top band, 720 by 160, and recycled right
                        // after since it is not drawn again.
                        canvas.drawBitmap(banner, null, new Rect(0, 0, 720, 160), new Paint(3));
                        banner.recycle();
                        Typeface bold = Typeface.DEFAULT_BOLD;
                        bold.getClass();
                        Paint titlePaint = Colors.createPaint(32f, -7829368, bold);
                        Paint datePaint = Colors.createPaint(20f, -3355444, bold);
                        datePaint.setTextAlign(Paint.Align.RIGHT);
                        // Section title baseline at y 216 from the left margin 40, and the as-of
                        // date right-aligned to x 680 at y 214.
                        canvas.drawText(RankingUtils.getRankLabel(section, context), 40f, 216f, titlePaint);
                        canvas.drawText(RankingUtils.formatAsOfDate(context, provider), 680f, 214f, datePaint);
                        Paint dividerPaint = new Paint();
                        dividerPaint.setColor(-1710614);
                        dividerPaint.setStrokeWidth(1f);
                        // This line at y 247 ends the header right above the first row at 248.
                        canvas.drawLine(40f, 247f, 680f, 247f, dividerPaint);
                        int rankColor;
                        // Only the first four section ordinals have a rank color; any other goes
                        // to Assertions.fail, and if that returns, the method returns null instead
                        // of a bitmap.
                        switch (section.ordinal()) {
                            case 0:
                                rankColor = -15360;
                                break;
                            case 1:
                                rankColor = -7483062;
                                break;
                            case 2:
                                rankColor = -16731649;
                                break;
                            case 3:
                                rankColor = -32383;
                                break;
                            default:
                                Assertions.fail();
                                return null;
                        }
                        Typeface regular = Typeface.create(Typeface.DEFAULT, 0);
                        regular.getClass();
                        Paint rankPaint = Colors.createPaint(40f, rankColor, regular);
                        rankPaint.setTextAlign(Paint.Align.CENTER);
                        Paint namePaint = Colors.createPaint(44f, -15132388, bold);
                        Paint scorePaint = Colors.createPaint(36f, -15132388, bold);
                        Paint unitPaint = Colors.createPaint(24f, -15132388, bold);
                        Paint detailPaint = Colors.createPaint(24f, -7829368, bold);
                        Paint iconPaint = new Paint(3);
                        Iterator iterator = list.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object iteratorElement = iterator.next();
                            int nextIndex = index + 1;
                            // The index only goes negative if the counter wraps past
                            // Integer.MAX_VALUE, which then throws.
                            if (index < 0) {
                                Clickable.throwIndexOverflow();
                                throw null;
                            }
                            RankEntry entry = (RankEntry) iteratorElement;
                            RankRule rule = entry.rule;
                            // Each entry gets a 144-pixel band starting at y 248; the second
                            // entry, index 1, starts at 392.
                            int rowOffset = index * 144;
                            int rowTop = 248 + rowOffset;
                            RankScore rankScore = rule.resolveScore(section, provider);
                            String scoreText = RankingUtils.formatRankLabel(rankScore, context);
                            String unitSuffix = RankingUtils.getRankUnitSuffix(rankScore, context);
                            float unitWidth = unitPaint.measureText(unitSuffix);
                            float scoreWidth = scorePaint.measureText(scoreText);
                            // Name width is what remains of 430 after the score, its unit suffix
                            // and a 16-pixel gap; example: score 120 and unit 40 leave 254, while
                            // any result under 100, negative ones included, is raised to 100
                            // below.
                            float availableWidth = 430f - unitWidth - scoreWidth - 16f;
                            String name = provider.pick(rule.text1, rule.text2, rule.text3, rule.text4);
                            float maxNameWidth = 100f;
                            if (!(availableWidth < 100f)) {
                                maxNameWidth = availableWidth;
                            }
                            // The name is cut with an ellipsis to fit that width, and the score is
                            // then placed 12 pixels after the width the cut name really takes.
                            String ellipsize = Colors.ellipsize(name, namePaint, maxNameWidth);
                            String rankText = String.valueOf(entry.rank);
                            float top = rowTop;
                            // Rank number centered at x 60, 86 pixels below the row top; name,
                            // score and unit share the baseline row top + 61.
                            canvas.drawText(rankText, 60f, 86f + top, rankPaint);
                            float baseline = 61f + top;
                            canvas.drawText(ellipsize, 120f, baseline, namePaint);
                            float scoreX = namePaint.measureText(ellipsize) + 12f + 120f;
                            canvas.drawText(scoreText, scoreX, baseline, scorePaint);
                            canvas.drawText(unitSuffix, scoreX + scoreWidth, baseline, unitPaint);
                            // Detail strings are joined with two spaces, using a ResourceLoader
                            // for this context as the transform, and the line is cut to 430 pixels
                            // at row top + 110.
                            canvas.drawText(Colors.ellipsize(ListUtil.joinToString(rule.resolveDetails(section, provider), "  ", null, null,
                                    new ResourceLoader(context, (byte) 3), 30), detailPaint, 430f), 120f, top + 110f, detailPaint);
                            String citySlug = rule.citySlug;
                            Object loaded;
                            // A missing or unreadable city icon is caught here and turned into
                            // null instead of failing the whole image.
                            try {
                                AssetManager assets = context.getAssets();
                                String slug = citySlug.toLowerCase(Locale.ROOT);
                                slug.getClass();
                                InputStream cityStream = assets.open("rank/cities/" + slug + ".png");
                                try {
                                    loaded = BitmapFactory.decodeStream(cityStream);
                                } catch (Throwable e) {
                                    ComposeLayout.closeQuietly(cityStream, e);
                                    throw e;
                                }
                                ComposeLayout.closeQuietly(cityStream, null);
                            } catch (Throwable e) {
                                loaded = new Failure(e);
                            }
                            if (loaded instanceof Failure) {
                                loaded = null;
                            }
                            Bitmap cityBitmap = (Bitmap) loaded;
                            // decodeStream can also return null without throwing; both cases fall
                            // back to the placeholder asset, whose failure is not caught and ends
                            // the task with an error.
                            if (cityBitmap == null) {
                                InputStream inputStream = context.getAssets().open("rank/placeholder.png");
                                try {
                                    cityBitmap = BitmapFactory.decodeStream(inputStream);
                                } catch (Throwable e) {
                                    ComposeLayout.closeQuietly(inputStream, e);
                                    throw e;
                                }
                                ComposeLayout.closeQuietly(inputStream, null);
                                cityBitmap.getClass();
                            }
                            // The icon is scaled into a 120 by 120 box at the right, from row top
                            // + 12 to row top + 132, then recycled since each row loads its own.
                            canvas.drawBitmap(cityBitmap, null, new Rect(560, rowOffset + 260, 680, rowOffset + 380), iconPaint);
                            cityBitmap.recycle();
                            Paint rowDivider = new Paint();
                            rowDivider.setColor(-1710614);
                            rowDivider.setStrokeWidth(1f);
                            // The row divider sits on the row's last pixel line, row top + 143.
                            float dividerY = rowOffset + 392 - 1f;
                            canvas.drawLine(40f, dividerY, 680f, dividerY, rowDivider);
                            index = nextIndex;
                        }
                        int rowsHeight = list.size() * 144;
                        // The comment block starts right below the last row; each line's baseline
                        // is 36 below that plus 28 per preceding line.
                        int commentTop = 248 + rowsHeight;
                        Typeface boldTypeface = Typeface.DEFAULT_BOLD;
                        boldTypeface.getClass();
                        Paint commentPaint = new Paint(1);
                        commentPaint.setTextSize(20f);
                        commentPaint.setColor(-4408132);
                        commentPaint.setTypeface(boldTypeface);
                        Iterator lineIterator = commentLines.iterator();
                        int lineIndex = 0;
                        while (lineIterator.hasNext()) {
                            Object line = lineIterator.next();
                            int nextLine = lineIndex + 1;
                            if (lineIndex < 0) {
                                Clickable.throwIndexOverflow();
                                throw null;
                            }
                            canvas.drawText((String) line, 40f, lineIndex * 28f + (commentTop + 36f), commentPaint);
                            lineIndex = nextLine;
                        }
                        rowsHeight += 284;
                        // Buttons start 36 pixels below the comment block top plus 28 per comment
                        // line; with 3 entries and 2 lines this is 680 + 36 + 56 = 772, so the
                        // 80-pixel buttons end at 852, 44 pixels above the bottom of the 896-pixel
                        // bitmap.
                        int buttonTop = commentLines.size() * 28 + rowsHeight;
                        Paint buttonPaint = new Paint(1);
                        buttonPaint.setColor(-1707009);
                        float buttonTopF = buttonTop;
                        float buttonBottom = buttonTop + 80;
                        // Two boxes 305 pixels wide with a 30-pixel gap; the labels below are
                        // centered at 192.5 and 527.5, the midpoints of the two boxes.
                        canvas.drawRect(40f, buttonTopF, 345f, buttonBottom, buttonPaint);
                        buttonPaint.setColor(-4145);
                        canvas.drawRect(375f, buttonTopF, 680f, buttonBottom, buttonPaint);
                        Typeface buttonTypeface = Typeface.DEFAULT_BOLD;
                        buttonTypeface.getClass();
                        Paint buttonTextPaint = new Paint(1);
                        buttonTextPaint.setTextSize(28f);
                        buttonTextPaint.setColor(-10840375);
                        buttonTextPaint.setTypeface(buttonTypeface);
                        buttonTextPaint.setTextAlign(Paint.Align.CENTER);
                        String saveText = context.getString(R.string.rank_save);
                        // Both labels share a baseline 51 pixels below the button top.
                        float textY = buttonTopF + 51f;
                        canvas.drawText(saveText, 192.5f, textY, buttonTextPaint);
                        buttonTextPaint.setColor(-1333725);
                        canvas.drawText(context.getString(R.string.action_share), 527.5f, textY, buttonTextPaint);
                        // The bitmap is returned without being recycled, so freeing it falls to
                        // the caller.
                        return create;
                    }
                default:
                    {
                        // Writes the bitmap as PNG into the shared cache directory; null on failure
                        CoroutineScope scope = (CoroutineScope) this.receiver;
                        ResultUtil.checkResult(result);
                        Context context = (Context) first;
                        String fileName = (String) second;
                        Bitmap bitmap = (Bitmap) third;
                        Object saved;
                        try {
                            // Files go in a shared folder under the app cache directory; the
                            // mkdirs result is not checked, and a real failure surfaces when the
                            // output stream is opened.
                            File sharedDir = new File(context.getCacheDir(), "shared");
                            sharedDir.mkdirs();
                            File file = new File(sharedDir, fileName);
                            // saved holds the target file from here on, but it is returned only if
                            // nothing below throws.
                            saved = file;
                            FileCacheHelpers helpers = FileCacheRegistry.helpers;
                            // A reservation for the file is taken before writing and closed
                            // afterwards, on error with the error passed along.
                            FileReservation reservation = helpers.getStorage(context).reserve(file);
                            try {
                                FileOutputStream stream = new FileOutputStream(file);
                                try {
                                    // Quality 100 has no effect on PNG, which is lossless;
                                    // compress returning false becomes an exception so it is
                                    // handled like any other write failure.
                                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                                        throw new IllegalStateException("Check failed.");
                                    }
                                } catch (Throwable e) {
                                    ComposeLayout.closeQuietly(stream, e);
                                    throw e;
                                }
                                stream.close();
                                // The file is registered with storage only after the stream has
                                // closed without error.
                                helpers.getStorage(context).register(file);
                            } catch (Throwable e) {
                                ComposeLayout.closeQuietly(reservation, e);
                                throw e;
                            }
                            reservation.close();
                        } catch (Throwable e) {
                            // Any failure in this block, directory or write, turns into a null
                            // result instead of an exception.
                            saved = new Failure(e);
                        }
                        return !(saved instanceof Failure) ? saved : null;
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable from the branches, checked ones included, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the copy that actually runs: kinds 0 and 3 take value, the coroutine scope passed by
     * invoke, as receiver, while kinds 1 and 2 keep this task's receiver and ignore value; the
     * casts fail fast if a field holds the wrong type for its kind.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        byte b = kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 0:
                {
                    RankShareTask task = new RankShareTask((InputState) first, (RenderSettings) second, (FontFamily) third, continuation, (byte) 0);
                    task.receiver = value;
                    return task;
                }
            case 1:
                return new RankShareTask((TileSource) this.receiver, (Context) first, (Activity) second, (LazyHolder) third, continuation, (byte) 1);
            case 2:
                return new RankShareTask((Context) this.receiver, (List) first, (Section) second, (ProviderInfo2) third, continuation, (byte) 2);
            default:
                {
                    RankShareTask task = new RankShareTask((Context) first, (String) second, (Bitmap) third, continuation, (byte) 3);
                    task.receiver = value;
                    return task;
                }
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and this
        // method never returns normally.
        throw (T) thrown;
    }
}
