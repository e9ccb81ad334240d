/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.results.date;

/** A date read from a document. */
public class DateResult {
    private final Date date;

    DateResult(Date date) {
        this.date = date;
    }

    /** Reads an AAMVA date, MMDDCCYY (US) or CCYYMMDD (Canada); null when it is none. */
    public static DateResult parse(String text) {
        if (text == null || !text.matches("\\d{8}")) {
            return null;
        }
        int first = Integer.parseInt(text.substring(0, 2));
        Date date = first <= 12
                ? new Date(Integer.parseInt(text.substring(2, 4)), first, Integer.parseInt(text.substring(4)))
                : new Date(Integer.parseInt(text.substring(6)), Integer.parseInt(text.substring(4, 6)), Integer.parseInt(text.substring(0, 4)));
        return new DateResult(date);
    }

    public Date getDate() {
        return date;
    }
}
