/*
 * A combined recognizer driven by text passed to recognize. It keeps an immutable Result that is
 * replaced as the front and then the back arrive. State, first-side completion and side matching
 * are all read from that Result.
 */
package com.microblink.fragment;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;

/** A document with two sides: "FRONT:<number>" then "BACK:<number>"; the sides match when the numbers do. */
public class TwoSidedRecognizer extends Recognizer<TwoSidedRecognizer.Result> implements CombinedRecognizer {
    private Result result = new Result(null, null);

    public static class Result extends Recognizer.Result implements CombinedResult {
        final String front;
        final String back;

        Result(String front, String back) {
            this.front = front;
            this.back = back;
        }

        @Override
        public State getResultState() {
            // Empty until a front arrives, StageValid with only a front, and Valid with both;
            // "FRONT:42" then "BACK:7" gives Valid, but isDocumentDataMatch is false.
            return front == null ? State.Empty : back == null ? State.StageValid : State.Valid;
        }

        @Override
        public boolean isScanningFirstSideDone() {
            return front != null;
        }

        @Override
        public boolean isDocumentDataMatch() {
            return back == null || back.equals(front);
        }
    }

    @Override
    public Result getResult() {
        return result;
    }

    @Override
    public CombinedResult getCombinedResult() {
        return result;
    }

    @Override
    public void recognize(String text) {
        // A second FRONT is ignored while a front is stored, and a BACK before any FRONT is
        // ignored. The prefixes are 6 and 5 characters long, so "FRONT:42" stores "42".
        if (text.startsWith("FRONT:") && result.front == null) {
            result = new Result(text.substring(6), null);
        } else if (text.startsWith("BACK:") && result.front != null) {
            result = new Result(result.front, text.substring(5));
        }
    }

    /**
     * Clears both sides so that a new FRONT is accepted again.
     */
    public void reset() {
        result = new Result(null, null);
    }
}
