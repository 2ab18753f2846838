/*
 * Shared helpers for the app's screens. Images load through Glide with a progress view that is
 * hidden whether the load succeeds or fails. Network throwables become localized toasts, and links
 * open in a browser or the store. A payment sheet is built whose results pass through
 * handlePaymentResult, so only completed payments reach the caller. Camera use runs from the
 * permission checks to openCamera, which creates an empty private file with createImageFile and
 * hands it to the camera app through a FileProvider content URI.
 */
package com.aldetra.dokanjomla.utils

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.aldetra.dokanjomla.R
import com.beldedor.android.sdk.PaymentConfig
import com.beldedor.android.sdk.PaymentResult
import com.beldedor.android.sdk.PaymentSheet
import com.beldedor.android.sdk.payment.models.Payment

import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Loads a drawable that is already in memory, rather than a URL. On error the launcher icon is
 * shown instead.
 */
fun setImageWithProgressInAdapterFromRes(
    context: Context,
    drawable: Drawable,
    mTargetImageView: ImageView,
    mProgressBar: View,
) {
    GlideApp
        .with(context)
        .load(drawable)
        .fitCenter()
        .error(R.mipmap.ic_launcher)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                mProgressBar.visibility = View.GONE
                // Returning false lets Glide still put the resource or the error drawable into the
                // view; the listener only hides the progress view.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                mProgressBar.visibility = View.GONE
                return false
            }
        })
        .into(mTargetImageView)
}

/**
 * Same flow as the resource variant, but the model is a string loaded by Glide.
 */
fun setImageWithProgressInAdapter(
    context: Context, image: String?, mTargetImageView: ImageView, mProgressBar: View,
) {

    GlideApp
        .with(context)
        .load(image)
        .error(R.mipmap.ic_launcher)
        .fitCenter()
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                mProgressBar.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                mProgressBar.visibility = View.GONE
                return false
            }
        })
        .into(mTargetImageView)
}

fun hideKeyboard(activity: Activity) {
    val imm : InputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view: View? = activity.currentFocus
    // With nothing focused, a new unattached View is created so the calls below have a receiver.
    // Its window token is null, so there is no focused window for the hide call to act on.
    view = view ?: View(activity)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}

fun handleNetworkError(mActivity: Activity, t: Throwable) {
    Log.d("handleNetworkError", "handleNetworkError: $t")
    // The three network types are unrelated, so the order of the branches doesn't change which one
    // matches. For example, a failed DNS lookup throws UnknownHostException and shows the
    // unreachable-server message. The toasts use the application instance's context, and the !!
    // throws if that instance is null, while the text comes from the activity's resources.
    when (t) {
        is ConnectException -> {
            Toast.makeText(
                DukanApp.getDukanInstance()!!.applicationContext,
                mActivity.getString(R.string.msg_connect_app_to_server),
                Toast.LENGTH_LONG
            ).show()
        }
        is SocketTimeoutException -> {
            Toast.makeText(
                DukanApp.getDukanInstance()!!.applicationContext,
                mActivity.getString(R.string.msg_check_network_connection),
                Toast.LENGTH_LONG
            ).show()
        }
        is UnknownHostException -> {
            Toast.makeText(
                DukanApp.getDukanInstance()!!.applicationContext,
                mActivity.getString(R.string.error_server_unreachable),
                Toast.LENGTH_LONG
            ).show()
        }
        else -> {
            Toast.makeText(
                DukanApp.getDukanInstance()!!.applicationContext,
                mActivity.getString(R.string.msg_some_error_happens),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

/**
 * Wraps the string in a new Editable, so it can be given to APIs that take an Editable.
 */
fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}

fun openBrowser(mActivity: Activity, url: String) {
    val urlPreFix = if (!url.startsWith("http://") && !url.startsWith("https://"))
        "https://" + url
    else
        url
    mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlPreFix)))
}

fun ComponentActivity.showPaymentGateWay(
    amount: Int,
    orderId: String,
    callBack: (payment: Payment) -> Unit,
): PaymentSheet {
    // The amount is passed through unchanged in SAR. The description joins a localized label with
    // the mobile number stored in the "Pref" preferences, or an empty string if none is saved. The
    // order id travels in metadata so it stays with the payment.
    val paymentConfig = PaymentConfig(
        amount = amount,
        currency = "SAR",
        description = "${getString(R.string.text_payment_for_user)} ${
            getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("Pref_Mobile_Number", "")
        }",
        publishableApiKey = "YOUR_BELDEDOR_PUBLISHABLE_KEY",
        metadata = mapOf("order_id" to orderId),
        apple_pay = false,
        manual = false,
    )
    // The sheet is only built here; the caller has to present it, and the callback runs only for
    // completed payments. A failed sheet is told to the user in the provider's words.
    return PaymentSheet(this, { paymentResult ->
        if (paymentResult is PaymentResult.Failed) Toast.makeText(this, paymentResult.error.message, Toast.LENGTH_LONG).show()
        // Completed results are passed to callBack through handlePaymentResult. Any other result
        // ends there.
        handlePaymentResult(paymentResult) { payment ->
            Log.d("showPaymentGateWay", "paymentSheet: $payment")
            callBack(payment)
        }
    }, paymentConfig)
}

