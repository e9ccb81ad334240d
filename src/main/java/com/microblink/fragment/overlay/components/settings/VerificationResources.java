/*
 * Holds the title, message and button text shown when the two scanned sides do not match. Texts
 * are collected by a Builder, either from string resource ids resolved through its Context or from
 * Strings given directly. Unlike a plain pass-through, build() fills every text that is still null
 * with a library default, so none of the three getters returns null. Int setters only fill empty
 * fields, while String setters overwrite earlier values, so the String form wins whatever the call
 * order.
 */
package com.microblink.fragment.overlay.components.settings;

import android.content.Context;

import com.microblink.library.R;

public class VerificationResources {

    private final String sidesNotMatchingTitle;
    private final String sidesNotMatchingMessage;
    private final String sidesNotMatchingButtonText;

    private VerificationResources(String sidesNotMatchingTitle,
                                  String sidesNotMatchingMessage,
                                  String sidesNotMatchingButtonText) {

        this.sidesNotMatchingTitle = sidesNotMatchingTitle;
        this.sidesNotMatchingMessage = sidesNotMatchingMessage;
        this.sidesNotMatchingButtonText = sidesNotMatchingButtonText;
    }

    public String getSidesNotMatchingButtonText() {
        return sidesNotMatchingButtonText;
    }

    public String getSidesNotMatchingMessage() {
        return sidesNotMatchingMessage;
    }

    public String getSidesNotMatchingTitle() {
        return sidesNotMatchingTitle;
    }

    public static class Builder {

        private String sidesNotMatchingMessage;
        private String sidesNotMatchingButtonText;
        private String sidesNotMatchingTitle;

        /**
         * Needed by every int setter and by build() whenever a text is still unset, so it must be
         * non-null for those calls.
         */
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Each default is written into the builder's own field before building. A second build()
         * therefore reuses the same texts, and int setters called afterwards have no effect
         * because the fields are no longer null.
         */
        public VerificationResources build() {

            if (this.sidesNotMatchingTitle == null) {
                this.sidesNotMatchingTitle = mContext.getString(R.string.mb_data_not_match_title);
            }

            if (this.sidesNotMatchingMessage == null) {
                this.sidesNotMatchingMessage = mContext.getString(R.string.mb_data_not_match_msg);
            }

            if (this.sidesNotMatchingButtonText == null) {
                this.sidesNotMatchingButtonText = mContext.getString(R.string.mb_data_not_match_retry_button);
            }
            return new VerificationResources(
                    sidesNotMatchingTitle,
                    sidesNotMatchingMessage,
                    sidesNotMatchingButtonText);
        }

        /**
         * Applies the id only if it is non-zero and no button text is stored yet. For example,
         * calling it with id a and then id b keeps the text of a.
         */
        public Builder setSidesNotMatchingButtonText(int id) {
            if (id != 0 && this.sidesNotMatchingButtonText == null) {
                this.sidesNotMatchingButtonText = mContext.getString(id);
            }

            return this;
        }


        public Builder setSidesNotMatchingMessage(int id) {
            if (id != 0 && this.sidesNotMatchingMessage == null) {
                this.sidesNotMatchingMessage = mContext.getString(id);
            }

            return this;
        }

        /**
         * Uses the same rule for the title: an id of 0, or a title already stored, leaves the
         * field as it is.
         */
        public Builder setSidesNotMatchingTitle(int id) {
            if (id != 0 && this.sidesNotMatchingTitle == null) {
                this.sidesNotMatchingTitle = mContext.getString(id);
            }

            return this;
        }

        /**
         * Replaces any earlier button text, including one resolved from an id. Passing null keeps
         * the current value, leaving build() to supply the default if none was set.
         */
        public Builder setSidesNotMatchingButtonText(String sidesNotMatchingButtonText) {
            if (sidesNotMatchingButtonText != null) {
                this.sidesNotMatchingButtonText = sidesNotMatchingButtonText;
            }

            return this;
        }

        public Builder setSidesNotMatchingMessage(String message) {
            if (message != null) {
                this.sidesNotMatchingMessage = message;
            }

            return this;
        }

        /**
         * A non-null title always replaces the current one, so it overrides both an id set earlier
         * and the default that build() would apply.
         */
        public Builder setSidesNotMatchingTitle(String title) {
            if (title != null) {
                this.sidesNotMatchingTitle = title;
            }

            return this;
        }
    }

}
