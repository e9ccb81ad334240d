/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment;

import android.app.Fragment;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.recognition.RecognizerRunnerView;

public class RecognizerRunnerFragment extends Fragment {
    public void recreateRecognizerRunnerView() {}
    public RecognizerRunnerView getRecognizerRunnerView() { return null; }
    public void setSplashScreenResourceId(int a0) {}
    public void setCameraEventsListener(BaseCameraEventsListener a0) {}
    public void registerLifecycleObserver(LifecycleObserver a0) {}
}
