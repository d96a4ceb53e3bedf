/*
 * Top-level extension helpers for a camera screen and the screens around it. They cover the
 * exposure slider and photo capture into an app media folder, store, email, share and web intents,
 * preferences and a subscription flag, connectivity checks, click debouncing, toasts and dialogs,
 * the interstitial ad flow, and a Play update check. takePhoto gets its target folder from
 * getOutputDirectory. showInterstitialAd and showLoadingDialog share the global myDialog: the ad
 * path shows it, waits 2 s, and goes on only if it is still showing. shortToast likewise keeps the
 * last toast in the global toast so that it can be replaced.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.InterstitialAdMain
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.SharedPref

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Pattern for photo file names; the millisecond field keeps two captures in the same second from
 * colliding, and takePhoto formats with Locale.US so the digits stay ASCII whatever the device
 * locale.
 */
const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
const val imageFilesPath = "/storage/emulated/0/Android/media/com.elbedex.magnifyingglass.magnifier.flashlight/"
/**
 * Single shared loading dialog; each showLoadingDialog call replaces it, and the delayed check in
 * showInterstitialAd reads it, so it holds an Activity-bound Dialog between calls.
 */
var myDialog: Dialog? = null

/**
 * Ties the slider to the camera's exposure compensation in index units, from the camera's lower to
 * upper index, starting at the current index.
 */
fun Slider.setup(camera: Camera) = with(camera.cameraInfo.exposureState) {
    // Without exposure compensation the range is 0 to 0, which a slider cannot hold, so it keeps
    // its layout range and is disabled.
    isEnabled = isExposureCompensationSupported
    if (!isEnabled) return@with
    value = exposureCompensationIndex.toFloat()
    valueFrom = exposureCompensationRange.lower.toFloat()
    valueTo = exposureCompensationRange.upper.toFloat()
    // Slider values are floats and the camera takes whole indices, so a drag to 2.6 sets index 3.
    addOnChangeListener(Slider.OnChangeListener { _, value, _ ->
        camera.cameraControl.setExposureCompensationIndex(value.roundToInt())
    })
    // The label shows EV rather than the index, for example index -3 with a step of 1/3 reads
    // "-1.00"; String.format uses the default locale, so the decimal mark may be a comma.
    setLabelFormatter(LabelFormatter { value: Float ->
        val realIndex = value * exposureCompensationStep.toFloat()
        String.format("%.2f", realIndex)
    })
}

/**
 * Does nothing when no ImageCapture is bound. Otherwise it saves one JPEG named by the current
 * time, toasts on success and only logs failures.
 */
fun Activity.takePhoto(imageCapture: ImageCapture?) {
    imageCapture?:return

    val photoFile = File(getOutputDirectory(), SimpleDateFormat(FILENAME_FORMAT, Locale.US)
        .format(System.currentTimeMillis()) + ".jpg")

    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

    imageCapture.takePicture(
        outputOptions,
        ContextCompat.getMainExecutor(this),
        object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                Toast.makeText(this@takePhoto, this@takePhoto.getString(R.string.photo_capture_msg), Toast.LENGTH_SHORT).show()
            }

            override fun onError(exc: ImageCaptureException) {
                Log.e("ImageCaptureException", "Photo capture failed: ${exc.message}", exc)
            }
        })
}

/**
 * Uses the first external media volume plus a folder named by app_name. The mkdirs result is
 * ignored and exists() decides, so the result falls back to internal filesDir when there is no
 * volume or the folder could not be made.
 */
fun Activity.getOutputDirectory(): File {
    val mediaDir = externalMediaDirs.firstOrNull()?.let {
        File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
    }
    return if (mediaDir != null && mediaDir.exists())
        mediaDir else filesDir
}

/**
 * The market: scheme needs a store app; without one the ActivityNotFoundException is caught and a
 * toast is shown instead of a crash.
 */
fun Activity.rateUs() {
    val uri: Uri = Uri.parse("market://details?id=$packageName")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
    }
}

/**
 * Fills recipient, subject and body on a send intent and wraps it in a chooser; the launch is not
 * wrapped in a try block.
 */
