/*
 * Bundles mode-driven instance behaviour with static helpers for ids, byte strings, page sets and
 * descriptor wrappers. The mode byte picks what get and toString return, and the secondary
 * constructor always uses mode 6. Storage is a lazily created CacheRegistry shared through its
 * static instance field. The companion builds ByteString values from hex, text or raw bytes, and
 * chooses a descriptor wrapper from the running SDK level.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.SparseArray
import android.view.View
import com.google.firebase.components.ComponentRegistrar
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Executors

open class Helpers(@JvmField val mode: Byte) : Resizable, Provider2, Lifecycle, Registrar, TimedEntry {

    /**
     * The args are ignored; every instance built this way has mode 6.
     */
    constructor(args: InitArgs) : this(6.toByte())

    // Divides the packed float pair of d by the packed float pair of l.
    override fun scale(l: Long, d: Long): Long {
        val x = Float.fromBits((d shr 32).toInt()) / Float.fromBits((l shr 32).toInt())
        val y = Float.fromBits((d and 0xffffffffL).toInt()) / Float.fromBits((l and 0xffffffffL).toInt())
        // Masking y's bits keeps its sign extension from overwriting x in the high half.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * The first read skips locking once the registry exists; the second read inside the lock on
     * this instance stops two racing callers on the same object from both creating one.
     */
    fun getStorage(context: Context): CacheRegistry {
        val l = CacheRegistry.instance
        if (l == null) {
            return synchronized(this) {
                var tmp = CacheRegistry.instance
                if (tmp == null) {
                    tmp = CacheRegistry(
                        context.filesDir,
                        context.cacheDir
                    )
                    CacheRegistry.instance = tmp
                }
                tmp
            }
        }
        return l
    }

    override fun get(): Any {
        return when(mode.toInt()) {
            // Mode 8 builds a new single-thread executor on each call; every other mode returns
            // Fallback.INSTANCE.
            8 -> ExecutorHolder(Executors.newSingleThreadExecutor(), 2.toByte())
            else -> Fallback.INSTANCE
        }
    }

    /**
     * The rect covers the whole display from the view's resources, not the view's own position or
     * size.
     */
    open fun getViewBounds(view: View, rect: Rect) {
        val displayMetrics = view.resources.displayMetrics
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    /**
     * Order is kept; any element that is not a ComponentInfo makes the cast throw
     * ClassCastException.
     */
    fun ensureComponents(registrar: ComponentRegistrar): List<ComponentInfo> {
        val arrayList = ArrayList<ComponentInfo>()
        for (obj in registrar.getComponents()) {
            var component = obj as ComponentInfo
            val str = component.name
            // Named components are rebuilt with their factory wrapped in a NamedComponentFactory
            // carrying the name and eager turned into 1 or 0; unnamed ones pass through unchanged.
            if (str != null) {
                component = ComponentInfo(
                    str,
                    component.providedTypes,
                    component.dependencies,
                    component.instantiation,
                    if (component.eager) 1 else 0,
                    NamedComponentFactory(str, component, 0.toByte()),
                    component.publishedEvents
                )
            }
            arrayList.add(component)
        }
        return arrayList
    }

    suspend fun collectAll(list: List<Any>, source: Source) {
        val callbacks = ArrayList<suspend () -> Unit>()
        // The callbacks list is handed to CollectCallbacks through source.execute and then run in
        // list order.
        source.execute(CollectCallbacks(list, callbacks, null, 1.toByte()))
        val failure = ValueHolder4()
        // Every callback runs; later failures are attached to the first one.
        for (callback in callbacks) {
            try {
                callback()
            } catch (th: Throwable) {
                if (failure.value == null) {
                    failure.value = th
                } else {
                    (failure.value as Throwable).addSuppressed(th)
                }
            }
        }
        // Example: if the second and third callbacks throw, the second's exception is rethrown
        // with the third suppressed inside it.
        val error = failure.value as Throwable?
        if (error != null) {
            throw error
        }
    }

    override fun toString(): String {
        // Only mode 26 builds the custom label, with the hash code in hexadecimal.
        if (mode.toInt() != 26) {
            return super.toString()
        }
        return "CreationExtras.Key@" + hashCode().toString(16) + "<" + ClassInfo.of(
            Bundle::class.java
        ).label() + ">"
    }

    companion object {
        @JvmStatic
        fun wrapDescriptor(descriptor: ParcelFileDescriptor, s: String?): FileDescriptorPool {
            // SDK 35 and up uses PdfDocumentWrapper, SDK 30 to 34 needs extension level 13 for
            // SdkDescriptorWrapper, and everything else falls back to the legacy wrapper, which
            // drops the string; a null string becomes empty.
            return if (Build.VERSION.SDK_INT >= 35) {
                PdfDocumentWrapper(descriptor, s ?: "")
            } else if (Build.VERSION.SDK_INT >= 30 && SdkExtensionLevel.current() >= 13) {
                SdkDescriptorWrapper(descriptor, s ?: "")
            } else {
                LegacyDescriptorWrapper(descriptor)
            }
        }

        @JvmStatic
        fun buildPageSet(list: List<PageEntry?>): PageSet? {
            val sparseArray = SparseArray<Any>()
            for (entry in list) {
                if (entry != null) {
                    // Null entries are skipped, and for a repeated key the later entry replaces
                    // the earlier one.
                    sparseArray.put(entry.key, ParcelShapeUtils.toSerializableShapes(entry))
                }
            }
            // A list that is empty or all null yields no page set.
            if (sparseArray.size() == 0) {
                return null
            }
            val holder = TaggedHolder(sparseArray, 15.toByte())
            val endpoints = holder.computeEndpoints()
            val chosen = ListUtils.elementOrNull(list) as PageEntry?
            val flag = if (chosen != null) chosen.config.flag else false
            return PageSet(
                holder,
                EndpointSpec(endpoints.start as Endpoint, flag),
                EndpointSpec(endpoints.end as Endpoint, flag),
                false,
                16
            )
        }

        @JvmStatic
        fun generateId(): String {
            val uuid = UUID.randomUUID()
            // The 17th byte is spare room: byte 0 moves there and is replaced by its low four bits
            // with the high nibble set to 7, so 0xA3 becomes 0x73.
            val wrap = ByteBuffer.wrap(ByteArray(17))
            wrap.putLong(uuid.mostSignificantBits)
            wrap.putLong(uuid.leastSignificantBits)
            val array = wrap.array()
            array[16] = array[0]
            array[0] = (((array[16].toInt() and 15) or 112).toByte())
            // Flags 11 select URL-safe, unwrapped, unpadded Base64; 17 bytes encode to 23
            // characters, and the first 22 are kept.
            return String(
                Base64.encode(array, 11),
                Charset.defaultCharset()
            ).substring(0, 22)
        }

        @JvmStatic
        fun hexToBytes(str: String): ByteString? {
            if (str.length % 2 == 0) {
                val bytes = ByteArray(str.length / 2)
                for (i in bytes.indices) {
                    // Digit pair i sits at 2i and 2i + 1 with the first as the high nibble, so
                    // "1f" gives 1 × 16 + 15 = 31.
                    bytes[i] = ((CoroutineLaunch.decodeHexDigit(str[i shl 1]) shl 4) + CoroutineLaunch.decodeHexDigit(str[(i shl 1) + 1])).toByte()
                }
                return ByteString(bytes)
            }
            // An odd-length string is reported through Errors.illegalArgument and null is
            // returned.
            Errors.illegalArgument("Unexpected hex string: " + str)
            return null
        }

        @JvmStatic
        fun fromString(q: String): ByteString {
            val result = ByteString(q.toByteArray(TextEncoding.charset))
            result.cachedString = q
            return result
        }

        @JvmStatic
        fun fromBytes(bs: ByteArray): ByteString {
            val codePointCount = bs.size
            // The range is the whole array: offset 0 and a count equal to its length.
            Bounds.checkRange(bs.size.toLong(), 0L, codePointCount.toLong())
            return ByteString(ArrayUtils.copyRange(bs, 0, codePointCount))
        }
    }
}
