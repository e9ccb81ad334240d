/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.activity;

import android.app.Activity;

/** The SDK's own scanning screen, which its UI settings open; not rebuilt here. */
public class DocumentVerificationActivity extends Activity {
}
