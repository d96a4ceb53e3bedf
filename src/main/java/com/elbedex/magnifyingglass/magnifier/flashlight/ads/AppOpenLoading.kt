/*
 * Full-screen white dialog that shows the app-open loading layout over an Activity. Its dismiss
 * only closes it while it is showing and the activity is not finishing, and any exception during
 * closing is caught.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.elbedex.magnifyingglass.magnifier.flashlight.R

class AppOpenLoading(private val context: Activity) :
    Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_app_open_loading)
        window?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER)
        window?.setBackgroundDrawable(
            ColorDrawable(Color.WHITE)/*Background color*/
        )
        // Match-parent in both directions makes the dialog cover the screen instead of sizing to
        // its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun dismiss() {
        try {
            // Closing is skipped once the activity is finishing, so the dialog is not dismissed
            // while its activity is going away.
            if(isShowing && !context.isFinishing){
                super.dismiss()
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
