/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.statusmsg;

import android.widget.TextView;

/** How a status text looks. */
public abstract class StatusTextStyler {
    public abstract void style(TextView text);

    /** Styles the text with a text appearance. */
    public static class Default extends StatusTextStyler {
        private final int textAppearance;

        public Default(int textAppearance) {
            this.textAppearance = textAppearance;
        }

        @Override
        public void style(TextView text) {
            text.setTextAppearance(textAppearance);
        }
    }
}