/**
 * Sends a completed payment to callBack. A failure is only logged with its stack trace, a cancel
 * does nothing, and any other result has no effect.
 */
fun handlePaymentResult(
    result: PaymentResult,
    callBack: (payment: Payment) -> Unit,
) {
    Log.d("handlePaymentResult", "handlePaymentResult: $result")
    when (result) {
        is PaymentResult.Completed -> {
            callBack(result.payment)
        }
        is PaymentResult.Failed -> {
            Log.d(
                "handlePaymentResult",
                "handlePaymentResult: ${result.error} ${result.error.message}  " +
                        "${result.error.localizedMessage}  " +
                        "${result.error.cause}  " +
                        "${result.error}"
            )
            result.error.printStackTrace()
        }
        is PaymentResult.Canceled -> {

        }
        else -> {
            result.toString()
        }
    }
}

fun openStoreDetailPage(mActivity : Activity){
    try {
        // The market: URI opens the store app. If no app handles it, the catch falls back to the
        // store's web page, and if that also has no handler the exception propagates.
        mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.aldetra.dokanjomla")))
    } catch (e: ActivityNotFoundException) {
        mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.aldetra.dokanjomla")))
    }
}

fun isCameraPermissionNeeded(mActivity: Activity): Boolean {
    // Returns true when the camera permission is not yet granted, meaning it still has to be
    // requested.
    return ContextCompat.checkSelfPermission(
        mActivity.applicationContext, Manifest.permission.CAMERA
    ) != PackageManager.PERMISSION_GRANTED
}

fun showAndRequestCameraDialog(mActivity: Activity?) {
    // The result arrives in onRequestPermissionsResult with request code REQUEST_CAMERA_PERMISSION.
    ActivityCompat.requestPermissions(
        mActivity!!,
        arrayOf(Manifest.permission.CAMERA),
        AppConstants.REQUEST_CAMERA_PERMISSION
    )
}

fun shouldShowCameraPermissionDialog(mActivity: Activity?): Boolean {
    // Returns true when the system recommends showing an explanation before asking again, which is
    // typically the case after an earlier denial.
    return ActivityCompat.shouldShowRequestPermissionRationale(
        mActivity!!, Manifest.permission.CAMERA
    )
}

/**
 * Returns the photo's "file:" path, or an empty string if no app can capture images or the file
 * can't be created. The result comes back to the fragment, not the activity.
 */
fun openCamera(fragment: Fragment, activity: Activity): String {
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // resolveActivity returns null when no app handles the capture intent, which skips the block
    // and returns "".
    takePictureIntent.resolveActivity(activity.packageManager)?.run {
        // Create the File where the photo should go

        val photoFile: File = try {
            createImageFile(activity)
        } catch (ex: IOException) {
            // Because run is inline, this return leaves openCamera itself, not just the block.
            return ""
        }

        // The authority must match a FileProvider declared by the app, and the files directory
        // must be among its shared paths. Otherwise getUriForFile throws IllegalArgumentException.
        val cameraImageUri = FileProvider.getUriForFile(
            activity.applicationContext,
            "com.aldetra.dokanjomla.provider",
            photoFile
        )

        // The "file:" path is what the caller keeps to find the photo after the REQUEST_TAKE_PHOTO result; the
        // camera app itself gets only the content URI.
        val path = "file:${photoFile.absolutePath}"

        // Hand the camera app the file to write the photo into
        takePictureIntent.putExtra(
            MediaStore.EXTRA_OUTPUT, cameraImageUri
        )
        fragment.startActivityForResult(
            takePictureIntent, AppConstants.REQUEST_TAKE_PHOTO
        )
        return path
    }
    return ""
}

@Throws(IOException::class)
fun createImageFile(mActivity: Activity): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale("en")).format(Date())
    val imageFileName = "JPEG_${timeStamp}_"
    val storageDir: File = mActivity.filesDir
    // createTempFile adds random characters between the prefix and ".jpg", so two calls in the
    // same second still get distinct files. The file is created empty in the app's internal files
    // directory, and the camera app writes into it.
    return File.createTempFile(imageFileName, ".jpg", storageDir)
}

fun isReceiveNotificationPermissionGranted(mActivity: Activity): Boolean {
    // Returns true only when notification posting is currently granted.
    return ContextCompat.checkSelfPermission(
        mActivity.applicationContext, Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED
}
