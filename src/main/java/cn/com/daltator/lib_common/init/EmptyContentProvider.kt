/*
 * Gives ContentProvider subclasses no-op data operations. Queries and type lookups return null,
 * insert returns no Uri, and delete and update report zero rows, so a subclass only has to supply
 * onCreate.
 */
package cn.com.daltator.lib_common.init

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * @description contentProvider空实现
 */
abstract class EmptyContentProvider : ContentProvider() {

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? {
        // Callers get a null cursor, not an empty result set.
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int {
        // Zero tells the caller that no rows were affected.
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int {
        return 0
    }
}
