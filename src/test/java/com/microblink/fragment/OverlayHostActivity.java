/*
 * Hosts a RecognizerRunnerFragment for overlay tests. A test sets the static factory, and building
 * the activity calls it once in onCreate. getScanningOverlay then returns that overlay to whoever
 * asks through ScanningOverlayBinder.
 */
package com.microblink.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.microblink.fragment.overlay.ScanningOverlay;

import java.util.function.Function;

/** Plays the host's part: shows a RecognizerRunnerFragment with the overlay a test makes. */
public class OverlayHostActivity extends FragmentActivity implements RecognizerRunnerFragment.ScanningOverlayBinder {
    /**
     * Static, so each test sets it before building the activity; onCreate fails if it is still
     * null.
     */
    public static Function<Activity, ScanningOverlay> overlayFactory;
    private ScanningOverlay overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlay = overlayFactory.apply(this);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        // commitNow attaches the fragment at once, so its views exist when setup returns.
        getSupportFragmentManager().beginTransaction().add(content.getId(), new RecognizerRunnerFragment()).commitNow();
    }

    @Override
    public ScanningOverlay getScanningOverlay() {
        return overlay;
    }
}
