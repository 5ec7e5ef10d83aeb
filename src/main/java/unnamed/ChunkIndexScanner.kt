/*
 * Walks a slot table as a resumable generator, passing each filled slot's value to the scope in
 * order and writing its index to the sink first. Each metadata long packs eight one-byte slot
 * markers, read from the low byte up, and a byte below 128 marks a filled slot. The first call to
 * s starts at group 0. emit saves the position and suspends, and the next call to s resumes at the
 * slot after it.
 */
package unnamed

class ChunkIndexScanner(val table: hq2, val sink: td1, lf: lf0?) : hl3(2, lf), pc1 {
    /**
     * The saved cursor from emit; s reads it only once started is true.
     */
    var metadata: LongArray? = null
    var lastIndex: Int = 0
    var group: Int = 0
    var bitCount: Int = 0
    var bit: Int = 0
    var word: Long = 0L
    var started: Boolean = false
    var scope: lf0? = null

    override fun f(p1: Any?, p2: Any?): Any? {
        val k = p1 as k34
        return (q(p2 as lf0?, k) as ChunkIndexScanner).s(cy4.a)
    }

    override fun q(lf: lf0?, p2: Any?): lf0 {
        val scanner = ChunkIndexScanner(table, sink, lf)
        scanner.scope = p2 as lf0?
        return scanner
    }

    override fun s(result: Any?): Any? {
        if (started) {
            val meta = metadata!!
            val last = lastIndex
            val groupIndex = group
            val count = bitCount
            var bits = word
            var slot = bit
            km1.K(result)
            // continue with the slots after the one yielded last
            do {
                bits = bits shr 8
                if (++slot >= count) {
                    // Only a full group that is not the last moves the scan to the next group; a
                    // count of 7 means the last group is done.
                    if (count == 8 && groupIndex != last) {
                        return scanGroups(meta, last, groupIndex + 1)
                    }
                    return cy4.a
                }
            } while ((bits and 255L) >= 128L)
            return emit(meta, last, groupIndex, bits, count, slot)
        }
        km1.K(result)
        val meta: LongArray = table.p.a
        // Index of the last group; a metadata array shorter than two longs yields nothing.
        val last = meta.size - 2
        if (last < 0) {
            return cy4.a
        }
        return scanGroups(meta, last, 0)
    }

    private fun scanGroups(meta: LongArray, last: Int, start: Int): Any? {
        var groupIndex = start
        while (true) {
            var bits = meta[groupIndex]
            // a group whose slots are all empty or deleted is skipped whole
            if (bits.inv() shl 7 and bits and -9187201950435737472L != -9187201950435737472L) {
                // the last group holds only 7 usable slots
                val count = 8 - ((groupIndex - last).inv() ushr 31)
                for (slot in 0 until count) {
                    if ((bits and 255L) < 128L) {
                        return emit(meta, last, groupIndex, bits, count, slot)
                    }
                    bits = bits shr 8
                }
                if (count != 8) {
                    return cy4.a
                }
            }
            if (groupIndex == last) {
                return cy4.a
            }
            groupIndex++
        }
    }

    private fun emit(meta: LongArray, last: Int, groupIndex: Int, bits: Long, count: Int, slot: Int): Any? {
        // Each group covers eight slots, so group 2 slot 5 gives index 21.
        val index = (groupIndex shl 3) + slot
        sink.p = index
        val value = table.p.b[index]
        metadata = meta
        lastIndex = last
        group = groupIndex
        word = bits
        bitCount = count
        bit = slot
        started = true
        (scope as k34).b(this, value)
        return xg0.COROUTINE_SUSPENDED
    }
}
