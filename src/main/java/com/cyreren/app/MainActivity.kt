package com.cyreren.app

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.location.tracking.TrackingRestorer
import app.diary.ui.DiaryViewModel
import app.nav.AppContent
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    val viewModel: DiaryViewModel by viewModels()

    private var permissionFlowStarted = false
    private lateinit var foregroundPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var backgroundPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both launchers are registered in onCreate because registerForActivityResult must be
        // called before the activity is started. The flow moves on to the background step only
        // when fine or coarse location was granted; otherwise it ends with tracking off.
        foregroundPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { granted ->
            if (granted[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                granted[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            ) requestBackgroundLocation() else permissionFlowStarted = false
        }

        backgroundPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            // Only a flow begun by requestLocationPermissions enables tracking; the flag is
            // cleared so a later result does not enable it again.
            // A refused background location leaves tracking off.
            if (permissionFlowStarted) {
                if (granted) viewModel.setTracking(true, application)
                permissionFlowStarted = false
            }
        }

        handleDeepLink(intent)

        setContent(AppContent(this, 2))
        // Tracking that was on before the app was closed or the phone restarted starts again.
        lifecycleScope.launch { TrackingRestorer(applicationContext).restore() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replace the stored intent so getIntent() returns this one.
        setIntent(intent)
        handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent?) {
        intent ?: return
        val uri: Uri = intent.data ?: return
        if (uri.scheme == "aitodiary" && uri.host == "signin") {
            val token = uri.getQueryParameter("token")
                ?.takeIf { it.isNotBlank() } ?: return
            // Clear the link so handling this same intent again returns early.
            intent.data = null
            val vm = viewModel
            // Only start a sign-in for a token that differs from the last one handled.
            if (token.isNotBlank() && token != vm.lastSignInToken) {
                vm.lastSignInToken = token
                vm.viewModelScope.launch { vm.signInWithToken(token) }
            }
        }
    }

    fun requestBackgroundLocation() {
        // Background location is a separate runtime permission from API 29; on older versions, or
        // once granted, tracking is enabled directly if the flow was started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            backgroundPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else if (permissionFlowStarted) {
            val vm = viewModel
            val app = vm.getApplication<Application>()
            vm.viewModelScope.launch { vm.setTracking(true, app) }
            permissionFlowStarted = false
        }
    }

    companion object {
        /**
         * Starts the location-permission flow: the foreground permissions first, then
         * background location.
         */
        @JvmStatic
        fun requestLocationPermissions(activity: MainActivity) {
            // Set before any request so the result callbacks know to enable tracking.
            activity.permissionFlowStarted = true
            val needed = mutableListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            // POST_NOTIFICATIONS is API 33+.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                needed += Manifest.permission.POST_NOTIFICATIONS
            }
            val anyMissing = needed.any {
                ContextCompat.checkSelfPermission(activity, it) !=
                    PackageManager.PERMISSION_GRANTED
            }
            if (anyMissing) {
                activity.foregroundPermissionLauncher.launch(needed.toTypedArray())
            } else {
                activity.requestBackgroundLocation()
            }
        }
    }
}
