/*
 * One search-history entry, saved by LitePal with its name as a column.
 */
package com.gushenge.core.beans

import org.litepal.crud.LitePalSupport

class Text(var name: String = "") : LitePalSupport()
