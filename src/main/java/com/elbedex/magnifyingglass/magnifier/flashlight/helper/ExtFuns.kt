/*
 * Lets any Context show text in a short-duration toast with one call.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.helper

import android.content.Context
import android.widget.Toast

//toast message
fun Context.showToast(text:String){
    Toast.makeText(this,text,Toast.LENGTH_SHORT).show()

}
