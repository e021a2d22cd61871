// Stand-in for EasyPhotos' picked photo (see EasyPhotos.kt).
package com.huantansheng.easyphotos.models.album.entity

import android.net.Uri

class Photo(val uri: Uri)
