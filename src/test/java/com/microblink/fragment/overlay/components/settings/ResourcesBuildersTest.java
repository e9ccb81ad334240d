/*
 * Checks the resource builders of the overlay settings. Built without setters, they fill in
 * default strings. A setter given a string resource id makes the built object return that string,
 * whichever field it is set on.
 */
package com.microblink.fragment.overlay.components.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.microblink.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesBuildersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void documentScanResourcesTakeDefaultsAndResourceIds() {
        assertEquals("Glare detected, tilt the document", new DocumentScanResources.Builder(context).build().getGlareMessage());
        assertEquals("Back side", new DocumentScanResources.Builder(context)
                .setFirstSideTitle(R.string.mb_activity_title_step_back_side).build().getFirstSideTitle());
        // Each override uses a string id that belongs to another field, so the result can't be
        // mistaken for that field's default.
        assertEquals("Back side", new DocumentScanResources.Builder(context)
                .setGlareMessage(R.string.mb_activity_title_step_back_side).build().getGlareMessage());
    }

    @Test
    public void instructionsTakeDefaultsAndResourceIds() {
        // buildWithDocumentScanDefaults and buildWithBlinkCardDefaults pick different default
        // sets; the next assertion shows that an explicit first-side id wins over the card
        // defaults.
        InstructionsResources defaults = new InstructionsResources.Builder(context).buildWithDocumentScanDefaults();
        assertEquals("Place the back side of the ID in the frame", defaults.getSecondSideInstructions());
        assertEquals("Glare detected, tilt the document", new InstructionsResources.Builder(context)
                .setFirstSideInstructions(R.string.mb_tooltip_glare).buildWithBlinkCardDefaults().getFirstSideInstructions());
    }

    @Test
    public void verificationResourcesTakeDefaultsAndResourceIds() {
        VerificationResources defaults = new VerificationResources.Builder(context).build();
        assertEquals("Retry", defaults.getSidesNotMatchingButtonText());
        assertEquals("Glare detected, tilt the document", new VerificationResources.Builder(context)
                .setSidesNotMatchingMessage(R.string.mb_tooltip_glare).build().getSidesNotMatchingMessage());
    }
}
