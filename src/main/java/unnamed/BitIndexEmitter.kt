/*
 * Sends numbers from a bit source to a consumer in a fixed order. The explicit indices go first,
 * then base + i for each set bit i of bitsHigh, then base + 64 + i for each set bit of bits.
 */
package unnamed

suspend fun emitSetBits(source: BitSource, consumer: BitConsumer) {
  val bits = source.bits
  val base = source.base
  val bitsHigh = source.bitsHigh
  val indices = source.indices
  if (indices != null) {
    for (element in indices) {
      consumer.emit(element)
    }
  }
  if (bitsHigh != 0L) {
    for (i in 0..63) {
      if (((1L shl i) and bitsHigh) != 0L) {
        consumer.emit(base + i)
      }
    }
  }
  if (bits == 0L) {
    return
  }
  // For example, with base 100 and only bit 3 of bits set, the consumer receives 167.
  for (i in 0..63) {
    if ((1L shl i and bits) != 0L) {
      consumer.emit(base + i + 64L)
    }
  }
}
