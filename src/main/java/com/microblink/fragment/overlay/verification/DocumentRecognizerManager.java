package com.microblink.fragment.overlay.verification;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.recognition.RecognitionSuccessType;

import java.util.ArrayList;
import java.util.List;

/**
 * Used internally to keep track of recognizers used during split scans and calculating if fallback steps are necessary.
 */
class DocumentRecognizerManager {

    /**
     * Recognizer bundle holding internal recognizer structure.
     */
    private RecognizerBundle recognizerBundle;

    /**
     * Check if fallback step is necessary by checking if any of {@link CombinedRecognizer}s have determined that
     * scanned document data does not match.
     *
     * @return true if document data does not match
     */
    boolean isDocumentDataMismatch() {
        // Order matters: the first Valid result decides and returns at once. A Valid recognizer
        // without a CombinedResult counts as a match even if a later one would report a mismatch.
        // Only when nothing is Valid does the first non-empty, non-valid CombinedResult decide.
        // Empty results are skipped. Throws NullPointerException when no bundle is set, so check
        // hasRecognizerBundle first.
        Recognizer<?>[] recognizers = recognizerBundle.getRecognizers();
        CombinedResult combinedResult = null;
        for (Recognizer<?> r : recognizers) {
            // If one of the results is valid, use its value
            if (r instanceof SuccessFrameGrabberRecognizer) {
                // CombinedResult might go inside SuccessFrameGrabberRecognizer
                r = ((SuccessFrameGrabberRecognizer) r).getSlaveRecognizer();
            }
            Recognizer.Result baseResult = r.getResult();
            Recognizer.Result.State state = baseResult.getResultState();
            if (state == Recognizer.Result.State.Valid) {
                if (baseResult instanceof CombinedResult) {
                    return !((CombinedResult) baseResult).isDocumentDataMatch();
                } else {
                    // Recognizer that does not yield information about document data should be considered as match
                    return false;
                }
            } else if (state != Recognizer.Result.State.Empty && baseResult instanceof CombinedResult) {
                // if result is not valid nor empty, then this still might be the result we need,
                // so remember the first such combined result
                if (combinedResult == null) {
                    combinedResult = (CombinedResult) baseResult;
                }
            }
        }

        if (combinedResult != null) {
            return !combinedResult.isDocumentDataMatch();
        }

        // if nothing is found, there is no mismatch
        return false;

    }

    /**
     * Throws NullPointerException when no bundle is set.
     */
    int getNumMsBeforeTimeout() {
        return recognizerBundle.getNumMsBeforeTimeout();
    }

    /**
     * @return true if recognizer bundle is set
     */
    boolean hasRecognizerBundle() {
        return recognizerBundle != null;
    }

    /**
     * No-op when no bundle is set; clearSavedState below behaves the same.
     */
    void saveState() {
        if (recognizerBundle != null) {
            recognizerBundle.saveState();
        }
    }

    /**
     * Determine type of recognition in case of timeout.
     *
     * @return {@link RecognitionSuccessType#SUCCESSFUL} if any of interesting recognition results are at valid state
     */
    RecognitionSuccessType getRecognitionSuccessType() {
        // With no bundle, a timeout is reported as SUCCESSFUL rather than PARTIAL.
        if (recognizerBundle == null) {
            return RecognitionSuccessType.SUCCESSFUL;
        }
        Recognizer<?>[] recognizers = recognizerBundle.getRecognizers();
        // Unlike isDocumentDataMismatch, wrapped recognizers are not unwrapped here; the wrapper's
        // own result state is checked.
        for (Recognizer<?> r : recognizers) {
            final Recognizer.Result result = r.getResult();
            if (result.getResultState() == Recognizer.Result.State.Valid) {
                return RecognitionSuccessType.SUCCESSFUL;
            }
        }
        return RecognitionSuccessType.PARTIAL;
    }

    /**
     * Get recognizers for a particular document side. For {@link BaseVerificationOverlayController.DocumentSide#FIRST_SIDE}
     * it is all recognizers. For {@link BaseVerificationOverlayController.DocumentSide#SECOND_SIDE} it is all
     * recognizers that have scanned the first side.
     *
     * @param side document side
     * @return array of recognizers
     */
    Recognizer[] getRecognizersForSide(BaseVerificationOverlayController.DocumentSide side) {
        if (side == BaseVerificationOverlayController.DocumentSide.FIRST_SIDE) {
            // Like the other side, this throws NullPointerException when no bundle is set.
            return recognizerBundle.getRecognizers();
        } else {
            final Recognizer<?>[] recognizers = recognizerBundle.getRecognizers();

            // get only those recognizers which have successfully scanned first side
            final List<Recognizer<?>> recognizersForBackSide = new ArrayList<Recognizer<?>>();
            // Only CombinedRecognizers that finished the first side are kept; any other recognizer
            // is dropped. The original, possibly wrapped, instance is added rather than the
            // unwrapped one. The result is an empty array if none qualifies.
            for (Recognizer<?> r : recognizers) {
                final Recognizer<?> slaveRecognizer = unwrapRecognizer(r);

                if (slaveRecognizer instanceof CombinedRecognizer) {
                    CombinedResult combinedResult = ((CombinedRecognizer) slaveRecognizer).getCombinedResult();
                    if (combinedResult.isScanningFirstSideDone()) {
                        recognizersForBackSide.add(r);
                    }
                }
            }

            return recognizersForBackSide.toArray(new Recognizer[recognizersForBackSide.size()]);
        }
    }

    void clearSavedState() {
        if (recognizerBundle != null) {
            recognizerBundle.clearSavedState();
        }
    }

    /**
     * Set the recognizer bundle for document verification.
     *
     * @param recognizerBundle recognizer bundle for document scanning. Can be {@code null}.
     */
    void setRecognizerBundle(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    /**
     * Unwraps recognizer from the potential success frame grabber recognizer that is wrapping it
     *
     * @param r recognizer to unwrap
     * @return unwrapped recognizer
     */
    private Recognizer<?> unwrapRecognizer(Recognizer<?> r) {
        if (r instanceof SuccessFrameGrabberRecognizer) {
            return ((SuccessFrameGrabberRecognizer) r).getSlaveRecognizer();
        } else {
            return r;
        }
    }
}
