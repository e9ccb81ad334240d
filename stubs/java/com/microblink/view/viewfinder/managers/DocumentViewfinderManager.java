/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.managers;

import android.widget.ImageView;
import android.widget.TextView;
import com.microblink.view.viewfinder.ViewfinderShapeView;

public class DocumentViewfinderManager {
    public DocumentViewfinderManager(ViewfinderShapeView v, TextView t, ImageView i) {}
    public ImageView imageView;
    public TextView textView;
    public UnnamedSplashView splashView;
    public void showSplashScreen(String a0, int a1, int a2) {}
    public Object clearSplashScreen(int a0, int a1, Object a2) { return null; }
}
