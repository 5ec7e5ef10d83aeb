/*
 * One suspending task class serves ten unrelated jobs, chosen by stateIndex: reporting a parsed
 * code, launching two pointer blocks, fetching a bitmap over HTTP with a cached-file fallback,
 * conditional retry or refresh, recomputing pointer state, navigating, opening a PDF document,
 * collecting text-classifier suggestions and syncing a dial. invoke builds a fresh copy through
 * create and runs its invokeSuspend. Every branch keys on the same stateIndex, so the casts of
 * payload, dependency1 and dependency2 must match the branch that created them. Errors, checked or
 * not, leave invokeSuspend unwrapped.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.LocaleList;
import android.os.ParcelFileDescriptor;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class SuspendTask extends SuspendLambda implements SuspendFunction2 {
   /**
    * Selects the job in invoke, create and invokeSuspend; create maps values outside 0 to 8 to 9,
    * which invokeSuspend runs as its default branch.
    */
   public final byte stateIndex;
   public final java.lang.Object dependency1;
   public final java.lang.Object dependency2;
   /**
    * Not final because create sets it after construction for jobs 1 and 8, where it holds the
    * TaskScope passed to invoke.
    */
   public java.lang.Object payload;

   /**
    * Constructor for job 2: context, city code and language, with the code kept in payload.
    */
   public SuspendTask(final Context context, final String cityCode, final SiteLanguage language, final TaskContinuation completion) {
      super(2, completion);
      this.stateIndex = 2;
      this.dependency1 = context;
      this.payload = cityCode;
      this.dependency2 = language;
   }

   /**
    * Constructor for jobs 1 and 8, which leave payload null until create fills it.
    */
   public SuspendTask(final java.lang.Object dependency1, final java.lang.Object dependency2, final TaskContinuation completion, final byte stateIndex) {
      super(2, completion);
      this.stateIndex = stateIndex;
      this.dependency1 = dependency1;
      this.dependency2 = dependency2;
   }

   public SuspendTask(final java.lang.Object payload, final java.lang.Object dependency1, final java.lang.Object dependency2, final TaskContinuation completion, final byte stateIndex) {
      super(2, completion);
      this.stateIndex = stateIndex;
      this.payload = payload;
      this.dependency1 = dependency1;
      this.dependency2 = dependency2;
   }

   @Override
   public final java.lang.Object invoke(final java.lang.Object scopeArg, final java.lang.Object continuationArg) {
      // Jobs 1, 2, 7 and 8 return what invokeSuspend produces (a launch result, Bitmap,
      // PdfDocument or list); every other job runs for its effect and returns Unit.
      byte state = this.stateIndex;
      Unit unit = Unit.INSTANCE;
      TaskScope scope = (TaskScope)scopeArg;
      TaskContinuation continuation = (TaskContinuation)continuationArg;
      switch (state) {
         case 0:
            ((SuspendTask)this.create(continuation, scope)).invokeSuspend(unit);
            return unit;
         case 1:
            return ((SuspendTask)this.create(continuation, scope)).invokeSuspend(unit);
         case 2:
            return ((SuspendTask)this.create(continuation, scope)).invokeSuspend(unit);
         case 3:
            ((SuspendTask)this.create(continuation, scope)).invokeSuspend(unit);
            return unit;
         case 4:
            ((SuspendTask)this.create(continuation, scope)).invokeSuspend(unit);
            return unit;
         case 5:
            ((SuspendTask)this.create(continuation, scope)).invokeSuspend(unit);
            return unit;
         case 6:
            ((SuspendTask)this.create(continuation, scope)).invokeSuspend(unit);
            return unit;
         case 7:
            return ((SuspendTask)this.create(continuation, scope)).invokeSuspend(unit);
         case 8:
            return ((SuspendTask)this.create(continuation, scope)).invokeSuspend(unit);
         default:
            ((SuspendTask)this.create(continuation, scope)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final TaskContinuation create(final TaskContinuation completion, final java.lang.Object value) {
      // Each call makes a new task from this one's captured values, so repeated invocations do not
      // share a mutable payload; the value argument is kept only by jobs 1 and 8.
      switch (this.stateIndex) {
         case 0:
            return new SuspendTask((String)this.payload, (ActionCallback)this.dependency1, (ActionCallback)this.dependency2, completion, (byte)0);
         case 1:
            SuspendTask openDocumentTask = new SuspendTask((PointerEvent)this.dependency1, (RenderSettings)this.dependency2, completion, (byte)1);
            openDocumentTask.payload = value;
            return openDocumentTask;
         case 2:
            // Uses the job-2 constructor, which sets stateIndex 2 itself.
            return new SuspendTask((Context)this.dependency1, (String)this.payload, (SiteLanguage)this.dependency2, completion);
         case 3:
            return new SuspendTask((Integer)this.payload, (RetryPolicy)this.dependency1, (RetryHandler)this.dependency2, completion, (byte)3);
         case 4:
            return new SuspendTask((PointerState)this.payload, (PointerConfig)this.dependency1, (MutableState)this.dependency2, completion, (byte)4);
         case 5:
            return new SuspendTask((Integer)this.payload, (RetryPolicy)this.dependency1, (FlowStateHolder)this.dependency2, completion, (byte)5);
         case 6:
            return new SuspendTask((NavStackManager)this.payload, (ScreenTitle)this.dependency1, (RouteBase)this.dependency2, completion, (byte)6);
         case 7:
            return new SuspendTask((MultiRoleHolder)this.payload, (Uri)this.dependency1, (PdfEngine)this.dependency2, completion, (byte)7);
         case 8:
            SuspendTask suggestionsTask = new SuspendTask((ClassifierHolder)this.dependency1, (CharSequence)this.dependency2, completion, (byte)8);
            suggestionsTask.payload = value;
            return suggestionsTask;
         default:
            return new SuspendTask((DialHolder)this.payload, (DialConfig)this.dependency1, (DialState)this.dependency2, completion, (byte)9);
      }
   }

   @Override
   public final java.lang.Object invokeSuspend(final java.lang.Object result) {
      try {
         // Stays 0 unless the PDF service in job 7 reports feature flags.
         int featureFlags = 0;
         Unit unit = Unit.INSTANCE;
         ActionCallback readObserver = null;
         java.lang.Object outcome = null;
         java.lang.Object dependency2 = this.dependency2;
         java.lang.Object dependency1 = this.dependency1;
         switch (this.stateIndex) {
            case 0: {
               // Each branch calls throwOnFailure, so a failed resume result is rethrown before
               // that branch's main work begins.
               ResultChecks.throwOnFailure(result);
               String code = (String)this.payload;
               // A null code does nothing; a non-null code always reaches dependency2, and reaches
               // dependency1 only when CodeParser.parse returns a non-null result.
               if (code != null) {
                  ParsedCode parsed = CodeParser.parse(code);
                  if (parsed != null) {
                     ((ActionCallback)dependency1).invoke(parsed);
                  }
                  ((ActionCallback)dependency2).invoke(code);
               }
               return unit;
            }
            case 1: {
               ResultChecks.throwOnFailure(result);
               TaskScope scope = (TaskScope)this.payload;
               PointerEvent event = (PointerEvent)dependency1;
               RenderSettings settings = (RenderSettings)dependency2;
               PointerSuspendBlock firstBlock = new PointerSuspendBlock(event, settings, null, (byte)1);
               StartMode start = StartMode.UNDISPATCHED;
               // Both blocks are launched in the same scope with StartMode.UNDISPATCHED; only the
               // second launch's result is returned.
               Launcher.launch(scope, null, start, firstBlock, 1);
               return Launcher.launch(scope, null, start, new PointerSuspendBlock(event, settings, null, (byte)2), 1);
            }
            case 2: {
               ResultChecks.throwOnFailure(result);
               Context context = (Context)dependency1;
               File cacheDir = context.getCacheDir();
               String cityCode = (String)this.payload;
               String languageCode = ((SiteLanguage)dependency2).code;
               // For city code abc and language en this gives ranking/maps/abc_en.png under the
               // cache directory, the same file the download is saved to and the fallback reads.
               String path = StringHelper.concat("ranking/maps/", cityCode, "_", languageCode, ".png");
               File file = new File(cacheDir, path);
               // The file lock is held across download, fallback read, decode and write, and
               // released on every exit: closeFinally on a throw, close on success.
               FileLockHandle lock = FileLockRegistry.Companion.getInstance(context).lock(file);
               Bitmap bitmap;
               try {
                  download: {
                     byte[] bytes;
                     try {
                        ConcurrentHashMap cache = HttpFetcher.cache;
                        long currentTimeMillis = System.currentTimeMillis();
                        // The URL ends with the current time, so each request URL differs.
                        bytes = HttpFetcher.download(10000, "https://cdn.example/transit/png/routemap_" + cityCode + "_" + languageCode + ".png?t=" + currentTimeMillis);
                     } catch (Exception e) {
                        // Only I/O failures fall back to the cached copy, if there is one
                        if (!(e instanceof IOException) || !file.isFile()) {
                           throw e;
                        }
                        ConcurrentHashMap cache = HttpFetcher.cache;
                        byte[] cached = FileUtils.readBytes(file);
                        bitmap = BitmapFactory.decodeByteArray(cached, 0, cached.length);
                        if (bitmap == null) {
                           throw new IllegalStateException("Unable to decode ranking map");
                        }
                        break download;
                     }
                     // Decoding happens before writing, so bytes that do not decode as an image
                     // never replace the cached file.
                     bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                     if (bitmap == null) {
                        throw new IllegalStateException("Unable to decode ranking map");
                     }
                     File parentFile = file.getParentFile();
                     if (parentFile != null) {
                        // Creates missing subdirectories; without them FileOutputStream would fail
                        // on a fresh cache directory.
                        parentFile.mkdirs();
                     }
                     FileOutputStream stream = new FileOutputStream(file);
                     try {
                        stream.write(bytes);
                     } catch (Throwable e) {
                        SharedHelpers.closeFinally(stream, e);
                        throw e;
                     }
                     stream.close();
                  }
               } catch (Throwable e) {
                  SharedHelpers.closeFinally(lock, e);
                  throw e;
               }
               // Reached from both the fresh download and the fallback's break, so a successful
               // result always releases the lock.
               lock.close();
               return bitmap;
            }
            case 3:
               ResultChecks.throwOnFailure(result);
               // Retries only when payload is non-null and dependency1 is null; job 5 applies the
               // same test before refreshing.
               if ((Integer)this.payload != null && (RetryPolicy)dependency1 == null) {
                  ((RetryHandler)dependency2).retry();
               }
               return unit;
            case 4: {
               ResultChecks.throwOnFailure(result);
               PointerState state = (PointerState)this.payload;
               // The size arrives as one packed long from the MutableState and is passed as is to
               // PointerMath.compute together with the three current int states.
               long size = ((PackedSize)((MutableState)dependency2).getValue()).packedValue;
               PointerLayout layout = ((PointerConfig)dependency1).layout;
               PointerResult pointerResult = PointerMath.compute(state.firstState.getIntValue(), state.secondState.getIntValue(), state.thirdState.getIntValue(), size, layout);
               // Only first and second are written back; the third state is read as input only.
               state.setFirst(pointerResult.first);
               state.setSecond(pointerResult.second);
               return unit;
            }
            case 5:
               ResultChecks.throwOnFailure(result);
               if ((Integer)this.payload != null && (RetryPolicy)dependency1 == null) {
                  ((FlowStateHolder)dependency2).refresh();
               }
               return unit;
            case 6:
               ResultChecks.throwOnFailure(result);
               ((NavStackManager)this.payload).navigate((ScreenTitle)dependency1, (RouteBase)dependency2);
               return unit;
            case 7: {
               ResultChecks.throwOnFailure(result);
               MultiRoleHolder holder = (MultiRoleHolder)this.payload;
               Context context = (Context)holder.context;
               Uri uri = (Uri)dependency1;
               // Opens the Uri read-only; a null descriptor goes to Failures.illegalState.
               ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
               if (descriptor != null) {
                  PdfEngine engine = (PdfEngine)dependency2;
                  DocumentOptions options = new DocumentOptions(1, 0, 1);
                  PdfService service = engine.getService();
                  if (service != null) {
                     // The service returns a status code, which BY_CODE maps to a LoadStatus.
                     LoadStatus status = (LoadStatus)LoadStatus.BY_CODE.get(service.openDocument(descriptor, null));
                     if (status != LoadStatus.SUCCESS) {
                        // On any failed status the descriptor is closed before the error is
                        // raised; ordinal 1 becomes a PasswordException, 2 an illegal-state
                        // failure, 3 a RuntimeException, and any other an unknown-value failure.
                        descriptor.close();
                        int ordinal = status.ordinal();
                        if (ordinal == 1) {
                           throw new PasswordException("Incorrect password");
                        }
                        if (ordinal != 2) {
                           if (ordinal == 3) {
                              throw new RuntimeException("Loading failed");
                           }
                           Failures.unknownValue(status, "Unknown loading status: ");
                        } else {
                           Failures.illegalState("Unable to process the PDF document");
                        }
                     } else {
                        // Optional capabilities; services that lack them keep the defaults
                        try {
                           service.prepare();
                        } catch (UnsupportedOperationException ignored) {
                        }
                        try {
                           featureFlags = service.getFeatureFlags();
                        } catch (UnsupportedOperationException ignored) {
                        }
                        TaskDispatcher dispatcher = (TaskDispatcher)holder.dispatcher;
                        int pageCount = service.getPageCount();
                        // On success the open descriptor is handed to the PdfDocument instead of
                        // being closed, along with the page count and the flags, which stay 0 when
                        // unsupported.
                        outcome = new PdfDocument(uri, engine, descriptor, dispatcher, pageCount, featureFlags, options);
                     }
                  } else {
                     StateErrors.raise("Binder interface not available for loading the document!");
                  }
               } else {
                  Failures.illegalState("Failed to open PDF file");
               }
               return outcome;
            }
            case 8: {
               CharSequence text = (CharSequence)dependency2;
               ResultChecks.throwOnFailure(result);
               TaskScope scope = (TaskScope)this.payload;
               ArrayList list = new ArrayList<>();
               ClassifierHolder holder = (ClassifierHolder)dependency1;
               TextClassifier classifier = (TextClassifier)holder.classifier;
               if (classifier != null) {
                  int length = text.length();
                  // Empty text, text longer than 500 characters or a missing classifier skips
                  // classification and yields an empty list.
                  if (length > 0 && length <= 500) {
                     // Checks for cancellation right before classifyText, so a cancelled scope
                     // stops here instead of classifying.
                     ScopeChecks.ensureActive(scope);
                     TextClassification classification = classifier.classifyText(text, 0, length, LocaleList.getAdjustedDefault());
                     Iterable actions = classification.getActions();
                     if (actions != null) {
                        for (RemoteAction action : (Iterable<RemoteAction>)actions) {
                           CharSequence title = action.getTitle();
                           String label = (String)title;
                           CharSequence contentDescription = action.getContentDescription();
                           // A content description that is not a String becomes null.
                           String description = contentDescription instanceof String ? (String)contentDescription : null;
                           Drawable drawable = action.getIcon().loadDrawable((Context)holder.context);
                           // Each suggestion gets a handler bound to its RemoteAction, along with
                           // the label and the icon loaded with the holder's context.
                           RemoteActionHandler handler = new RemoteActionHandler(holder, action);
                           list.add(new SuggestionItem(label, description, drawable, handler));
                        }
                     }
                  }
               }
               return list;
            }
            default: {
               DialState dialState = (DialState)dependency2;
               DialConfig config = (DialConfig)dependency1;
               ResultChecks.throwOnFailure(result);
               DialHolder holder = (DialHolder)this.payload;
               Boolean initialized = holder.initialized;
               Boolean initializedValue = Boolean.TRUE;
               // areEqual is false for null and FALSE, so the first run only marks the holder
               // initialized and skips the sync; later runs copy hour and minute into the config.
               if (Equality.areEqual(initialized, initializedValue)) {
                  config.setHour(dialState.hourState.getIntValue());
                  int minute = dialState.minuteState.getIntValue();
                  // 60 steps around the dial, starting from the top
                  config.angle = minute * 0.10471976F - 1.5707964F;
                  DialState configState = config.state;
                  configState.setMinute(minute);
                  if (configState.getSelection() == 1) {
                     // When selection is 1 the animated angle is replaced with a fresh animatable
                     // at the new angle.
                     config.animatedAngle = SharedHelpers.animatableOf(config.angle);
                  }
                  StateSnapshot snapshot = SnapshotHelpers.currentSnapshot();
                  if (snapshot != null) {
                     readObserver = snapshot.getReadObserver();
                     outcome = readObserver;
                  }
                  // The minute is rewritten with the snapshot made non-observable, so reading
                  // minuteState here is not recorded; the finally restores the previous snapshot
                  // and read observer even if the write throws.
                  StateSnapshot previous = SnapshotHelpers.makeCurrentNonObservable(snapshot);
                  try {
                     configState.setMinute(configState.minuteState.getIntValue());
                  } finally {
                     SnapshotHelpers.restoreNonObservable(snapshot, previous, readObserver);
                  }
               }
               // Set on every run, the first included, which is what enables the sync on later
               // runs.
               holder.initialized = initializedValue;
               return unit;
            }
         }
      } catch (Throwable error) {
         // sneakyThrow rethrows the original throwable, so checked exceptions such as IOException
         // surface unwrapped.
         throw sneakyThrow(error);
      }
   }

   // Rethrows any throwable unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T)thrown;
   }
}
