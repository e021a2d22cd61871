// Stand-in for LitePal's model base class (org.litepal.crud): save() adds the record as a new row.
package org.litepal.crud

import android.content.ContentValues
import org.litepal.LitePal

abstract class LitePalSupport {
    /**
     * Always inserts a new row here; LitePal updates a record already saved.
     */
    fun save(): Boolean {
        val values = ContentValues()
        LitePal.fields(javaClass).forEach { values.put(it.name, it.get(this)?.toString()) }
        return LitePal.table(javaClass).insert(javaClass.simpleName, null, values) != -1L
    }
}
