/*
 * Stand-ins for the measurement SDK's internal expression functions (no public artifact): a named
 * function and its argument-count check.
 */
package com.google.android.gms.internal.measurement

class NamedFunction(@JvmField val name: String)

object Arguments {
    @JvmStatic
    fun checkCount(name: String, count: Int, args: List<*>) {
        if (args.size != count) {
            throw IllegalArgumentException("$name operation requires $count parameters found ${args.size}")
        }
    }
}
