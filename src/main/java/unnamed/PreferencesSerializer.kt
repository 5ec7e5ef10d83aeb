/*
 * Serves several unrelated roles, and its variant byte decides only the text of toString and which
 * executor createExecutorService picks. It turns a preference map into a preferences document and
 * back: read maps each stored value case to a typed entry, and write maps each runtime type back
 * to a value before streaming the document. It also places items centered, converts PDF stamp
 * annotations into page results, reads permission request results, and gates logging under the
 * FirebaseCrashlytics tag. The companion holds preset instances built with fixed variants, a
 * lazily created shared instance, and route map path building from the current route session.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.pdf.component.PdfPagePathObject
import android.graphics.pdf.component.StampAnnotation
import android.net.Uri
import android.util.Log
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor

/**
 * The variant is set once at construction and never changes.
 */
class PreferencesSerializer(@JvmField val variant: Byte) : Visitor, FlagHolder, Provider2, NestedScrollDispatcher, StreamSerializer, DrawableSizer, Sized, Lookup, Reader, Pooled {

  /**
   * With no argument, the variant is 29.
   */
  constructor() : this(29) {
    SizedBuffer(16)
    val emptyLongs = LongArrays.EMPTY
    EntryList()
  }

  override val unspecifiedSize: Long
    get() = 9205357640488583168L

  override fun createDefault(): Any {
    return ValueSerializer(true)
  }

