// Stand-in for LitePal (org.litepal), which no served registry has: keeps each model class in a
// table of its own in an SQLite database, its fields as text columns. Only the members the app calls.
package org.litepal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {
    private lateinit var database: SQLiteDatabase

    fun initialize(context: Context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null)
    }

    internal fun fields(type: Class<*>): List<Field> =
        type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }

    /** The model's table, made on first use. */
    internal fun table(type: Class<*>): SQLiteDatabase {
        val columns = fields(type).joinToString("") { ", ${it.name} TEXT" }
        database.execSQL("CREATE TABLE IF NOT EXISTS ${type.simpleName} (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        return database
    }

    /** Every saved record, oldest first. */
    fun <T> findAll(type: Class<T>): List<T> {
        val fields = fields(type)
        return table(type).query(type.simpleName, null, null, null, null, null, "id").use { cursor ->
            generateSequence { cursor.takeIf { it.moveToNext() } }.map { row ->
                type.newInstance().also { item -> fields.forEach { it.set(item, row.getString(row.getColumnIndexOrThrow(it.name))) } }
            }.toList()
        }
    }

    /** conditions: a where clause, then its arguments. */
    fun deleteAll(type: Class<*>, vararg conditions: String): Int =
        table(type).delete(type.simpleName, conditions.firstOrNull(), conditions.drop(1).toTypedArray())
}
