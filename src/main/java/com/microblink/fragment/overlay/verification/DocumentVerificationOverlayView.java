/*
 * Builds and drives the camera overlay for scanning a document one side at a time. setup inflates
 * the layout, finds the instruction text, glare message, back button, torch and viewfinder views,
 * and wraps the viewfinder views in a DocumentViewfinderManager. setup must run before
 * onDocumentSideChanged, onGlare or clearSplashScreen do any work, because they use the settings,
 * context and views it stores. onDocumentSideChanged shows a splash in the viewfinder and hides
 * the instructions; clearSplashScreen later asks the manager to remove the splash and shows the
 * instructions again. onGlare shows the glare message, and a 1500 ms timer hides it only while the
 * state last given to onOverlayStateUpdate is RESUMED.
 */
package com.microblink.fragment.overlay.verification;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.microblink.fragment.overlay.OverlayState;
import com.microblink.fragment.overlay.components.settings.DocumentScanResources;
import com.microblink.fragment.overlay.verification.settings.DocumentVerificationOverlaySettings;
import com.microblink.library.R;
import com.microblink.secured.MessageBuilder;
import com.microblink.util.Log;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.viewfinder.ViewfinderShapeView;
import com.microblink.view.viewfinder.managers.DocumentViewfinderManager;

class DocumentVerificationOverlayView {

    /**
     * Stays null until setup creates it, which is why clearSplashScreen and the posted splash
     * runnable check it.
     */
    DocumentViewfinderManager viewfinderManager;
    TextView documentInstructionsView;

    /**
     * Kept so that a listener set before setup can be attached once setup finds the instructions
     * view.
     */
    private View.OnClickListener documentInstructionsClickListener;
    private Context context;

    private Handler mHandler;
    private DocumentVerificationOverlaySettings settings;
    private TextView glareMessageView;
    private ImageView torchButton;
    /**
     * Starts as DESTROYED, so the glare timer never hides the message until onOverlayStateUpdate
     * reports RESUMED.
     */
    private OverlayState overlayState = OverlayState.DESTROYED;

    /**
     * Duration and tick interval are both 1500 ms, so onTick does nothing useful and onFinish
     * fires once, 1500 ms after start.
     */
    private CountDownTimer glareTimer = new CountDownTimer(1500, 1500) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // If the overlay is not resumed or setup has not run, the glare message is left as it
            // is.
            if (overlayState == OverlayState.RESUMED && glareMessageView != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        glareMessageView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    };

    /**
     * Bound to the main looper, so every posted runnable changes views on the UI thread whatever
     * thread the caller uses.
     */
    DocumentVerificationOverlayView() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Does nothing before setup; the callback makes the instructions visible again, undoing the
     * INVISIBLE set in onDocumentSideChanged.
     */
    public void clearSplashScreen() {
        if (viewfinderManager != null) {
            viewfinderManager.clearSplashScreen(0, 500, new Runnable() {
                @Override
                public void run() {
                    if (documentInstructionsView != null) {
                        documentInstructionsView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Null before setup and also when the settings hide the control buttons, so callers must check
     * it.
     */
    public ImageView getTorchButton() {
        return torchButton;
    }

    /**
     * Any side other than FIRST_SIDE gets the second-side splash, text and icon. The splash change
     * is posted to the main thread, but the text and icon are set directly on the calling thread.
     * Example: FIRST_SIDE takes the first-side splash message and icon, the first-side
     * instructions text and the first-side instructions icon.
     */
    public void onDocumentSideChanged(BaseVerificationOverlayController.DocumentSide side) {
        final String splashMessage;
        final int splashIcon;
        final DocumentScanResources documentScanResources = settings.getDocumentScanResources();
        if (side == BaseVerificationOverlayController.DocumentSide.FIRST_SIDE) {
            splashMessage = documentScanResources.getFirstSideSplashMessage();
            splashIcon = documentScanResources.getFirstSideSplashIcon();
        } else {
            splashMessage = documentScanResources.getSecondSideSplashMessage();
            splashIcon = documentScanResources.getSecondSideSplashIcon();
        }
        // The instructions stay hidden while the splash shows, until clearSplashScreen makes them
        // visible again.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                documentInstructionsView.setVisibility(View.INVISIBLE);
                if (viewfinderManager != null) {
                    viewfinderManager.showSplashScreen(splashMessage, splashIcon, R.color.mb_viewfinder_inner_splash);
                }
            }
        });

        int documentInstructionsIconResId;

        if (side == BaseVerificationOverlayController.DocumentSide.FIRST_SIDE) {
            documentInstructionsView.setText(settings.getInstructionsResources().getFirstSideInstructions());
            documentInstructionsIconResId = settings.getDocumentScanResources().getFirstSideInstructionsIcon();
        } else {
            documentInstructionsView.setText(settings.getInstructionsResources().getSecondSideInstructions());
            documentInstructionsIconResId = settings.getDocumentScanResources().getSecondSideInstructionsIcon();
        }
        // If the icon resource is missing, a warning is logged and the new text keeps whatever
        // drawable the view already had.
        try {
            Drawable drawable = ContextCompat.getDrawable(context, documentInstructionsIconResId);
            // The icon goes on the right side at its intrinsic size; the left, top and bottom
            // drawables are cleared.
            documentInstructionsView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } catch (Resources.NotFoundException e) {
            Log.w(this, MessageBuilder.create("Status drawable cannot be found: ").append(e.getMessage()).toString());
        }
    }

    /**
     * Before setup this does nothing. Cancelling before each start means every glare event
     * restarts the full 1500 ms. Example: glare at 0 ms and again at 1000 ms hides the message
     * near 2500 ms, if the overlay is resumed.
     */
    public void onGlare() {
        if (glareMessageView != null) {
            glareTimer.cancel();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    glareMessageView.setVisibility(View.VISIBLE);
                }
            });
            glareTimer.start();
        }
    }