  /**
   * The preset instances are created eagerly when the companion is first touched, each with its
   * own variant byte.
   */
  companion object {
    @JvmField
    var instance: PreferencesSerializer? = null

    @JvmField val SERIALIZER_1 = PreferencesSerializer(1)
    @JvmField val SHARED_LOGGER = Logger2(8)
    @JvmField val SERIALIZER_3 = PreferencesSerializer(3)
    @JvmField val SERIALIZER_4 = PreferencesSerializer(4)
    @JvmField val SERIALIZER_5 = PreferencesSerializer(5)
    @JvmField val SERIALIZER_6 = PreferencesSerializer(6)
    @JvmField val DEFAULT_DIRECTION = LayoutDir.Ltr
    @JvmField val DEFAULT_SCALE = DensityPair(1.0f, 1.0f)
    @JvmField val SERIALIZER_7 = PreferencesSerializer(7)
    @JvmField val SERIALIZER_8 = PreferencesSerializer(8)
    @JvmField val NAN_RECT = RectF2(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
    @JvmField val SERIALIZER_10 = PreferencesSerializer(10)
    @JvmField val SERIALIZER_11 = PreferencesSerializer(11)
    @JvmField val SERIALIZER_12 = PreferencesSerializer(12)
    @JvmField val SERIALIZER_13 = PreferencesSerializer(13)
    @JvmField val SERIALIZER_14 = PreferencesSerializer(14)
    @JvmField val SERIALIZER_15 = PreferencesSerializer(15)
    @JvmField val SERIALIZER_16 = PreferencesSerializer(16)
    @JvmField val SERIALIZER_17 = PreferencesSerializer(17)
    @JvmField val SERIALIZER_18 = PreferencesSerializer(18)
    @JvmField val SERIALIZER_19 = PreferencesSerializer(19)
    @JvmField val THROW_HELPERS_9 = ThrowHelpers(9)
    @JvmField val THROW_HELPERS_10 = ThrowHelpers(10)
    @JvmField val THROW_HELPERS_11 = ThrowHelpers(11)
    @JvmField val THROW_HELPERS_12 = ThrowHelpers(12)
    @JvmField val SERIALIZER_21 = PreferencesSerializer(21)
    @JvmField val SERIALIZER_22 = PreferencesSerializer(22)
    @JvmField val CONSTANTS = ConstantsHolder()

    /**
     * Returns the first City whose key equals name exactly, or null when none matches.
     */
    @JvmStatic
    fun findByName(name: String): City? {
      return City.entries.find { it.key == name }
    }

    /**
     * Synchronized, so concurrent first calls create only one variant-0 instance. The instance
     * field is public and writable, so a value stored there directly is returned as is.
     */
    @JvmStatic
    @Synchronized
    fun getInstance(): PreferencesSerializer {
      var current = instance
      if (current == null) {
        current = PreferencesSerializer(0)
        instance = current
      }
      return current
    }

    /**
     * Builds a relative path from the current session's route type, city, route id and language.
     * For example, a route type named BUS, city key x, file key x, route id 12, language code en
     * and compact true give "bus/x/12/routemap_x_en_d.pdf". Without compact, the "_d" part is left
     * out.
     */
    @JvmStatic
    fun routeMapFileName(compact: Boolean): String {
      val city = RouteSession.current().city
      val route = RouteSession.current().route
      val lang = RouteSession.current().language
      val pdfType = if (compact) "_d" else ""
      val name = StringFormat.builderOf("routemap_", city.fileKey, "_", lang.code, pdfType).append(".pdf").toString()
      // Locale.ROOT keeps the directory name the same whatever the device locale is.
      val dirName = route.type.name.lowercase(Locale.ROOT)
      return StringFormat.appendAll(StringFormat.builderOf(dirName, "/", city.key, "/", route.id), "/", name)
    }
  }

  override fun visit(event: Event) {
    event.clear()
  }

  /**
   * Centers the items in the total size without reversing them. Results go into outPositions.
   */
  override fun measure(density: DensityConverter, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
    Alignment2.placeCentered(totalSize, sizes, outPositions, false)
  }

  override fun getFontScale(): Float = 0.0f

  override fun getDensity(): DensityConverter = DEFAULT_SCALE

  /**
   * Emits a box of default size drawn by a callback that wraps the drawable. The restart group key
   * must stay the same across calls so the composer can match this group.
   */
  fun renderDrawable(drawable: Drawable, modifier: UiComposer, i: Int) {
    modifier.startRestartGroup(257732500);
    // Bit 4 marks a changed drawable and bit 2 an unchanged one. With i = 0 and the same drawable,
    // i1 = 2 and (i1 and 3) == 2, so shouldExecute gets false and the body may be skipped.
    val i1: Int = i or if (modifier.changed(drawable)) 4 else 2
    if (modifier.shouldExecute(i1 and 1, (i1 and 3) != 2)) {
      val base = ShareDefaults.withSize(ModifierCompanion.EMPTY, LayoutDefaults.DEFAULT_SIZE)
      val changed = modifier.changed(drawable)
      var remembered = modifier.rememberedValue()
      // The draw callback is built again only when the drawable changed or nothing was remembered
      // yet, so it survives recompositions with the same drawable.
      if (changed || remembered === ComposeLocals.EMPTY) {
        remembered = DrawableCallback(drawable, 28)
        modifier.updateRememberedValue(remembered)
      }
      ComposeHelper.emitBox(ComposeFactory.drawWith(base, remembered as ActionCallback), modifier, 0)
    } else {
      modifier.skipToGroupEnd()
    }
    // A non-null scope gets a callback holding this instance, the drawable and the original flags,
    // so the same call can be run again later.
    val scope = modifier.endRestartGroup()
    if (scope != null) {
      scope.block = RecomposeCallback(this, drawable, i, 5)
    }
  }

  override fun getLayoutDirection(): LayoutDir {
    return DEFAULT_DIRECTION
  }

  /**
   * Never reports a match, whatever the arguments.
   */
  override fun matchesNone(first: Any?, second: Any?): Boolean {
    return false;
  }

  /**
   * Matches only the same object reference. Two equal but distinct objects do not match.
   */
  override fun matches(first: Any?, second: Any?): Boolean {
    return first === second
  }

  /**
   * Centers the items either way; any direction other than Ltr passes true to placeCentered
   * instead of false.
   */
  override fun dispatchScroll(density: DensityConverter, totalSize: Int, sizes: IntArray, direction: LayoutDir, outPositions: IntArray) {
    if (direction == LayoutDir.Ltr) {
      Alignment2.placeCentered(totalSize, sizes, outPositions, false)
      return
    }
    Alignment2.placeCentered(totalSize, sizes, outPositions, true)
  }

  /**
   * args[0] must be an Int page number; otherwise an invalid-argument error is logged and null is
   * returned. Each object in the stamp is flattened from its path into an item with its fill color
   * and stroke width.
   */
  override fun convertStampAnnotation(annotationObject: Any?, args: Array<Any?>): Any? {
    val annotation = annotationObject as StampAnnotation
    if (args.isNotEmpty() && args[0] is Int) {
      val list = ArrayList<Any>()
      for (`object` in annotation.objects) {
        if (`object` is PdfPagePathObject) {
          val pathObject = `object` as PdfPagePathObject
          val path = pathObject.toPath()
          val list1 = ArrayUtil.flattenPath(path)
          list.add(ItemListParcelable(pathObject.fillColor, pathObject.strokeWidth, list1))
        } else {
          // A single object of another kind is reported and makes the whole conversion return
          // null. Items already built are dropped.
          ThrowHelpers.reportUnsupported(StringFormat.concat3("PdfPageObject :: ", `object`.javaClass.simpleName, " is not supported!"))
          return null
        }
      }
      // Throws NullPointerException if the annotation has no bounds.
      return PdfPageResult(args[0] as Int, Objects.requireNonNull(annotation.bounds), list)
    }
    Logger2.invalidArgument("First parameter is required to be pagenum.")
    return null
  }

  /**
   * A parse failure is wrapped in ProtoException with the cause kept. The result is a new
   * ValueSerializer over an insertion-ordered copy of the entries.
   */
  override fun read(stream: FileInputStream): Any? {
    val document: PreferencesDocument
    try {
      document = PreferencesDocument.parseFrom(stream)
    } catch (e: ParseException) {
      throw ProtoException("Unable to parse preferences proto.", e)
    }
    val pairs = arrayOfNulls<PreferencePair>(0)
    val preferences = ValueSerializer(false)
    val pairsCopy = pairs.copyOf(0)
    // checkNotFrozen runs before any set on the working map.
    preferences.checkNotFrozen()
    if (pairsCopy.isNotEmpty()) {
      val first = pairsCopy[0]
      throw NullPointerException()
    }
    val map = document.getPreferencesMap()
    for ((key, value1) in map) {
      key as String
      val value = value1 as PreferenceValue
      val valueCase = value.getValueCase()
      // A value case of 0 means no value and becomes -1, which throws. Other cases are mapped
      // through ValueCaseMap.CASES to the type numbers handled below.
      when (if (valueCase == 0) -1 else ValueCaseMap.CASES[StringFormat.caseIndex(valueCase)]) {
        -1 -> throw ProtoException("Value case is null.", null)

        1 -> {
          val prefKey = PreferenceKey<Any>(key)
          val a = value.getBoolean()
          preferences.set(prefKey, a)
        }

        2 -> {
          val prefKey = PreferenceKey<Any>(key)
          val a = value.getFloat()
          preferences.set(prefKey, a)
        }

        3 -> {
          val prefKey = PreferenceKey<Any>(key)
          val a = value.getDouble()
          preferences.set(prefKey, a)
        }

        4 -> {
          val prefKey = PreferenceKey<Any>(key)
          val a = value.getInteger()
          preferences.set(prefKey, a)
        }

        5 -> {
          val prefKey = PreferenceKey<Any>(key)
          val a = value.getLong()
          preferences.set(prefKey, a)
        }

        6 -> {
          val prefKey = PreferenceKey<Any>(key)
          val a = value.getString()
          preferences.set(prefKey, a)
        }

        7 -> {
          val prefKey = PreferenceKey<Any>(key)
          // The stored strings are turned into a Set before they are stored.
          val a = value.getStringSet().getStrings()
          preferences.set(prefKey, CollectionUtil.toSet(a))
        }

        8 -> {
          val prefKey = PreferenceKey<Any>(key)
          val block = value.getBytes()
          val size = block.size()
          val bytes: ByteArray
          // Empty byte blocks share one empty array; any other block is copied into a new array of
          // the same size.
          if (size == 0) {
            bytes = ProtoInternal.EMPTY_BYTES
          } else {
            bytes = ByteArray(size)
            block.copyTo(size, bytes)
          }
          preferences.set(prefKey, bytes)
        }

        9 -> {
          // Case 9 also throws rather than skipping the entry.
          throw ProtoException("Value not set.", null)
        }

        else -> {
          // An unknown case logs and returns null for the whole document, dropping entries already
          // read.
          AppLogger.unexpectedCase();
          return null
        }
      }
    }
    val map1 = preferences.asMap()
    return ValueSerializer(LinkedHashMap(map1), true)
  }

  @Throws(IOException::class)
  override fun write(data: Any?, output: CodedStream) {
    val oldMap = (data as ValueSerializer).asMap()
    val documentBuilder = PreferencesDocument.newBuilder()
    for ((oldKey, value) in oldMap) {
      oldKey as PreferenceKey<*>
      val keyName = oldKey.name
      val preferenceValue: PreferenceValue
      if (value is Boolean) {
          val valueBuilder = PreferenceValue.newBuilder()
          valueBuilder.copyOnWrite()
          (valueBuilder.instance as PreferenceValue).setBoolean(value)
          preferenceValue = valueBuilder.build() as PreferenceValue
      } else if (value is Float) {
          val valueBuilder = PreferenceValue.newBuilder()
          valueBuilder.copyOnWrite()
          (valueBuilder.instance as PreferenceValue).setFloat(value)
          preferenceValue = valueBuilder.build() as PreferenceValue
      } else if (value is Double) {
          val valueBuilder = PreferenceValue.newBuilder()
          valueBuilder.copyOnWrite()
          (valueBuilder.instance as PreferenceValue).setDouble(value)
          preferenceValue = valueBuilder.build() as PreferenceValue
      } else if (value is Int) {
          val valueBuilder = PreferenceValue.newBuilder()
          valueBuilder.copyOnWrite()
          (valueBuilder.instance as PreferenceValue).setInteger(value)
          preferenceValue = valueBuilder.build() as PreferenceValue
      } else if (value is Long) {
          val valueBuilder = PreferenceValue.newBuilder()
          valueBuilder.copyOnWrite()
          (valueBuilder.instance as PreferenceValue).setLong(value)
          preferenceValue = valueBuilder.build() as PreferenceValue
      } else if (value is String) {
          val valueBuilder = PreferenceValue.newBuilder()
          valueBuilder.copyOnWrite()
          (valueBuilder.instance as PreferenceValue).setString(value)
          preferenceValue = valueBuilder.build() as PreferenceValue
      } else if (value is Set<*>) {
          val valueBuilder = PreferenceValue.newBuilder()
          val setBuilder = StringSet.newBuilder()
          val iterable = value as Iterable<*>
          setBuilder.copyOnWrite()
          (setBuilder.instance as StringSet).addAllStrings(iterable)
          valueBuilder.copyOnWrite()
          (valueBuilder.instance as PreferenceValue).setStringSet(setBuilder.build() as StringSet)
          preferenceValue = valueBuilder.build() as PreferenceValue
      } else if (value is ByteArray) {
          val valueBuilder = PreferenceValue.newBuilder()
          // Copies the whole array, from offset 0 to its full length.
          val block = ByteBlock.copyFrom(value, 0, value.size)
          valueBuilder.copyOnWrite()
          (valueBuilder.instance as PreferenceValue).setBytes(block)
          preferenceValue = valueBuilder.build() as PreferenceValue
      } else {
        Logger2.illegalState("PreferencesSerializer does not support type: " + value!!.javaClass.name)
        return
      }
      documentBuilder.copyOnWrite()
      (documentBuilder.instance as PreferencesDocument).getMutablePreferencesMap().put(keyName, preferenceValue)
    }
    val document = documentBuilder.build() as PreferencesDocument
    var size: Int = document.serializedSize(null)
    val logger = CodedWriter.LOGGER
    // The write buffer is the serialized size capped at 4096 bytes. A 10000-byte document gets a
    // 4096-byte buffer, and a 100-byte document gets a 100-byte one.
    val bufferSize = if (size > 4096) 4096 else size
    val writer = CodedWriter(output, bufferSize)
    document.writeTo(writer)
    // Bytes still held in the buffer after writeTo are flushed to the output here.
    if (writer.position > 0) {
      writer.flushBuffer()
    }
  }

  /**
   * Runs an image fetch of kind 1 on the IO dispatcher, then loads and checks the returned Uri
   * through a holder bound to the application context.
   */
  suspend fun resolveUri(context: Context, source: String?): Any? {
    val defaultDispatcher = DispatcherRegistry.DEFAULT
    val result = CoroutineLaunch.runOn(IoDispatcher, MetroImageFetch(context, source, null, 1))
    // The fetch result must be a Uri, or this cast throws ClassCastException.
    val uri = result as Uri
    val applicationContext = context.getApplicationContext()
    val ioDefaultDispatcher = DispatcherRegistry.DEFAULT
    val holder = MultiRoleHolder(applicationContext, IoDispatcher)
    return holder.loadUriAndCheck(uri)
  }

  /**
   * Runs an image fetch of kind 0 on the IO dispatcher and discards its result.
   */
  suspend fun launchSuspend(context: Context, source: String?): Unit {
    val defaultDispatcher = DispatcherRegistry.DEFAULT
    val dispatcher = IoDispatcher
    val metroImageFetch = MetroImageFetch(context, source, null, 0)
    CoroutineLaunch.runOn(dispatcher, metroImageFetch)
  }

  override fun createExecutorService(locator: ServiceLocator): Any {
    // Variant 7 takes the executor registered under PrimaryQualifier; every other variant takes
    // the one under FallbackQualifier.
    return when (variant.toInt()) {
      7 -> {
          val o = locator.get(ClassPairKey(PrimaryQualifier::class.java, Executor::class.java))
        ExecutorHolder(o as Executor)
      }

      else -> {
          val o = locator.get(ClassPairKey(FallbackQualifier::class.java, Executor::class.java))
        ExecutorHolder(o as Executor)
      }
    }
  }

  override fun toString(): String {
    // The two fixed names match the identity check in matches and the centering in measure.
    return when (variant.toInt()) {
      18 -> "ReferentialEqualityPolicy"
      28 -> "Arrangement#Center"
      else -> super.toString()
    }
  }

  /**
   * Only a result code of -1 with an intent is read; anything else returns an empty map. Each
   * grant code of 0 counts as granted, and permissions are paired with grants in order. For
   * example, permissions [A, B] with codes [0, -1] give A to true and B to false.
   */
  fun parsePermissionResult(intent: Intent?, i: Int): Any {
    if (i == -1 && intent != null) {
      val stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
      val intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
      if (intArrayExtra != null && stringArrayExtra != null) {
        val list = ArrayList<Boolean>(intArrayExtra.size)
        for (i1 in intArrayExtra) {
          list.add(i1 == 0)
        }
        val permissions = ArrayUtils.nonNullList(stringArrayExtra)
        val permissionIterator = permissions.iterator()
        val grantIterator = list.iterator()
        val pairs = ArrayList<KeyValuePair>(Math.min(CollectionSizes.sizeOrDefault(permissions, 10), CollectionSizes.sizeOrDefault(list, 10)))
        // Pairing stops at the shorter of the two arrays, so extra names or codes are ignored.
        while (permissionIterator.hasNext() && grantIterator.hasNext()) {
          val permission = permissionIterator.next()
          val granted = grantIterator.next()
          pairs.add(KeyValuePair(permission, granted))
        }
        return JsonFieldReader.toMap(pairs)
      }
    }
    return EmptyMaps.EMPTY;
  }

  fun logVerbose(msg: String) {
    if (isLoggable(2)) {
      Log.v("FirebaseCrashlytics", msg, null)
    }
  }

  fun logDebug(msg: String) {
    if (isLoggable(3)) {
      Log.d("FirebaseCrashlytics", msg, null)
    }
  }

  fun logWarning(msg: String, e: Exception?) {
    if (isLoggable(5)) {
      Log.w("FirebaseCrashlytics", msg, e)
    }
  }

  /**
   * Levels of Log.INFO or above always pass. Verbose and debug pass only when Log.isLoggable
   * allows them for the tag.
   */
  fun isLoggable(logLevel: Int): Boolean {
    return (Log.INFO <= logLevel || Log.isLoggable("FirebaseCrashlytics", logLevel))
  }
}