fun Activity.sendEmail() {
    val intent = Intent(Intent.ACTION_SEND)
    val data = Uri.parse("mailto:")
    intent.data = data
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@support.example"))
    intent.putExtra(Intent.EXTRA_SUBJECT, "Magnifying Glass")
    intent.putExtra(Intent.EXTRA_TEXT, "Tell us which issues you are facing using Magnifying Glass App?")
    startActivity(Intent.createChooser(intent, "Send Email"))
}

/**
 * Builds the text from the recommendation line plus the store link, and trimIndent drops the
 * leading and trailing blank lines; any exception while launching is swallowed, so a failure shows
 * nothing.
 */
fun Context.shareApp() {
    try {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, "Magnifying Glass ")
        var shareMessage = "\nLet me recommend you this application\n\n"
        shareMessage = ("\n                " +
                "${shareMessage}https://play.google.com/store/apps/details?id=com.elbedex.magnifyingglass.magnifier.flashlight                \n                ")
            .trimIndent()
        share.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(share, "choose one"))
    } catch (e: Exception) {
    }
}

/**
 * Every caller gets the same private preferences file, "mySharedPrefs".
 */
fun Context.getMyPreferences(): SharedPreferences {
    return getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE)
}

/**
 * Inline so the lambda costs nothing; it runs with the Editor as receiver, as in prefs.editPrefs {
 * putBoolean("k", true) }, and apply() updates memory at once and writes to disk in the
 * background.
 */
inline fun SharedPreferences.editPrefs(editor: SharedPreferences.Editor.() -> Unit) {
    val editPrefs = edit()
    editor(editPrefs)
    editPrefs.apply()
}

/**
 * True only when camera, read-storage and write-storage are all granted; one denial makes it
 * false.
 */
fun Activity.checkPermission(): Boolean {
    return (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED)
}

fun Context.changeImg(idImg: Int, imageView: ImageView) {
    Glide.with(this).load(idImg).into(imageView)
}

/**
 * On API 23 and up it needs an active network with Wi-Fi or cellular transport, so a network with
 * only another transport counts as offline; older versions use the deprecated isConnected flag.
 */
fun Context.isInternetAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        )
    } else {
        @Suppress("DEPRECATION") val networkInfo =
            connectivityManager.activeNetworkInfo ?: return false
        @Suppress("DEPRECATION") return networkInfo.isConnected
    }
}

fun View.beVisible() {
    this.visibility = View.VISIBLE
}

fun View.beGone() {
    this.visibility = View.GONE
}

/**
 * Writes the subscription flag under "KeyIsSubscribed"; isAlreadyPurchased reads it back,
 * defaulting to false when it was never written.
 */
fun updateSubscriptionStatus(context: Context,value: Boolean){
    SharedPref(context).putBoolean("KeyIsSubscribed",value)
}

fun Context.isAlreadyPurchased(): Boolean {
    return SharedPref(this).getBoolean("KeyIsSubscribed",false)
}

/**
 * lastClickTime is captured per call, so each view has its own timer. The first click always
 * passes because elapsedRealtime is far past 1200 ms. With clicks at 5000 and 5800 ms the second
 * is dropped; because the stamp is taken after action returns, the window starts when the action
 * ends.
 */
