/* Stand-in for the loading button of loading-button-android, which no registry serves: a Button
 * with the members this app calls. */
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private CharSequence idleText;

    /** Called when the button is back from its loading state. */
    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the loading state: the button shows a wait mark and takes no clicks. */
    public void startAnimation() {
        if (idleText == null) {
            idleText = getText();
            setText("…");
            setClickable(false);
        }
    }

    /** Ends the loading state. */
    public void revertAnimation() {
        if (idleText != null) {
            setText(idleText);
            idleText = null;
            setClickable(true);
        }
    }

    /** Ends the loading state, then tells the listener. */
    public void revertAnimation(OnAnimationEndListener listener) {
        revertAnimation();
        listener.onAnimationEnd();
    }
}
