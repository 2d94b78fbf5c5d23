/* Stand-in for the library's wrapper of a provided list. */
package app.settings

class ListHolder(@JvmField val list: List<*>)
