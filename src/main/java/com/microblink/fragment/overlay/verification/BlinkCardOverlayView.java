package com.microblink.fragment.overlay.verification;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.microblink.fragment.overlay.components.FlipManager;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextManager;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextStyler;
import com.microblink.fragment.overlay.verification.settings.BlinkCardOverlaySettings;
import com.microblink.library.R;
import com.microblink.recognition.Right;
import com.microblink.recognition.RightsManager;
import com.microblink.view.animation.DefaultScanLineAnimator;
import com.microblink.view.animation.ScanLineAnimator;
import com.microblink.view.blinkid.BlinkidCameraOverlay;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * View for overlay displayed during BlinkCard recognition.
 */
class BlinkCardOverlayView {

    private StatusTextManager statusTextManager;

    private ScanLineAnimator scanLineAnimator;

    private FlipManager flipManager;

    private BlinkCardOverlaySettings settings;

    // Handler used to execute runnables on main/UI thread.
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private ImageView torchButton;

    /**
     * Get flip duration necessary for turning from front side to back side of the document.
     * @return duration in milliseconds
     */
    public long getFlipSidesDelay() {
        // Only valid after setup, which creates flipManager. An earlier call throws
        // NullPointerException.
        return flipManager.getFlipDurationMs();
    }

    /**
     * Get {@link ImageView} used for turning on/off camera torch. Null if control buttons should not be shown.
     * @return image view used for camera torch state
     */
    public ImageView getTorchButton() {
        // Also null if setup has not run yet.
        return torchButton;
    }

    /**
     * All view changes are posted to the main-thread handler, so callers need not be on the UI
     * thread. For the second side, the text is cleared at once. The new instruction appears only
     * after the duration returned by flipToBackSide, so the text never changes mid-flip.
     */
    public void onDocumentSideChanged(final BaseVerificationOverlayController.DocumentSide documentSide) {
        if (documentSide == BaseVerificationOverlayController.DocumentSide.FIRST_SIDE) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // update status text when significant event on first side is performed
                    statusTextManager.updateStatusImmediately(getSideInstructions(documentSide));

                    scanLineAnimator.onScanStart();
                }
            });
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // clear current status text
                    statusTextManager.updateStatusImmediately("");

                    // flip to back side and wait until flip has finished, before showing new status text
                    long flipDuration = flipManager.flipToBackSide();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            statusTextManager.updateStatusImmediately(getSideInstructions(documentSide));
                        }
                    }, flipDuration);
                }
            });
        }
    }

    /**
     * Call when scanning has been paused.
     */
    public void onScanningPaused() {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Guarded because the animator is only created in setup.
                if (scanLineAnimator != null) {
                    scanLineAnimator.onScanPause();
                }
            }
        });
    }

    /**
     * Call when scanning has been resumed.
     */
    public void onScanningResumed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scanLineAnimator != null) {
                    scanLineAnimator.onScanResume();
                }
            }
        });
    }

    /**
     * Set up page of the user data overlay that will be inflated and shown on body of
     * overlay part of the camera UI.
     *
     * @param activity                     activity in which view will be inflated
     * @param recognizerRunnerView         view which will be used as parent for this view.
     * @param documentVerificationSettings object with overlay settings
     */
    public View setup(final Activity activity, final RecognizerRunnerView recognizerRunnerView, final BlinkCardOverlaySettings documentVerificationSettings) {
        // Kept because getSideInstructions reads it later from posted runnables.
        this.settings = documentVerificationSettings;

        // The runner view is passed only as the parent for layout parameters. With attachToRoot
        // false, the caller must add the returned view itself.
        LayoutInflater inflater = activity.getLayoutInflater();

        // create an inflate the main overlay view
        View cameraView = inflater.inflate(R.layout.mb_overlay_blink_card, recognizerRunnerView, false);

        // setup status text manager - it will properly display status msgs and animate them if necessary
        TextSwitcher scanInstructions = cameraView.findViewById(R.id.scanInstructionsTv);
        StatusTextStyler statusTextStyler = new StatusTextStyler.Default(R.style.MB_scan_instructions_text);
        statusTextManager = new StatusTextManager(scanInstructions, statusTextStyler);
        statusTextManager.setShouldAnimate(true);

        // setup flip manager
        flipManager = new FlipManager(cameraView.findViewById(R.id.flipCardView));

        BlinkidCameraOverlay scanBox = cameraView.findViewById(R.id.scan_frame_layout);
        // Unless both RightsManager checks pass, the scan frame's ad is made visible. When both
        // pass, its visibility stays as the layout defines it.
        if (!RightsManager.lIIllllllI() || !RightsManager.llIIlIlIIl(Right.ALLOW_REMOVE_BLINK_CARD_OVERLAY)) {
            scanBox.setMicroblinkAdVisibility(View.VISIBLE);
        }

        // The animator drives scanBox, so it is created only after scanBox has been found.
        scanLineAnimator = new DefaultScanLineAnimator(scanBox);

        // find container for top buttons which allow going back and toggling the torch
        cameraView.findViewById(R.id.top_buttons_container).setFitsSystemWindows(documentVerificationSettings.shouldShowControlButtons());

        final ImageView backButton = cameraView.findViewById(R.id.defaultBackButton);
        int backBtnResourceId = documentVerificationSettings.getControlButtonResources().getBackButtonDrawableId();
        if (backBtnResourceId == 0 || !documentVerificationSettings.shouldShowControlButtons()) {
            // hide back button if no drawable resource is specified or controls should not be shown
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setImageResource(backBtnResourceId);
            backButton.setVisibility(View.VISIBLE);
            // go back when the back button is clicked
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }

        torchButton = cameraView.findViewById(R.id.defaultTorchButton);
        if (!documentVerificationSettings.shouldShowControlButtons()) {
            torchButton.setVisibility(View.GONE);
            torchButton = null; // nullify torch button here to indicate that it will not be shown
        } else {
            torchButton.setVisibility(View.VISIBLE);
        }

        // The layout may lack this view, hence the null check. When present, it is visible exactly
        // when control buttons are hidden.
        View toolbarSpace = cameraView.findViewById(R.id.toolbarSpace);
        if (toolbarSpace != null) {
            toolbarSpace.setVisibility(documentVerificationSettings.shouldShowControlButtons() ? View.GONE : View.VISIBLE);
        }

        return cameraView;
    }

    private String getSideInstructions(BaseVerificationOverlayController.DocumentSide documentSide) {
        if (documentSide == BaseVerificationOverlayController.DocumentSide.FIRST_SIDE) {
            return settings.getInstructionsResources().getFirstSideInstructions();
        } else {
            // display front side instructions for back side scan as well
            return settings.getInstructionsResources().getFirstSideInstructions();
        }

    }

}
