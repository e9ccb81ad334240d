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
    public void documentScanResourcesTakeDefaultsIdsAndTexts() {
        assertEquals("Glare detected, tilt the document", new DocumentScanResources.Builder(context).build().getGlareMessage());
        DocumentScanResources set = new DocumentScanResources.Builder(context)
                .setFirstSideTitle(R.string.mb_activity_title_step_back_side)
                .setSecondSideTitle("Other side")
                .build();
        assertEquals("Back side", set.getFirstSideTitle());
        assertEquals("Other side", set.getSecondSideTitle());
    }

    @Test
    public void instructionsTakeDefaultsIdsAndTexts() {
        InstructionsResources defaults = new InstructionsResources.Builder(context).buildWithDocumentScanDefaults();
        assertEquals("Place the back side of the ID in the frame", defaults.getSecondSideInstructions());
        InstructionsResources set = new InstructionsResources.Builder(context)
                .setFirstSideInstructions(R.string.mb_tooltip_glare)
                .setSecondSideInstructions("Flip it")
                .buildWithBlinkCardDefaults();
        assertEquals("Glare detected, tilt the document", set.getFirstSideInstructions());
        assertEquals("Flip it", set.getSecondSideInstructions());
    }

    @Test
    public void verificationResourcesTakeDefaultsIdsAndTexts() {
        VerificationResources defaults = new VerificationResources.Builder(context).build();
        assertEquals("Retry", defaults.getSidesNotMatchingButtonText());
        VerificationResources set = new VerificationResources.Builder(context)
                .setSidesNotMatchingMessage(R.string.mb_tooltip_glare)
                .setSidesNotMatchingTitle("Mismatch")
                .build();
        assertEquals("Glare detected, tilt the document", set.getSidesNotMatchingMessage());
        assertEquals("Mismatch", set.getSidesNotMatchingTitle());
    }
}