    /**
     * Only the glare timer reads this state.
     */
    public void onOverlayStateUpdate(OverlayState state) {
        overlayState = state;
    }

    /**
     * Applied at once if the view exists; otherwise setup attaches the stored listener.
     */
    public void setDocumentInstructionsClickListener(View.OnClickListener listener) {
        this.documentInstructionsClickListener = listener;
        if (documentInstructionsView != null) {
            documentInstructionsView.setOnClickListener(listener);
        }
    }

    /**
     * Inflates the layout without attaching it to parent, so the caller must add the returned
     * view. The activity becomes the context used later to load drawables.
     */
    public View setup(final Activity activity, RecognizerRunnerView parent, DocumentVerificationOverlaySettings settings) {
        this.settings = settings;
        this.context = activity;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View defaultCameraOverlayView = layoutInflater.inflate(R.layout.mb_verification_document_camera_overlay, parent, false);

        documentInstructionsView = defaultCameraOverlayView.findViewById(R.id.documentScanInstructions);

        if (documentInstructionsClickListener != null) {
            documentInstructionsView.setOnClickListener(documentInstructionsClickListener);
        }

        glareMessageView = defaultCameraOverlayView.findViewById(R.id.tvGlareMessage);
        glareMessageView.setText(settings.getDocumentScanResources().getGlareMessage());

        ImageView defaultBackButton = (ImageView) defaultCameraOverlayView.findViewById(R.id.defaultBackButton);
        int controlButtonResourceId = settings.getControlButtonResources().getBackButtonDrawableId();
        // The back button appears only when control buttons are enabled and a nonzero drawable id
        // is set; a click forwards to the activity's back handling.
        if (settings.shouldShowControlButtons() && controlButtonResourceId != 0) {
            defaultBackButton.setImageResource(controlButtonResourceId);
            defaultBackButton.setVisibility(View.VISIBLE);
            defaultBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        } else {
            defaultBackButton.setVisibility(View.GONE);
        }

        View torchContainer = defaultCameraOverlayView.findViewById(R.id.torchContainer);
        // Without control buttons the torch container is hidden and torchButton is null. With
        // them, the optional top margin view is hidden and the torch button is looked up inside
        // its container.
        if (!settings.shouldShowControlButtons()) {
            torchContainer.setVisibility(View.GONE);
            torchButton = null;
        } else {
            View viewfinderMarginTop = defaultCameraOverlayView.findViewById(R.id.viewfinderMarginTop);
            if (viewfinderMarginTop != null) {
                viewfinderMarginTop.setVisibility(View.GONE);
            }
            torchButton = torchContainer.findViewById(R.id.defaultTorchButton);
        }

        // Each setup call replaces the manager with one over the newly inflated views.
        viewfinderManager = new DocumentViewfinderManager(
                (ViewfinderShapeView) defaultCameraOverlayView.findViewById(R.id.viewfinderRectangle),
                (TextView) defaultCameraOverlayView.findViewById(R.id.tvCardMessage),
                (ImageView) defaultCameraOverlayView.findViewById(R.id.ivCardIcon));

        return defaultCameraOverlayView;
    }
}
