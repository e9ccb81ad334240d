/*
 * Collects the texts and icon ids for a two-sided document scan: a glare message, plus a title,
 * splash message, splash icon and instructions icon for each side. Values are gathered through the
 * nested Builder and frozen into the immutable outer object by build(). Every text has two
 * setters. One takes a string resource id and resolves it with the builder's Context. The other
 * takes a String directly. The two kinds interact, so the order of calls matters. Only the glare
 * message gets a default; the other texts stay null and the icons stay 0 unless set.
 */
package com.microblink.fragment.overlay.components.settings;

import android.content.Context;

import com.microblink.library.R;

public class DocumentScanResources {
    private final String glareMessage;
    private final String firstSideTitle;
    private final String secondSideTitle;
    private final String firstSideSplashMessage;
    private final String secondSideSplashMessage;
    private final int firstSideSplashIcon;
    private final int secondSideSplashIcon;
    private final int firstSideInstructionsIcon;
    private final int secondSideInstructionsIcon;

    /**
     * Private, so instances come only from Builder.build(); every field is final and keeps
     * whatever the builder held at that moment.
     */
    private DocumentScanResources(String glareMessage,
                                  String firstSideTitle,
                                  String secondSideTitle,
                                  String firstSideSplashMessage,
                                  String secondSideSplashMessage,
                                  int firstSideSplashIcon,
                                  int secondSideSplashIcon,
                                  int firstSideInstructionsIcon,
                                  int secondSideInstructionsIcon) {

        this.glareMessage = glareMessage;
        this.firstSideTitle = firstSideTitle;
        this.secondSideTitle = secondSideTitle;
        this.firstSideSplashMessage = firstSideSplashMessage;
        this.secondSideSplashMessage = secondSideSplashMessage;
        this.firstSideSplashIcon = firstSideSplashIcon;
        this.secondSideSplashIcon = secondSideSplashIcon;
        this.firstSideInstructionsIcon = firstSideInstructionsIcon;
        this.secondSideInstructionsIcon = secondSideInstructionsIcon;
    }

    public int getFirstSideInstructionsIcon() {
        return firstSideInstructionsIcon;
    }

    public int getFirstSideSplashIcon() {
        return firstSideSplashIcon;
    }

    public String getFirstSideSplashMessage() {
        return firstSideSplashMessage;
    }

    public String getFirstSideTitle() {
        return firstSideTitle;
    }

    public String getGlareMessage() {
        return glareMessage;
    }

    public int getSecondSideInstructionsIcon() {
        return secondSideInstructionsIcon;
    }

    public int getSecondSideSplashIcon() {
        return secondSideSplashIcon;
    }

    public String getSecondSideSplashMessage() {
        return secondSideSplashMessage;
    }

    public String getSecondSideTitle() {
        return secondSideTitle;
    }

    /**
     * Mutable and not reusable as a reset: each setter changes the builder's own fields, and
     * build() reads them without clearing anything.
     */
    public static class Builder {

        /**
         * Used for every int text setter and for the glare default in build(), so it must be
         * non-null whenever one of those runs.
         */
        private Context mContext;
        /**
         * Icon fields are plain ints that start at 0 and are passed through to the result
         * unchanged, so any icon left unset is 0.
         */
        private int firstSideInstructionsIcon;
        private int firstSideSplashIcon;
        private int secondSideInstructionsIcon;
        private String glareMessage;
        private String firstSideTitle;
        private String secondSideTitle;
        private String firstSideSplashMessage;
        private String secondSideSplashMessage;
        private int secondSideSplashIcon;

        public Builder(Context context) {

            mContext = context;
        }

        /**
         * Only the glare message falls back to a library string when unset. A null title or splash
         * message is passed through as null. The Context lookup runs only when no glare message
         * was set.
         */
        public DocumentScanResources build() {
            return new DocumentScanResources(glareMessage != null ? glareMessage : mContext.getString(R.string.mb_tooltip_glare),
                    firstSideTitle, secondSideTitle, firstSideSplashMessage,
                    secondSideSplashMessage, firstSideSplashIcon, secondSideSplashIcon, firstSideInstructionsIcon, secondSideInstructionsIcon);
        }

