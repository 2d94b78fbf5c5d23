/* Stand-in for DivKit's reported parsing error (DivKit is not served). */
package errors

open class ReportedError(message: String?) : Exception(message)
