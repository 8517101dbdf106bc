package app.core

import app.headers.HeadersBuilder
import com.google.android.gms.tasks.OnFailureListener
import java.io.EOFException
import okio.BufferedSource

/**
 * Bit set made of 64-bit words chained through [next]. Depending on [mode] the object
 * instead reads header lines from a [BufferedSource] or records a value on failure.
 */
class BitSet64 : OnFailureListener {
	@JvmField
	val mode: Int

	@JvmField
	var bits: Long = 0

	@JvmField
	var next: Any? = null

	constructor(source: BufferedSource) {
		mode = 1
		next = source
		// Remaining number of bytes that header lines may use.
		bits = 262144L
	}

	constructor(mode: Int) {
		this.mode = mode
		when (mode) {
			2 -> bits = 0L
			else -> {}
		}
	}

	/**
	 * Words are added lazily, so reading or setting a high bit allocates words up to it.
	 */
	fun ensureNext() {
		if ((next as BitSet64?) == null) next = BitSet64(2)
	}

	/**
	 * n must be non-negative. Bit n lives in word n / 64, so getBit(130) reads bit 2 of the third
	 * word.
	 */
	fun getBit(n: Int): Boolean {
		if (n >= 64) {
			ensureNext()
			return (next as BitSet64).getBit(n - 64)
		} else {
			return (bits and (1L shl n)) != 0L
		}
	}

	fun clearBit(n: Int) {
		if (n >= 64) {
			val nextSet = next as BitSet64?
			nextSet?.clearBit(n - 64)
		} else {
			bits = bits and (1L shl n).inv()
		}
	}

	fun clearAll() {
		bits = 0
		val nextSet = next as BitSet64?
		nextSet?.clearAll()
	}

	fun setBit(n: Int) {
		if (n >= 64) {
			ensureNext()
			(next as BitSet64).setBit(n - 64)
		} else {
			bits = bits or (1L shl n)
		}
	}

	fun insertBit(i: Int, v: Boolean) {
		if (i >= 64) {
			ensureNext()
			(next as BitSet64).insertBit(i - 64, v)
		} else {
			val current = bits
			// The top bit is saved first because the shift below drops it.
			val lastOne = (current and Long.MIN_VALUE) != 0L
			val mask = (1L shl i) - 1
			// shift the bits from i upwards by one
			bits = ((current and mask.inv()) shl 1) or (current and mask)
			if (v) setBit(i) else clearBit(i)

			// the bit shifted out of this word moves into the next one
			if (lastOne || (next as BitSet64?) != null) {
				ensureNext()
				(next as BitSet64).insertBit(0, lastOne)
			}
		}
	}

	fun removeBit(i: Int): Boolean {
		if (i >= 64) {
			ensureNext()
			return (next as BitSet64).removeBit(i - 64)
		}

		val bit = 1L shl i
		val current = bits
		val value = (current and bit) != 0L
		val cleared = current and bit.inv()
		bits = cleared
		val belowMask = bit - 1
		// keep the bits below i and shift the bits above it down by one
		bits = (cleared and belowMask) or
				// Bit 0 of the masked value is always 0, so the rotation puts a 0 into bit 63. The
				// next word's lowest bit then fills it.
				java.lang.Long.rotateRight(belowMask.inv() and cleared, 1)

		val nextSet = next as BitSet64?
		if (nextSet != null) {
			// the lowest bit of the next word moves into bit 63
			if (nextSet.getBit(0))
				setBit(63)
			(next as BitSet64).removeBit(0)
		}
		return value
	}

	/**
	 * Counts set bits at positions below n. For bits 1011 and n = 2 the result is 2.
	 */
	fun countBitsBelow(n: Int): Int {
		val nextSet = next as BitSet64?
		if (nextSet == null) {
			if (n >= 64) return java.lang.Long.bitCount(bits)
			return java.lang.Long.bitCount(bits and ((1L shl n) - 1))
		}
		if (n < 64) return java.lang.Long.bitCount(bits and ((1L shl n) - 1))
		val countAbove = nextSet.countBitsBelow(n - 64)
		return java.lang.Long.bitCount(bits) + countAbove
	}

	// Reads "name:value" lines until an empty line, with [bits] as the remaining byte limit.
	@Throws(EOFException::class)
	fun readHeaders(): okhttp3.Headers {
		val builder = HeadersBuilder(1)
		while (true) {
			val line = (next as BufferedSource).readUtf8LineStrict(bits)
			bits -= line.length.toLong()
			if (line.length == 0) {
				return builder.build()
			}
			// The search starts at index 1, so a leading colon is not the separator. ":a:b" gives
			// name ":a" and value "b". Values are not trimmed.
			val colon = line.indexOf(':', 1)
			if (colon != -1) {
				val name = line.substring(0, colon)
				val value = line.substring(colon + 1)
				builder.add(name, value)
				continue
			}
			// A line that only has a leading colon gets an empty name. A line with no colon is
			// added whole as the value with an empty name.
			if (line[0] == ':') {
				builder.add("", line.substring(1))
				continue
			}
			builder.add("", line)
		}
	}

	/**
	 * next must be a SyncState here, and bits is the value recorded.
	 */
	override fun onFailure(e: Exception) {
		(next as SyncState).lastFailure.set(bits)
	}

	override fun toString(): String {
		return when (mode) {
			// Prints the highest word first, with words separated by "xx".
			2 -> if ((next as BitSet64?) == null) java.lang.Long.toBinaryString(bits)
			else (next as BitSet64).toString() + "xx" + java.lang.Long.toBinaryString(bits)
			else -> super.toString()
		}
	}
}
