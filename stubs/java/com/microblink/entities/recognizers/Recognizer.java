/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.entities.recognizers;

/** Reads what the camera sees into its result. */
public abstract class Recognizer<T extends Recognizer.Result> {

    public abstract T getResult();

    public boolean requiresLandscapeMode() {
        return false;
    }

    /** Reads the text of a barcode the camera sees into the result. */
    public abstract void recognize(String barcodeText);

    public abstract static class Result implements Cloneable {
        public enum State { Empty, Uncertain, Valid, StageValid }

        public abstract State getResultState();

        @Override
        public Result clone() {
            try {
                return (Result) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
