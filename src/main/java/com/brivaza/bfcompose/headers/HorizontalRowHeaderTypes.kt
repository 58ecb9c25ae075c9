/*
 * Stores a set of header options as one Long bit mask. Membership and count queries expand that
 * Long into a BitSet on each call, and the list constructor builds the mask through the same
 * BitSet route.
 */
package com.brivaza.bfcompose.headers

import java.util.BitSet

class HorizontalRowHeaderTypes {
    val rawValue: Long

    constructor(rawValue: Long) {
        this.rawValue = rawValue
    }

    constructor(options: List<Option>) {
        val bitmask = BitSet()
        options.forEach { option ->
            bitmask.set(option.bit.toInt())
        }
        // [Refresh, Search] sets bits 0 and 2, giving 1 + 4 = 5. An empty list gives 0, and a
        // repeated option sets its bit once.
        rawValue = convert(bitmask)
    }

    fun contains(option: Option): Boolean {
        val bitset: BitSet = convert(rawValue)
        return bitset[option.bit.toInt()]
    }

    fun containsAny(options: List<Option>): Boolean {
        val bitset: BitSet = convert(rawValue)
        return options.any { bitset[it.bit.toInt()] }
    }

    fun size(): Int {
        val bitset: BitSet = convert(rawValue)

        // Counts only bits that match a declared Option, so higher bits are ignored: rawValue 13
        // has bits 0, 2 and 3 set and gives 2.
        return Option.values().filter { option ->
            bitset[option.bit.toInt()]
        }.size
    }

    // Expands a bit mask into a BitSet, lowest bit first.
    private fun convert(from: Long): BitSet {
        var remaining = from
        var index = 0
        val bitSet = BitSet()

        while (remaining != 0L) {
            if (remaining % 2 != 0L) {
                bitSet.set(index)
            }
            ++index
            // ushr shifts in zeros, so a negative mask still reaches zero within 64 passes.
            remaining = remaining ushr 1
        }

        return bitSet
    }

    private fun convert(bits: BitSet): Long {
        var value = 0L

        for (i in 0 until bits.length()) {
            value += if (bits[i]) (1L shl i) else 0L
        }

        return value
    }

    // Each value is the index of the option's bit in rawValue.
    enum class Option(val bit: Long) {
        Refresh(0L),
        ViewAll(1L),
        Search(2L),
    }
}
