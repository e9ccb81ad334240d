/*
 * Runs the licence scanning screen. A camera view runs a USDL barcode recognizer, a bottom sheet
 * shows the parsed result, and a presenter drives the screen through the ScanView methods. The
 * lifecycle callbacks are forwarded to the recognizer view and the licence checker. onStart checks
 * the camera permission, which either asks for it or turns on the camera controls and notifies the
 * presenter. A valid scan pauses scanning and passes a cloned result to the presenter; scanning
 * resumes when the sheet is hidden or an error alert is closed. Play in-app updates are checked on
 * start for flexible updates and on resume for flows already in progress or already downloaded.
 */
package co.taltevio.scannr.ui.scan

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import co.taltevio.scannr.domain.model.Results
import co.taltevio.scannr.di.scan.LicenceManager
import co.taltevio.scannr.ui.choose_licence.ChooseLicenceActivity
import co.taltevio.scannr.ui.login.LoginActivity
import co.taltevio.scannr.ui.settings.SettingsActivity
import co.taltevio.scannr.ui.shared.BaseActivity
import co.taltevio.scannr.ui.statistics.StatisticsActivity
import co.taltevio.scannrapp.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus.CANCELED
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADED
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlRecognizer
import com.microblink.hardware.SuccessCallback
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.view.CameraAspectMode
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.ScanResultListener

import kotlinx.android.synthetic.main.activity_scan.*

import org.jetbrains.anko.alert

import timber.log.Timber

/**
 * Serves as the ScanView for the presenter and as the listener for the recognizer view's scan
 * results and camera events.
 */
class ScanActivity : BaseActivity(), ScanView, ScanResultListener, CameraEventsListener {

    /**
     * Built on first use. Both update checks, the listener registration and the snackbar's
     * completeUpdate all use this one instance, so each unregisterListener call reaches the
     * manager that holds the listener.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    // The flexible update's listener, unregistered when a new flow starts or the screen is destroyed.
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * Assigned in setupBottomSheet during onCreate. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * The only recognizer in recognizerBundle. onScanningDone reads its result directly, with no
     * lookup through the bundle.
     */
    private lateinit var usdlRecognizer: UsdlRecognizer
    private lateinit var recognizerBundle: RecognizerBundle

    /**
     * Tracks the torch state for the flashLayout toggle. onResume sets it back to false.
     */
    private var flashOn = false

    /**
     * Must be assigned before onCreate runs, because handleLaunchIntent may call disableScanning
     * or handleDeepLink on it there.
     */
    lateinit var presenter: ScanPresenter

