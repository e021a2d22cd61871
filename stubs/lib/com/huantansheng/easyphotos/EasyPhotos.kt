// Stand-in for the EasyPhotos picker (com.huantansheng.easyphotos), which no served registry has:
// no album screen of its own; it hands back the newest images in the device's MediaStore, at most
// the count asked for.
package com.huantansheng.easyphotos

import android.content.ContentUris
import android.provider.MediaStore.Images.Media
import androidx.fragment.app.Fragment
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo

interface ImageEngine

object EasyPhotos {
    fun createAlbum(fragment: Fragment, isShowCamera: Boolean, engine: ImageEngine) = AlbumBuilder(fragment)
}

class AlbumBuilder(private val fragment: Fragment) {
    private var count = 1

    fun setCount(count: Int) = apply { this.count = count }

    fun setFileProviderAuthority(authority: String) = this

    fun start(callback: SelectCallback) {
        val photos = ArrayList<Photo>()
        fragment.requireContext().contentResolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(Media._ID), null, null, Media.DATE_ADDED + " DESC")?.use {
            while (photos.size < count && it.moveToNext()) photos.add(Photo(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, it.getLong(0))))
        }
        callback.onResult(photos, false)
    }
}
