/* Stand-in for the ads SDK's ad formats. */
package adformat

enum class AdFormatType { BANNER }