    /**
     * Started in onStart and stopped in onStop, so it runs only while the screen is visible.
     */
    lateinit var licenseChecker: LicenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before the synthetic view references below are touched, or they
        // resolve to null.
        setContentView(R.layout.activity_scan)
        handleLaunchIntent()
        setupBottomSheet()
        // Calls create on the recognizer view, which has to happen before the start in onStart and
        // the resume in onResume.
        setupRecognizer()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The presenter is released before the camera view is destroyed. A pending update listener
        // is then dropped so the update manager no longer holds this activity.
        presenter.onDestroy()
        recognizerRunnerView.destroy()
        installStateListener?.let { appUpdateManager.unregisterListener(it) }
    }

    override fun onPause() {
        super.onPause()

        // Pairs with resume in onResume; stop and start are paired in the same way in onStop and
        // onStart.
        recognizerRunnerView.pause()
    }

    /**
     * The permission check may immediately call presenter.onCameraPermissionGranted, so the
     * recognizer view and licence checker are started before it.
     */
    override fun onStart() {
        super.onStart()

        recognizerRunnerView.start()
        licenseChecker.start()
        checkCameraPermission()
        // Runs on every start, including a return from the licence or settings screens.
        presenter.checkLicense()
        // Runs on every start, so a new flexible flow can begin while an earlier listener is still
        // registered; startUpdateWithListener handles that case.
        checkForFlexibleUpdate()
    }

    override fun onStop() {
        super.onStop()

        recognizerRunnerView.stop()
        licenseChecker.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only CAMERA is ever requested, so only the first result is read. An empty array, which
        // comes back when the request is interrupted, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCameraViews()
            presenter.onCameraPermissionGranted()
        } else {
            // permission is denied
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {

                alert(getString(R.string.permission_camera), getString(R.string.permission_title)) {

                    positiveButton(android.R.string.yes) {
                        ActivityCompat.requestPermissions(
                            this@ScanActivity,
                            arrayOf(Manifest.permission.CAMERA), 69
                        )
                    }

                    onCancelled {
                        ActivityCompat.requestPermissions(
                            this@ScanActivity,
                            arrayOf(Manifest.permission.CAMERA), 69
                        )
                    }
                }.show()
            } else {
                // Reached when the system will not show the prompt any more. Both exits lead to
                // the app's settings page.
                alert(
                    R.string.permission_denyed_message,
                    R.string.permission_title
                ) {

                    positiveButton(android.R.string.yes) {
                        openAppDetailsSettings()
                    }

                    onCancelled {
                        openAppDetailsSettings()
                    }
                }.show()
            }
        }
    }

    /**
     * Torch support is known only once the preview runs, so the flash toggle is wired here;
     * without a torch the control is hidden.
     */
    override fun onCameraPreviewStarted() {
        if (recognizerRunnerView.isCameraTorchSupported) {
            flashLayout.setOnClickListener {
                setFlashEnabled(flashOn.not())
            }
        } else
            flashLayout.visibility = View.GONE
    }

    /**
     * This callback and the others below are left empty; the screen does nothing on these camera
     * events.
     */
    override fun onCameraPreviewStopped() {
    }

    override fun onAutofocusFailed() {
    }

    override fun onAutofocusStarted(rects: Array<Rect>?) {
    }

    override fun onAutofocusStopped(rects: Array<Rect>?) {
    }

    override fun onCameraPermissionDenied() {
    }

    override fun onError(error: Throwable) {
    }

    /**
     * Results in any state other than Valid are ignored, and the recognizer keeps scanning.
     */
    override fun onScanningDone(recognitionSuccessType: RecognitionSuccessType) {
        val results = usdlRecognizer.result

        if (results.resultState == Recognizer.Result.State.Valid) {
            // Pausing first stops more results from arriving while the presenter handles this one.
            recognizerRunnerView.pauseScanning()

            // The clone gives the presenter its own copy, apart from the recognizer's result
            // object.
            val clonedResult = results.clone()

            // The presenter and the views are used on the UI thread. Returning true resumes
            // scanning at once. Returning false leaves it paused until resumeScanning runs, either
            // when the sheet is hidden or after an error alert is dismissed.
            runOnUiThread {
                if (presenter.onScanResult(clonedResult))
                    recognizerRunnerView.resumeScanning(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        recognizerRunnerView.resume()
        // Each resume starts with the torch off and the label showing off, which keeps flashOn,
        // the label and the torch in step.
        setFlashEnabled(false)
        checkForImmediateUpdate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recognizerRunnerView.changeConfiguration(newConfig)
    }

    /**
     * flashOn, the label and the torch change together. flashMode reports the label text, so
     * the two must not drift apart.
     */
    override fun setFlashEnabled(enabled: Boolean) {
        flashOn = enabled

        if (enabled)
            showFlashOn()
        else
            showFlashOff()

        // NoOpSuccessCallback ignores the success flag, so the label and flashOn change whatever
        // the torch reports.
        recognizerRunnerView.setTorchState(enabled, NoOpSuccessCallback)
    }

    override fun hideScanResult() {
        // Hiding needs isHideable, which showScanResult sets. Reaching STATE_HIDDEN runs the sheet
        // callback, which resets the overlay and resumes scanning.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun showAgeCheckPassed(showExpired: Boolean) {
        // The peek height grows so the pass or fail banner fits above the fold.
        bottomSheetBehavior.peekHeight =
            resources.getDimension(R.dimen.peekHeightWithCheckLayout).toInt()
        checkPassedOrNotLayout.visibility = View.VISIBLE
        checkPassedOrNotLayout.setBackgroundResource(R.drawable.check_passed_backgroud)
        imageCheckPassedOrNot.setImageResource(R.drawable.ic_check_passed)
        textCheckPassedOrNot.text = getString(R.string.scan_result_check_passed)
        if (showExpired)
            // INVISIBLE rather than GONE keeps the expiry notice's space in the layout, so the
            // sheet does not shift between results.
            textIdExpired.visibility = View.VISIBLE
        else
            textIdExpired.visibility = View.INVISIBLE

        imageCheckPassedOrNot.visibility = View.VISIBLE
        textCheckPassedOrNot.visibility = View.VISIBLE
    }

    /**
     * Same steps as showAgeCheckPassed, with the failed background, icon and insufficient-age
     * text.
     */
    override fun showAgeCheckFailed(showExpired: Boolean) {
        bottomSheetBehavior.peekHeight =
            resources.getDimension(R.dimen.peekHeightWithCheckLayout).toInt()
        checkPassedOrNotLayout.visibility = View.VISIBLE
        checkPassedOrNotLayout.setBackgroundResource(R.drawable.check_not_passed_background)

        imageCheckPassedOrNot.setImageResource(R.drawable.ic_check_failed)
        textCheckPassedOrNot.text = getString(R.string.scan_result_insufficent_age)
        if (showExpired)
            textIdExpired.visibility = View.VISIBLE
        else
            textIdExpired.visibility = View.INVISIBLE

        imageCheckPassedOrNot.visibility = View.VISIBLE
        textCheckPassedOrNot.visibility = View.VISIBLE
    }

    override fun showScanResultWithoutAgeCheck(showExpired: Boolean) {
        // The peek height goes back to the base value. showScanResult has already set the check
        // banner to GONE.
        bottomSheetBehavior.peekHeight = resources.getDimension(R.dimen.peekHeight).toInt()
        if (showExpired)
            textIdExpired.visibility = View.VISIBLE
        else
            textIdExpired.visibility = View.INVISIBLE
    }

    /**
     * Fills the sheet, hides the aiming rectangles and the scan prompt, and collapses the sheet to
     * its peek height. It sets checkPassedOrNotLayout to GONE, so an age-check banner shown before
     * this call would be hidden again.
     */
    override fun showScanResult(results: Results) {
        textFullName.text = results.fullName
        textGenderAndAge.text = results.genderAndAge
        textBirthDayResult.text = results.dateOfBirth
        textHeightResult.text = results.height
        textEyeColorResult.text = results.eyeColor
        textAddressResult.text = results.address
        textCityResult.text = results.city
        textStateResult.text = results.state
        textDateOfIssueResult.text = results.dateOfIssue
        textExpiryDateResult.text = results.expireDate

        rectangles.visibility = View.INVISIBLE

        checkPassedOrNotLayout.visibility = View.GONE
        expiryDateLayout.visibility = View.VISIBLE
        // Allows both hideScanResult and a swipe down to reach STATE_HIDDEN, the state that
        // resumes scanning.
        bottomSheetBehavior.isHideable = true

        coordinatorBottomSheetLayout.visibility = View.VISIBLE
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        textScanBarCode.visibility = View.INVISIBLE
    }

    override fun showStatistics() {
        startActivity(Intent(this, StatisticsActivity::class.java))
    }

    override fun showLicenses() {
        startActivity(Intent(this, ChooseLicenceActivity::class.java))
    }

    override fun showSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun resumeScanning() {
        recognizerRunnerView.resumeScanning(true)
    }

    /**
     * Returns the string to the caller under the extra key scanData with RESULT_OK, then closes
     * the screen.
     */
    override fun returnScanData(scanData: String) {
        val resultIntent = Intent()
            .putExtra("scanData", scanData)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The dialog cannot be cancelled. Yes passes the URL and the possibly null credentials
     * unchanged to the presenter, and No only dismisses the dialog.
     */
    override fun askToChangeServiceUrl(url: String, username: String?, password: String?) {
        AlertDialog.Builder(this).create().apply {
            setMessage(getString(R.string.alert_service_url_setup, url))
            setCancelable(false)
            setButton(
                DialogInterface.BUTTON_POSITIVE, getString(R.string.alert_yes),
                { dialog, _ ->
                    presenter.changeServiceUrl(url, username, password)
                    dialog.dismiss()
                }
            )
            setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.alert_no),
                DismissClickListener
            )
        }.show()
    }

    override fun hideLicenseInfo() {
        // Only the scans-left text is hidden; the days-left text and the buy or renew button keep
        // their state.
        textScansLeft.visibility = View.GONE
    }

    /**
     * Both strings arrive ready to display; the presenter builds the wording.
     */
    override fun showLicenseBanner(daysLeft: String, text: String) {
        textDaysLeft.apply {
            this.text = daysLeft
            visibility = View.VISIBLE
        }

        btnBuyRenewLicence.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    /**
     * The dialog cannot be cancelled, so OK, which reports acceptance to the presenter, is the
     * only way out.
     */
    override fun showLegalNotice() {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(R.string.legal_title)
            setMessage(R.string.legal_text)
            setPositiveButton(R.string.alert_ok, { _, _ ->
                presenter.onLegalNoticeAccepted()
            })
            setCancelable(false)
        }

        val dialog = builder.show()
        // The message view exists only once the dialog is shown, so the lookup comes after show. A
        // null result just leaves the default gravity.
        val view = dialog.findViewById<TextView>(android.R.id.message)
        if (view != null) {
            view.gravity = Gravity.CENTER
        }
    }

    override fun showFreeScansLeftText(scans: String) {
        textScansLeft.apply {
            text = scans
            visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern as showLegalNotice: a dialog that cannot be cancelled, closed only by OK, with
     * its message centred after show.
     */
    override fun showAnalyticsNotice() {

        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(R.string.analytics_title)
            setMessage(R.string.analytics_text)
            setPositiveButton(R.string.alert_ok, { _, _ ->
                presenter.onAnalyticsNoticeAccepted()
            })
            setCancelable(false)
        }

        val dialog = builder.show()

        dialog.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
    }

    override fun showEmptyUrlError() {
        // With no service URL set, the login screen opens for a result. A successful return runs
        // the camera permission check again through onActivityResult.
        startEndpointScreenForResult()
    }

    /**
     * OK resumes scanning. This is the way back to scanning when onScanResult returned false and
     * no sheet is shown.
     */
    override fun showErrorAlert(errorTitle: String, errorMessage: String) {
        AlertDialog.Builder(this).create().run {
            setTitle(errorTitle)
            setMessage(errorMessage)
            setCancelable(false)

            setButton(
                AlertDialog.BUTTON_POSITIVE,
                resources.getString(R.string.alert_ok)
            ) { dialog, _ ->
                resumeScanning()
                dialog.cancel()
            }

            show()
        }
    }

    override fun showMessage(message: String) {
        // Nothing is shown while the activity is finishing, since the dialog would attach to a
        // window that is going away. OK opens the login screen.
        if (!this.isFinishing) {
            AlertDialog.Builder(this)
                .create()
                .run {
                    setMessage(message)
                    setCancelable(false)

                    setButton(
                        AlertDialog.BUTTON_POSITIVE, getString(R.string.alert_ok),
                        { dialog, _ ->
                            startLoginActivity()
                            dialog.cancel()
                        }
                    )

                    show()
                }
        }
    }

    /**
     * Request code 5 is the one onActivityResult checks. The extra setResult is set to true.
     */
    private fun startEndpointScreenForResult() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("setResult", true)
        startActivityForResult(intent, 5)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only code 5 with RESULT_OK is handled here. A cancelled login, or the update flows' code
        // 42, goes to super and leaves permission checking to the next onStart.
        when {
            requestCode == 5 && resultCode == Activity.RESULT_OK -> checkCameraPermission()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The value is the label text, not flashOn, so it holds whichever string showFlashOn or
     * showFlashOff last set.
     */
    override val flashMode: String get() = textFlashOnOff.text.toString()

    private fun setupBottomSheet() {

        bottomSheetBehavior = BottomSheetBehavior.from(scanResultsLayout)
        // Starts collapsed at the base peek height. The sheet's container becomes visible only
        // when showScanResult runs.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.peekHeight = resources.getDimension(R.dimen.peekHeight).toInt()

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet is the path back to scanning after a result. hideScanResult
                // and a swipe down both end here.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Resets the overlay that showScanResult changed before scanning resumes.
                    expiryDateLayout.visibility = View.INVISIBLE
                    rectangles.visibility = View.VISIBLE
                    textScanBarCode.visibility = View.VISIBLE
                    resumeScanning()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun setupRecognizer() {
        usdlRecognizer = UsdlRecognizer()
        recognizerBundle = RecognizerBundle(usdlRecognizer)

        // The view gets the one-recognizer bundle and sends both scan results and camera events to
        // this activity. ASPECT_FILL fills the view with the preview.
        recognizerRunnerView.run {
            setRecognizerBundle(recognizerBundle)
            setScanResultListener(this@ScanActivity)
            setCameraEventsListener(this@ScanActivity)
            setAspectMode(CameraAspectMode.ASPECT_FILL)
            create()
        }
    }

    private fun handleLaunchIntent() {
        // String?.equals is null-safe, so a null intent or action counts as a normal launch. With
        // ACTION_PICK the caller wants raw data back through returnScanData, so settings and
        // statistics are hidden.
        if (intent?.action.equals(Intent.ACTION_PICK)) {
            imageSettings.visibility = View.GONE
            imageChart.visibility = View.GONE
            presenter.disableScanning()
        } else {
            // For a normal launch, a rest_tracking extra, when present, goes to the presenter as a
            // deep link.
            intent.getStringExtra("rest_tracking")?.let {
                presenter.handleDeepLink(it)
            }
        }
    }

    /**
     * Runs on every resume. An update the developer started that is still in progress is restarted
     * as a flexible flow. An update that has already downloaded only gets the restart snackbar.
     */
    private fun checkForImmediateUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when {
                appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        42
                    )
                }
                appUpdateInfo.installStatus() == DOWNLOADED -> showDownloadedUpdateSnackbar()
            }
        }
    }

    private fun checkForFlexibleUpdate() {
        Timber.e("Start checking for flexible app updates …")
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when {
                // A flow starts only when an update is available and the flexible type is allowed;
                // every other case does nothing.
                appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                ) -> {
                    startUpdateWithListener(appUpdateManager, appUpdateInfo)
                }
            }
        }
    }

    private fun startUpdateWithListener(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo
    ) {
        // The listener removes itself once the download finishes or is cancelled, so it is not
        // kept by the update manager after that. A declined or failed flow leaves it to the next
        // flow or to onDestroy.
        installStateListener?.let { appUpdateManager.unregisterListener(it) }
        appUpdateManager.registerListener(object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                when (state.installStatus()) {
                    DOWNLOADED -> {
                        showDownloadedUpdateSnackbar()
                        appUpdateManager.unregisterListener(this)
                    }
                    CANCELED -> appUpdateManager.unregisterListener(this)
                }
            }
        }.also { installStateListener = it })

        // Request code 42 is not checked in onActivityResult, so the flow's result goes to super.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.FLEXIBLE,
            this,
            42
        )
    }

    private fun showDownloadedUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar on screen until the restart action is tapped.
        // completeUpdate installs the downloaded update and restarts the app.
        Snackbar.make(
            findViewById(R.id.scan_activity_root),
            R.string.alert_app_update_downloaded,
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(R.string.alert_restart) { appUpdateManager.completeUpdate() }
            show()
        }
    }

    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is not granted
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA), 69
            )
        } else {
            // This already-granted path matches the grant path in onRequestPermissionsResult:
            // views are shown before the presenter is told.
            showCameraViews()
            presenter.onCameraPermissionGranted()
        }
    }

    /**
     * Reveals the camera controls and wires their clicks to the presenter. Setting a click
     * listener replaces the old one, so repeated calls on each start add no duplicates.
     */
    private fun showCameraViews() {
        flashLayout.visibility = View.VISIBLE
        rectangles.visibility = View.VISIBLE
        bottomLayout.visibility = View.VISIBLE

        btnBuyRenewLicence.setOnClickListener { presenter.onLicensesClicked() }
        imageSettings.setOnClickListener { presenter.onSettingsClicked() }
        imageChart.setOnClickListener { presenter.onStatisticsClicked() }
        flashButton.setOnClickListener { presenter.toggleFlash() }
        closeButton.setOnClickListener { presenter.closeScanResult() }
    }

    private fun openAppDetailsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:" + packageName)
        intent.data = uri
        startActivity(intent)
        // The activity finishes after opening settings, so coming back starts the screen fresh and
        // checks the permission again.
        finish()
    }

    private fun showFlashOff() {
        textFlashOnOff.text = getString(R.string.camera_flash_off)
        flashButton.setImageResource(R.drawable.ic_flash_off)
    }

    private fun showFlashOn() {
        textFlashOnOff.text = getString(R.string.camera_flash_on)
        flashButton.setImageResource(R.drawable.ic_flash_on)
    }

    /**
     * A stateless singleton shared by every dialog that only needs to close.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * A stateless singleton that ignores the torch result.
     */
    private object NoOpSuccessCallback : SuccessCallback {
        override fun onOperationDone(success: Boolean) {
        }
    }
}
