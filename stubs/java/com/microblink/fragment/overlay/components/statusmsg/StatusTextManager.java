/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.statusmsg;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/** Shows status texts in a text switcher, fading from one to the next when it animates. */
public class StatusTextManager {
    private final TextSwitcher switcher;
    private boolean animate;

    public StatusTextManager(final TextSwitcher switcher, final StatusTextStyler styler) {
        this.switcher = switcher;
        switcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView text = new TextView(switcher.getContext());
                styler.style(text);
                return text;
            }
        });
    }

    public void setShouldAnimate(boolean animate) {
        this.animate = animate;
    }

    /** A null message leaves the current one. */
    public void updateStatus(CharSequence message) {
        if (message == null) {
            return;
        }
        if (animate) {
            switcher.setText(message);
        } else {
            switcher.setCurrentText(message);
        }
    }

    public void updateStatusImmediately(CharSequence message) {
        switcher.setCurrentText(message);
    }
}
