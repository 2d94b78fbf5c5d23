/* Stand-in for the library's session details. */
package session

class SessionInfo
