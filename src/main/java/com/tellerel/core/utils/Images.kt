package com.tellerel.core.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** The address of one of this app's resources, e.g. a drawable. */
fun Fragment.resourceUri(resId: Int): Uri = Uri.parse("android.resource://${requireContext().packageName}/$resId")

/** Opens images[position] in the system's image viewer. */
fun Fragment.previewImages(images: List<Uri>, position: Int) =
    startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(images[position], "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
