/* Stand-in for Crashlytics' file store: the directory its files live in. */
package storage

import java.io.File

class StorageLocation(@JvmField val directory: File)
