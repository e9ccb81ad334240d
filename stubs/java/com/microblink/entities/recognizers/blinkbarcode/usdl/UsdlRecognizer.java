/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.entities.recognizers.blinkbarcode.usdl;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the AAMVA data of a US driving licence's PDF417 barcode. */
public class UsdlRecognizer extends Recognizer<UsdlRecognizer.Result> {
    private static final Pattern HEADER = Pattern.compile("ANSI (\\d{6})(\\d{2})(\\d{2})(\\d{2})");
    private Result result = new Result(new EnumMap<>(UsdlKeys.class));

    @Override
    public Result getResult() {
        return result;
    }

    /**
     * The barcode text is handed in as a string here; the SDK's recognizer has no such method and
     * reads the barcode from camera frames itself.
     */
    @Override
    public void recognize(String barcodeText) {
        Map<UsdlKeys, String> fields = new EnumMap<>(UsdlKeys.class);
        Matcher header = HEADER.matcher(barcodeText);
        if (header.find()) {
            fields.put(UsdlKeys.IssuerIdentificationNumber, header.group(1));
            fields.put(UsdlKeys.AamvaVersionNumber, header.group(2));
            fields.put(UsdlKeys.JurisdictionVersionNumber, header.group(3));
            // Each data element is a line: a three-letter element id and its value. The DL subfile
            // starts with "DL", on the header's line or on a line of its own.
            for (String line : barcodeText.substring(header.start()).split("[\\n\\r\\x1e]+")) {
                if (line.startsWith("ANSI ")) {
                    line = line.substring(line.lastIndexOf("DL") + 2);
                } else if (line.startsWith("DLD")) {
                    line = line.substring(2);
                }
                for (UsdlKeys key : UsdlKeys.values()) {
                    if (line.length() >= 3 && line.substring(0, 3).equals(key.elementId)) {
                        fields.put(key, line.substring(3).trim());
                    }
                }
            }
        }
        if (fields.containsKey(UsdlKeys.CustomerFamilyName) || fields.containsKey(UsdlKeys.CustomerFirstName)) {
            String height = fields.get(UsdlKeys.Height);
            if (height != null) {
                Matcher number = Pattern.compile("(\\d+)\\s*(in|cm)").matcher(height);
                if (number.find()) {
                    fields.put(number.group(2).equals("in") ? UsdlKeys.HeightIn : UsdlKeys.HeightCm, number.group(1));
                }
            }
            fields.put(UsdlKeys.IssuingJurisdiction, fields.get(UsdlKeys.AddressJurisdictionCode));
            fields.put(UsdlKeys.FullAddress, fields.getOrDefault(UsdlKeys.AddressStreet, "") + ", "
                    + fields.getOrDefault(UsdlKeys.AddressCity, "") + ", "
                    + fields.getOrDefault(UsdlKeys.AddressJurisdictionCode, "") + ", "
                    + fields.getOrDefault(UsdlKeys.AddressPostalCode, ""));
        } else {
            fields.clear();
        }
        result = new Result(fields);
    }

    public static class Result extends Recognizer.Result {
        private final Map<UsdlKeys, String> fields;

        Result(Map<UsdlKeys, String> fields) {
            this.fields = fields;
        }

        @Override
        public State getResultState() {
            return fields.isEmpty() ? State.Empty : State.Valid;
        }

        /** The field's text, or "" when the barcode has none. */
        public String getField(UsdlKeys key) {
            String value = fields.get(key);
            return value == null ? "" : value;
        }

        public DateResult getDateOfBirth() {
            return DateResult.parse(fields.get(UsdlKeys.DateOfBirth));
        }

        public DateResult getDateOfExpiry() {
            return DateResult.parse(fields.get(UsdlKeys.DocumentExpirationDate));
        }

        public DateResult getDateOfIssue() {
            return DateResult.parse(fields.get(UsdlKeys.DocumentIssueDate));
        }

        @Override
        public Result clone() {
            return new Result(new EnumMap<>(fields));
        }
    }
}
