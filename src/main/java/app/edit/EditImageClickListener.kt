/*
 * Routes clicks by kind: kind 0 passes a list row click to an item callback, and any other kind
 * opens an image in the crop screen. For kind 0, rows at or past the header count report a
 * position shifted by that count, while header rows clear the items instead. Otherwise the click
 * logs an analytics event when the device is online, starts cropping into a new cache file, and
 * then reports the holder's position.
 */
package app.edit

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.edit.BaseListAdapter.ItemClickListener
import app.shared.MovieAdapter
import app.shared.MovieAdapter.MovieViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.yalantis.ucrop.UCrop
import java.io.File

class EditImageClickListener(val payload: Any?, val target: RecyclerView.Adapter<*>?, val controller: Any?, val kind: Int) : View.OnClickListener {
	override fun onClick(view: View?) {
		when (kind) {
			0 -> {
				// Item rows report their position relative to the first row after the header.
				val holder = payload as BindingViewHolder<*, *>?
				val owner = target as BaseListAdapter<*, *>
				val callback = controller as ItemClickListener<Any>
				// With one header, adapter position 3 is reported as item position 2.
				if (holder!!.adapterPosition >= owner.headerCount) {
					val value = owner.getItem(holder!!.adapterPosition)
					// Invoke on click callback
					callback.onItemClick(
						holder!!.adapterPosition - owner.headerCount,
						value
					); return
				}
				if (holder!!.adapterPosition < owner.headerCount) {
					// Invoke on header item click callback
					callback.onItemsCleared()
				}
			}
			else -> {
				// Open the image in the cropper.
				val path = payload as String
				val path1 = target as MovieAdapter
				val viewHolder = controller as MovieViewHolder
				val mImageUri = Uri.parse(path)
				val context = path1.context
				try {
					val cm =
						context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
					val activeNetwork = cm?.activeNetworkInfo
					// Any exception from the network check or event logging is caught, so the crop
					// screen still opens.
					val isConnected = activeNetwork != null && activeNetwork.isConnected
					if (isConnected) {
						// Initialize the tracker instance
						val o_fba = FirebaseAnalytics.getInstance(context)
						val bundle = Bundle()
						o_fba.logEvent("Edit-Image-Clicked", bundle)
					}
				} catch (ex: Exception) {
					ex.message
				}
				// The millisecond timestamp gives each crop a fresh output file name in the cache
				// directory.
				val filename = System.currentTimeMillis().toString() + ".jpg"
				val destinationUri = Uri.fromFile(File(context.getCacheDir(), filename))
				val uCrop = UCrop.of(mImageUri, destinationUri)
				val options = UCrop.Options()
				options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
				// Quality 100 keeps the JPEG output at the highest quality setting.
				options.setCompressionQuality(100)
				options.setHideBottomControls(false)
				options.setFreeStyleCropEnabled(false)
				options.setBrightnessEnabled(true)
				options.setContrastEnabled(true)
				options.setSaturationEnabled(true)
				options.setSharpnessEnabled(false)
				uCrop.withOptions(options).start(path1.activity!!)
				// The click is reported only after the crop screen has been started.
				val publicId = viewHolder.adapterPosition
				path1.Clicklistner.onItemClick(publicId)
			}
		}
	}
}
