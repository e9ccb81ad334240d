/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the camera view and its overlay. The host activity hands over the overlay as a
 * {@link ScanningOverlayBinder}; the fragment tells the overlay of its life and the camera view's.
 */
public class RecognizerRunnerFragment extends Fragment {
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private ScanningOverlay overlay;
    private FrameLayout root;
    private RecognizerRunnerView view;
    private BaseCameraEventsListener cameraEventsListener;

    /** What an activity hosting this fragment implements. */
    public interface ScanningOverlayBinder {
        ScanningOverlay getScanningOverlay();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        overlay = ((ScanningOverlayBinder) context).getScanningOverlay();
        overlay.onRecognizerRunnerFragmentAttached(this, requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        createRecognizerRunnerView();
        for (LifecycleObserver observer : observers) {
            observer.onCreate(savedInstanceState);
        }
        return root;
    }

    private void createRecognizerRunnerView() {
        view = new RecognizerRunnerView(root.getContext(), null);
        view.setScanResultListener(new ScanResultListener() {
            @Override
            public void onScanningDone(RecognitionSuccessType type) {
                overlay.onScanningDone(type);
            }
        });
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.onRecognizerRunnerViewCreated(this);
        if (cameraEventsListener != null) {
            view.setCameraEventsListener(cameraEventsListener);
        }
        view.create();
    }

    /** A new camera view, as when another camera is chosen. */
    public void recreateRecognizerRunnerView() {
        boolean resumed = isResumed();
        root.removeView(view);
        view.destroy();
        createRecognizerRunnerView();
        if (resumed) {
            view.start();
            view.resume();
        }
    }

    public RecognizerRunnerView getRecognizerRunnerView() {
        return view;
    }

    /**
     * The id is ignored in this stub, so no splash layout is ever shown; the SDK's fragment shows
     * that layout while the camera starts.
     */
    public void setSplashScreenResourceId(int splashScreenResourceId) {
    }

    public void setCameraEventsListener(BaseCameraEventsListener listener) {
        cameraEventsListener = listener;
        if (view != null) {
            view.setCameraEventsListener(listener);
        }
    }

    public void registerLifecycleObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public void onStart() {
        super.onStart();
        view.start();
        for (LifecycleObserver observer : observers) {
            observer.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifecycleObserver observer : observers) {
            observer.onResume();
        }
        view.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        view.pause();
        for (LifecycleObserver observer : observers) {
            observer.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        view.stop();
        for (LifecycleObserver observer : observers) {
            observer.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (LifecycleObserver observer : observers) {
            observer.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (LifecycleObserver observer : observers) {
            observer.onDestroy();
        }
        view.destroy();
    }
}
