/*
 * Keeps the deal's picked images as LiveData. Each add publishes a new list with the uri appended,
 * and observers see the whole list.
 */
package com.tellerel.core.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DealViewModel : ViewModel() {
    val images = MutableLiveData<List<Uri>>(emptyList())

    fun addImage(uri: Uri) {
        images.value = images.value.orEmpty() + uri
    }
}
