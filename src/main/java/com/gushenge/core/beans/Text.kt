package com.gushenge.core.beans

import org.litepal.crud.LitePalSupport

/** One search-history record. */
class Text(var name: String = "") : LitePalSupport()
