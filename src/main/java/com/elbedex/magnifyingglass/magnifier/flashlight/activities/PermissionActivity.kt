package com.elbedex.magnifyingglass.magnifier.flashlight.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityPermissionBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.checkPermission
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.permissionDialog

/**
 * Asks for the permissions that checkPermission() checks; once all are granted, opens home.
 */
class PermissionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPermissionBinding

    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.isNotEmpty() && granted.values.all { it }) openHome() else permissionDialog()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.allowBtn.setOnClickListener {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    // Request code 100 is the return from the app's settings, opened by permissionDialog().
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && checkPermission(this)) openHome()
    }

    private fun openHome() {
        startActivity(Intent(this, IndexActivity::class.java))
        finish()
    }
}
