/* Stand-in for the library's provider of scoped values (a list). */
package scope

fun interface ScopeHolder {
    fun get(): Any?
}
