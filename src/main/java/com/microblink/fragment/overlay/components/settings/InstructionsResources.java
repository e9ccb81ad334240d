/*
 * Holds the instruction texts for the first and second sides of a scan. They are produced by a
 * Builder that resolves string resource ids through a Context. Three build methods exist. One
 * leaves unset texts null, and the other two each fill unset texts from a different pair of
 * library strings. Each build method writes its defaults back into the builder's fields. After one
 * call, those texts count as set for any later setter or build call on the same builder.
 */
package com.microblink.fragment.overlay.components.settings;

import android.content.Context;

import com.microblink.library.R;

public class InstructionsResources {
    private final String firstSideInstructions;
    private final String secondSideInstructions;

    private InstructionsResources(String firstSideInstructions, String secondSideInstructions) {

        this.firstSideInstructions = firstSideInstructions;
        this.secondSideInstructions = secondSideInstructions;
    }

    public String getFirstSideInstructions() {
        return firstSideInstructions;
    }

    public String getSecondSideInstructions() {
        return secondSideInstructions;
    }

    public static class Builder {
        private String firstSideInstructions;
        private String secondSideInstructions;

        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Applies no defaults: any side not set by a setter is null in the result.
         */
        public InstructionsResources build() {
            return new InstructionsResources(firstSideInstructions, secondSideInstructions);
        }

        /**
         * Defaults are assigned to the builder's own fields before building. After this call, an
         * int setter on the same builder is ignored, and buildWithDocumentScanDefaults() returns
         * these same texts instead of its own defaults.
         */
        public InstructionsResources buildWithBlinkCardDefaults() {
            if (firstSideInstructions == null) {
                firstSideInstructions = mContext.getString(R.string.mb_instructions_scan_front_side);
            }

            if (secondSideInstructions == null) {
                secondSideInstructions = mContext.getString(R.string.mb_instructions_scan_back_side);
            }

            return new InstructionsResources(firstSideInstructions, secondSideInstructions);
        }

        /**
         * Fills only the sides that are still null, using the tooltip strings. Values from setters
         * or from an earlier default build are kept.
         */
        public InstructionsResources buildWithDocumentScanDefaults() {

            if (firstSideInstructions == null) {
                firstSideInstructions = mContext.getString(R.string.mb_tooltip_front_id);
            }

            if (secondSideInstructions == null) {
                secondSideInstructions= mContext.getString(R.string.mb_tooltip_back_id);
            }

            return new InstructionsResources(firstSideInstructions, secondSideInstructions);
        }

        /**
         * Resolves the id only when it is non-zero and the side is still empty, so the first
         * non-zero id wins over later ones.
         */
        public Builder setFirstSideInstructions(int id) {
            if (id != 0 && this.firstSideInstructions == null) {
                this.firstSideInstructions = mContext.getString(id);
            }

            return this;
        }

        public Builder setSecondSideInstructions(int id) {
            if (id != 0 && this.secondSideInstructions == null) {
                this.secondSideInstructions = mContext.getString(id);
            }

            return this;
        }

        /**
         * Overwrites any earlier text, including one resolved from an id, but ignores null, so the
         * String overload takes precedence in either call order.
         */
        public Builder setFirstSideInstructions(String firstSideInstructions) {
            if (firstSideInstructions != null) {
                this.firstSideInstructions = firstSideInstructions;
            }
            return this;
        }

        public Builder setSecondSideInstructions(String secondSideInstructions) {
            if (secondSideInstructions != null) {
                this.secondSideInstructions = secondSideInstructions;
            }
            return this;
        }
    }
}
