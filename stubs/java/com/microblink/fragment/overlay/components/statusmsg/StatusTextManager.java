/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.statusmsg;

import android.widget.TextSwitcher;

public class StatusTextManager {
    public void updateStatus(Object a0) {}
    public void setShouldAnimate(boolean a0) {}
    public StatusTextManager(TextSwitcher a0, StatusTextStyler a1) {}
    public void updateStatusImmediately(String a0) {}
}
