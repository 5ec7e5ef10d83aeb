/*
 * An abstract base whose single `state` field holds a different object depending on which
 * constructor built it: a ServiceRuntime, a String, an ArrayList, an ObjectList, a plain Object, a
 * MutableState or a ConcurrentHashMap. Each final helper casts `state` to the one type it works
 * on, so a helper only works on an instance built by the matching constructor; otherwise the cast
 * throws ClassCastException. The runtime accessors serve logging and scheduling callers, and the
 * list helpers build GroupEntry paths or cached item lists. The abstract members declare
 * field-by-number writers and key/value and enter/exit hooks that subclasses implement.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

public abstract class BackendBase implements ComponentHost {
   public Object state;

   /**
    * The ServiceRuntime-casting methods below (flush, the getters and the flag and empty-value
    * accessors) only work on instances built here. The runtime must not be null.
    */
   public BackendBase(ServiceRuntime state) {
      Checks.checkNotNull(state);
      this.state = state;
   }

   /**
    * The failure is only written to the Android log and is never rethrown, so the caller goes on
    * after a logging error.
    */
   public void handleError(RuntimeException error, LogEntry record) {
      Log.e("AbstractAndroidBackend", "Internal logging error", error);
   }

   public void flush() {
      ServiceRuntime engine = (ServiceRuntime) state;
      TaskScheduler scheduler = engine.scheduler;
      // Flushing requires an initialized scheduler. requireInitialized is checked before the
      // scheduler is used.
      ServiceRuntime.requireInitialized(scheduler);
      scheduler.flush();
   }

   /**
    * Stores a String as state. None of the shown helpers cast state to String.
    */
   public BackendBase(String value) {
      state = value;
   }

   public abstract void writeInt32Field(int fieldNumber, int value) throws IOException;

   public abstract void setWriter(LogEntry writer);
   public abstract void writeUInt32Field(int fieldNumber, int value) throws IOException;
   public abstract void writeFixed32Field(int fieldNumber, int value) throws IOException;
   public abstract void writeInt64Field(int fieldNumber, long value) throws IOException;
   public abstract void writeFixed64Field(int fieldNumber, long value) throws IOException;
   public abstract void writeBoolField(int fieldNumber, boolean value) throws IOException;
   public abstract void writeStringField(int fieldNumber, String value) throws IOException;
   public abstract void writeMessageField(int fieldNumber, StorageSecret value) throws IOException;
   public abstract void writeMessageNoTag(StorageSecret value) throws IOException;
   public abstract void writeBytesField(int fieldNumber, byte[] value) throws IOException;
   public abstract void writeGroupNoTag(ProtoMessage value) throws IOException;
   public abstract void writeByteNoTag(byte value) throws IOException;
   public abstract void writeInt32NoTag(int value) throws IOException;
   public abstract void writeFixed32NoTag(int value) throws IOException;
   public abstract void writeUInt32NoTag(int value) throws IOException;
   public abstract void writeInt64NoTag(long value) throws IOException;
   public abstract void writeFixed64NoTag(long value) throws IOException;

   /**
    * The default throws. checkWrittenLength depends on a subclass overriding this for array- or
    * buffer-backed output.
    */
   public int spaceLeft() {
      throw new UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.");
   }

   public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;
   public abstract void writeStringNoTag(String value) throws IOException;

   public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

   public boolean isLoggable(Level level) {
      // Every level is reported loggable.
      return true;
   }

   @Override
   public final FlagProvider getFlagProvider() {
      return ((ServiceRuntime) state).flagProvider;
   }

   @Override
   public final EmptyValue2 getEmptyValue() {
      return ((ServiceRuntime) state).emptyValue;
   }

   @Override
   public final WriterState getWriterState() {
      ServiceRuntime runtime = (ServiceRuntime) state;
      WriterState writer = runtime.writerState;
      // The writer state and the scheduler at 91 go through requireInitialized. The context, flag
      // provider and empty value are returned without that check.
      ServiceRuntime.requireInitialized(writer);
      return writer;
   }

   @Override
   public final TaskScheduler getTaskScheduler() {
      ServiceRuntime runtime = (ServiceRuntime) state;
      TaskScheduler scheduler = runtime.scheduler;
      ServiceRuntime.requireInitialized(scheduler);
      return scheduler;
   }

   @Override
   public final Context getContext() {
      ServiceRuntime runtime = (ServiceRuntime) state;
      Context context = runtime.context;
      return context;
   }

   public void onReset() {
   }

   public void onVisit(TreeVisitor visitor) {
   }

   /**
    * A positive spaceLeft means too little was written and a negative one means too much; exactly
    * zero passes silently. spaceLeft is read a second time only when the first result is not
    * positive.
    */
   public final void checkWrittenLength() {
      if (spaceLeft() > 0) {
         Logger2.stateError("Did not write as much data as expected.");
      } else if (spaceLeft() < 0) {
         Logger2.stateError("Wrote more data than expected.");
      }

   }

   /**
    * Depth-first search of the SourceGroup tree for targetItem, compared by identity. As the
    * recursion unwinds, each group on the found path adds an entry, deepest first. For example,
    * with root containing group A containing the target node, A adds (0, A, target) and then root
    * adds (0, root, A). A group with a null child list counts as a match and records itemCount.
    * Any child that is neither node nor group logs an error and ends this group's search with
    * false.
    */
   public final boolean searchChildren(int itemCount, SourceGroup sourceInfo, Object targetItem) {
      ArrayList children = sourceInfo.children;
      if (children == null) {
         addEntry(itemCount, sourceInfo, null);
         return true;
      } else {
         int size = children.size();

         for (int index = 0; index < size; ++index) {
            Object item = children.get(index);
            if (item instanceof SourceNode) {
               if (item == targetItem) {
                  addEntry(0, sourceInfo, item);
                  return true;
               }
            } else {
               if (!(item instanceof SourceGroup)) {
                  Logger2.errorWithValue(item, "Unexpected child source info ");
                  return false;
               }

               if (searchChildren(itemCount, (SourceGroup) item, targetItem)) {
                  addEntry(0, sourceInfo, item);
                  return true;
               }
            }
         }

         return false;
      }
   }

   /**
    * Appends a GroupEntry holding only index to the ArrayList in state, so this needs the
    * default-kind constructor.
    */
   public final void addEntry(int index, SourceGroup sourceInfo, Object item) {
      GroupEntry entry = new GroupEntry(index, null, null);
      ArrayList list = (ArrayList) state;
      list.add(entry);
   }

   /**
    * Two cache levels. The state ObjectList holds resolved lists per itemCount, and
    * cache.cachedContent holds the measured lists. A hit in the first returns the stored list
    * whatever the timestamp. On a miss, measured content is created and stored if absent, then
    * each Constraints entry is resolved against timestamp into a new list that is cached.
    */
   public final List getOrCreateList(LazyItemCache cache, int itemCount, long timestamp) {
      ObjectList listCache = (ObjectList) state;
      List listResult = (List) listCache.get(itemCount);
      if (listResult != null) {
         return listResult;
      } else {
         ItemSource types = cache.itemSource;
         ObjectList sourceCache = cache.cachedContent;
         List cachedList = (List) sourceCache.get(itemCount);
         if (cachedList == null) {
            Object key = types.keyAt(itemCount);
            Object contentType = types.contentTypeAt(itemCount);
            SuspendFunction2 requester = cache.contentFactory.create(itemCount, key, contentType);
            cachedList = cache.measureScope.measure(requester, key);
            sourceCache.set(itemCount, cachedList);
         }

         int size = cachedList.size();
         ArrayList publicResult = new ArrayList(size);

         for (int index = 0; index < size; ++index) {
            Constraints constraints = (Constraints) cachedList.get(index);
            publicResult.add(constraints.resolve(timestamp));
         }

         listCache.set(itemCount, publicResult);
         return publicResult;
      }
   }

   public final void addNullEntry(int itemCount, Object object, SourceGroup sourceInfo, Object targetItem) {
      // An entry is added only when object equals the Empty marker; any other value adds nothing.
      if (RouteUiKt.equalsNullSafe(object, Empty.marker)) {
         addEntry(itemCount, sourceInfo, null);
      }
   }

   public abstract ActionCallback createState(Job scope);

   public abstract void removeState(Job state);

   public abstract void onEnter();

   public abstract void onExit();

   public abstract void addRange(Job state);

   public abstract Object createValue();

   public abstract Object getKey();

   public abstract Object getValue();

   public abstract void setValue(Object value);

   /**
    * Lock-free get-or-create on the ConcurrentHashMap state. createValue can run in more than one
    * thread at once, but putIfAbsent lets only one value win. A losing thread returns the winner's
    * value and drops its own.
    */
   public final Object getOrCompute(CacheKey key, EntryList entries) {
      ConcurrentHashMap map = (ConcurrentHashMap) state;
      Object existing = map.get(key);
      if (existing != null) {
         return existing;
      } else {
         Object created = createValue();
         Object previous = map.putIfAbsent(key, created);
         if (previous == null) {
            // Only the thread whose value was stored clears the entries, and it clears every index
            // whose entry equals the shared marker.
            int count = entries.size();

            for (int index = 0; index < count; ++index) {
               if (SharedKeys.marker.equals(entries.get(index))) {
                  entries.clearAt(index);
               }
            }

            return created;
         } else {
            return previous;
         }
      }
   }

   public BackendBase() {
   }

   public BackendBase(byte kind) {
      // The kind byte picks the state type. Any value other than 2 to 5, including 0 and 1, gives
      // an ArrayList.
      switch (kind) {
         case 2:
            // touches ObjectLists so its static state is initialized first
            ObjectList shared = ObjectLists.shared;
            this.state = new ObjectList();
            break;
         case 3:
            this.state = new Object();
            break;
         case 4:
            this.state = MutableStates.create(Boolean.FALSE);
            break;
         case 5:
            this.state = new ConcurrentHashMap();
            break;
         default:
            this.state = new ArrayList();
      }

   }
}
