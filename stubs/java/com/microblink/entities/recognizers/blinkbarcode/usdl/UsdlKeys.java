/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.entities.recognizers.blinkbarcode.usdl;

/** The fields of a US driving licence barcode, with their AAMVA element ids. */
public enum UsdlKeys {
    DateOfBirth("DBB"), HeightCm(null), WeightKilograms("DAX"), CustomerMiddleName("DAD"), CustomerIdNumber("DAQ"),
    OrganDonor("DDK"), WeightPounds("DAW"), AamvaVersionNumber(null), Height("DAU"), IssuerIdentificationNumber(null),
    DocumentIssueDate("DBD"), CustomerFamilyName("DCS"), AddressJurisdictionCode("DAJ"), AddressStreet("DAG"),
    NonResident("DBI"), JurisdictionVehicleClass("DCA"), IssuingJurisdiction(null), DocumentExpirationDate("DBA"),
    IssueTimestamp("DCK"), AddressCity("DAI"), HairColor("DAZ"), HeightIn(null), Sex("DBC"),
    JurisdictionRestrictionCodes("DCB"), EyeColor("DAY"), JurisdictionVersionNumber(null), CustomerFullName("DAA"),
    AddressPostalCode("DAK"), CustomerFirstName("DAC"), FullAddress(null);

    final String elementId;

    UsdlKeys(String elementId) {
        this.elementId = elementId;
    }
}
