/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.entities.recognizers.blinkid;

public interface CombinedResult {
    boolean isScanningFirstSideDone();
    boolean isDocumentDataMatch();
}
