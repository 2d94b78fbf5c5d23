/* Stand-ins for DivKit's list and value validators and its error logger (DivKit is not served). */
package validation

import errors.ReportedError

fun interface ListValidator<T> {
    fun isValid(list: List<T>): Boolean
}

fun interface ValueValidator<T> {
    fun isValueValid(value: T): Boolean
}

class ErrorReporting {
    fun interface Logger {
        fun log(error: ReportedError)
    }
}
