/* Stand-ins for the library's session factory types. */
package factory

import session.SessionInfo

fun interface InstanceFactory {
    fun create(): Any
}

/** A handle on a session. */
class SessionHandle(@JvmField val info: SessionInfo)