fun View.setSafeOnClickListener(debounceTime: Long = 1200L, action: () -> Unit) {
    var lastClickTime: Long = 0
    this.setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return@setOnClickListener
        else action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

fun Context.showToast(msg: String){
    Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
}

/**
 * Blocks clicks for 1500 ms. The Handler uses the caller's Looper, so it must be called on a
 * Looper thread such as main, and it holds the view until it runs.
 */
fun Context.disableMultiClick(view: View) {
    view.isClickable = false
    Handler(Looper.myLooper()!!).postDelayed(
        { view.isClickable = true },
        1500
    )
}

/**
 * When no app resolves the URL, nothing happens rather than a failed launch.
 */
fun Activity.openWebLink(url: String) {
    val uri = Uri.parse(url)
    val goWeb = Intent(Intent.ACTION_VIEW, uri)
    val chooser = Intent.createChooser(goWeb, "Choose Your Browser")
    if (goWeb.resolveActivity(packageManager) != null) {
        startActivity(chooser)
    }
}

/**
 * Inflates the loading layout with no parent into a fullscreen, non-cancelable dialog, so Back
 * cannot close it.
 */
fun Activity.showLoadingDialog(): Dialog? {
    val layoutInflater: LayoutInflater = LayoutInflater.from(this)
    val customLayout: View = layoutInflater.inflate(
        R.layout.layout_app_open_loading,
        null
    )
    // Each call dismisses the previous dialog, then creates a new fullscreen one in the shared
    // `myDialog`, which `showInterstitialAd` checks later.
    myDialog?.dismiss()
    myDialog = Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    myDialog!!.setContentView(customLayout)
    myDialog?.setCancelable(false)
    if (myDialog?.isShowing == false) {
        myDialog?.show()
    }
    return myDialog
}

/**
 * Offline, onAction runs at once and no ad is shown. Online, the loading dialog shows, and after
 * 2000 ms the dialog is dismissed, onAction runs and the ad is requested. If something dismissed
 * the shared dialog in those 2 s, none of these runs.
 */
fun showInterstitialAd(activity: Activity, onAction: () -> Unit){
    if (activity.isInternetAvailable()) {
        activity.showLoadingDialog()
        Handler(Looper.getMainLooper()).postDelayed({
            if (myDialog?.isShowing == true) {
                myDialog?.dismiss()
                onAction()
                activity.showInterstitial()
            }
        }, 2000)
    } else{
        onAction()
    }
}

// Open system settings for permission
@Suppress("DEPRECATION")
fun Activity.openSettingsForPermission() {
    // The package: URI selects this app's details page; the result returns to onActivityResult
    // with request code 100.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri: Uri = Uri.parse("package:" + this.packageName)
    intent.data = uri
    this.startActivityForResult(intent, 100)
}

// Asks the user to grant the permissions in the app settings
fun Activity.permissionDialog() {
    // Ok leads to the app settings page and Cancel only dismisses; with cancelable false, a tap
    // outside or Back cannot close it.
    AlertDialog.Builder(this)
        .setTitle("Permission")
        .setMessage("You need to allow access permissions")
        .setPositiveButton("Ok") { _, _ ->
            openSettingsForPermission()
        }
        .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog?.dismiss()
        }
        .setCancelable(false)
        .create()
        .show()
}

/**
 * Holds the last toast so that shortToast cancels it first; rapid messages replace each other
 * instead of queuing.
 */
var toast: Toast? = null
fun Context.shortToast(msg: String) {
    toast?.cancel()
    toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT).apply {
        show()
    }
}

/**
 * Called by showInterstitialAd after onAction has run.
 */
fun Activity.showInterstitial(){
    InterstitialAdMain
        .getInstance().showMainInterstitialAd(this@showInterstitial)
}

// The screens call these as plain functions with the context first.
@JvmName("isInternetAvailableOf") fun isInternetAvailable(context: Context) = context.isInternetAvailable()
@JvmName("isAlreadyPurchasedOf") fun isAlreadyPurchased(context: Context) = context.isAlreadyPurchased()
@JvmName("checkPermissionOf") fun checkPermission(activity: Activity) = activity.checkPermission()
@JvmName("rateUsOf") fun rateUs(activity: Activity) = activity.rateUs()
@JvmName("sendEmailOf") fun sendEmail(activity: Activity) = activity.sendEmail()
@JvmName("shareAppOf") fun shareApp(context: Context) = context.shareApp()
@JvmName("disableMultiClickOf") fun disableMultiClick(context: Context, view: View) = context.disableMultiClick(view)
@JvmName("openWebLinkOf") fun openWebLink(activity: Activity, url: String) = activity.openWebLink(url)

// Asks Play's in-app update service for a newer version and offers it on a Snackbar over view.
// Where the service is absent the task fails, and nothing is shown.
fun checkUpdate(view: View) {
    val manager = AppUpdateManagerFactory.create(view.context)
    // Only the success path is handled, and the offer appears only when an update is available and
    // the flexible type is allowed.
    manager.appUpdateInfo.addOnSuccessListener { info ->
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            Snackbar.make(view, R.string.update_available, Snackbar.LENGTH_LONG)
                .setAction(R.string.update) {
                    // The view's context must be an Activity, since it is cast for the update
                    // flow.
                    manager.startUpdateFlow(info, view.context as Activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
                }.show()
        }
    }
}
