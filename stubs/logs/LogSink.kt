/* Stand-in for the library's log sink, which the int constructor of CachedSettingsLoader provides for kind 2. */
package logs

class LogSink