        /**
         * Icon setters overwrite unconditionally; passing 0 resets the icon to the same value as
         * never setting it.
         */
        public Builder setFirstSideInstructionsIcon(int firstSideInstructionsIcon) {
            this.firstSideInstructionsIcon = firstSideInstructionsIcon;

            return this;
        }

        public Builder setFirstSideSplashIcon(int firstSideSplashIcon) {
            this.firstSideSplashIcon = firstSideSplashIcon;

            return this;
        }

        /**
         * A resource id is resolved only if it is non-zero and no text is stored yet. So the first
         * non-zero id wins, and later ids are ignored. For example, setFirstSideSplashMessage(a)
         * followed by setFirstSideSplashMessage(b) keeps the text of a.
         */
        public Builder setFirstSideSplashMessage(int id) {
            if (id != 0 && this.firstSideSplashMessage == null) {
                this.firstSideSplashMessage = mContext.getString(id);
            }

            return this;
        }

        /**
         * Same fill-only-if-empty rule: an id of 0, or a title already set by either overload,
         * leaves the title untouched.
         */
        public Builder setFirstSideTitle(int firstSideTitle) {
            if (firstSideTitle != 0 && this.firstSideTitle == null) {
                this.firstSideTitle = mContext.getString(firstSideTitle);
            }

            return this;
        }

        /**
         * Setting a glare id here also stops build() from applying its default, because the field
         * is no longer null.
         */
        public Builder setGlareMessage(int id) {
            if (id != 0 && this.glareMessage == null) {
                this.glareMessage = mContext.getString(id);
            }

            return this;
        }

        public Builder setSecondSideInstructionsIcon(int secondSideInstructionsIcon) {
            this.secondSideInstructionsIcon = secondSideInstructionsIcon;
            return this;
        }

        public Builder setSecondSideSplashIcon(int secondSideSplashIcon) {
            this.secondSideSplashIcon = secondSideSplashIcon;

            return this;
        }

        /**
         * Uses the same rule: a non-zero id applies only while the second side's splash message is
         * still null.
         */
        public Builder setSecondSideSplashMessage(int secondSideSplashMessage) {
            if (secondSideSplashMessage != 0 && this.secondSideSplashMessage == null) {
                this.secondSideSplashMessage = mContext.getString(secondSideSplashMessage);
            }

            return this;
        }

        /**
         * Uses the same rule: the title is resolved from the id only if no title has been stored
         * yet.
         */
        public Builder setSecondSideTitle(int secondSideTitle) {
            if (secondSideTitle != 0 && this.secondSideTitle == null) {
                this.secondSideTitle = mContext.getString(secondSideTitle);
            }

            return this;
        }

        /**
         * String setters overwrite any earlier value, including one resolved from an id, and
         * ignore null. So the String overload wins regardless of call order. Calling
         * setFirstSideSplashMessage(id) and then "X" gives "X", while "X" followed by the id also
         * keeps "X".
         */
        public Builder setFirstSideSplashMessage(String message) {
            if (message != null) {
                this.firstSideSplashMessage = message;
            }

            return this;
        }

        public Builder setFirstSideTitle(String firstSideTitle) {
            if (firstSideTitle != null) {
                this.firstSideTitle = firstSideTitle;
            }

            return this;
        }

        /**
         * A non-null string replaces any earlier glare text. Passing null keeps the current value,
         * and if nothing was set, build() still applies its default.
         */
        public Builder setGlareMessage(String glareMessage) {
            if (glareMessage != null) {
                this.glareMessage = glareMessage;
            }

            return this;
        }

        public Builder setSecondSideSplashMessage(String message) {
            if (message != null) {
                this.secondSideSplashMessage = message;
            }

            return this;
        }

        public Builder setSecondSideTitle(String secondSideTitle) {
            if (secondSideTitle != null) {
                this.secondSideTitle = secondSideTitle;
            }

            return this;
        }
    }
}
