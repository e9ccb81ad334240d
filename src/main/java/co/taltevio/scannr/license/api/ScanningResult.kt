/*
 * Holds one scan's parsed licence fields as a Gson data class, one string property per JSON key.
 * Every value, including dates, heights, weights and flags, stays a raw string. Any conversion to
 * numbers, dates or booleans is left to whoever reads the object.
 */
package co.taltevio.scannr.license.api

import com.google.gson.annotations.SerializedName

data class ScanningResult(
        @SerializedName("kPPDateOfBirth") val kPPDateOfBirth: String,
        @SerializedName("kPPHeightCm") val kPPHeightCm: String,
        @SerializedName("kPPWeightKilograms") val kPPWeightKilograms: String,
        @SerializedName("kPPCustomerMiddleName") val kPPCustomerMiddleName: String,
        @SerializedName("kPPCustomerIdNumber") val kPPCustomerIdNumber: String,
        @SerializedName("kPPOrganDonor") val kPPOrganDonor: String,
        @SerializedName("kPPWeightPounds") val kPPWeightPounds: String,
        @SerializedName("kPPAamvaVersionNumber") val kPPAamvaVersionNumber: String,
        @SerializedName("kPPHeight") val kPPHeight: String,
        @SerializedName("kPPIssuerIdentificationNumber") val kPPIssuerIdentificationNumber: String,
        @SerializedName("kPPDocumentIssueDate") val kPPDocumentIssueDate: String,
        @SerializedName("kPPCustomerFamilyName") val kPPCustomerFamilyName: String,
        @SerializedName("kPPAddressJurisdictionCode") val kPPAddressJurisdictionCode: String,
        @SerializedName("kPPAddressStreet") val kPPAddressStreet: String,
        @SerializedName("kPPNonResident") val kPPNonResident: String,
        @SerializedName("kPPJurisdictionVehicleClass") val kPPJurisdictionVehicleClass: String,
        @SerializedName("kPPIssuingJurisdiction") val kPPIssuingJurisdiction: String,
        @SerializedName("kPPDocumentExpirationDate") val kPPDocumentExpirationDate: String,
        @SerializedName("kPPIssueTimestamp") val kPPIssueTimestamp: String,
        @SerializedName("kPPAddressCity") val kPPAddressCity: String,
        @SerializedName("kPPHairColor") val kPPHairColor: String,
        @SerializedName("kPPHeightIn") val kPPHeightIn: String,
        @SerializedName("kPPSex") val kPPSex: String,
        @SerializedName("kPPJurisdictionRestrictionCodes") val kPPJurisdictionRestrictionCodes: String,
        @SerializedName("kPPEyeColor") val kPPEyeColor: String,
        @SerializedName("kPPJurisdictionVersionNumber") val kPPJurisdictionVersionNumber: String,
        @SerializedName("kPPCustomerFullName") val kPPCustomerFullName: String,
        @SerializedName("kPPAddressPostalCode") val kPPAddressPostalCode: String,
        @SerializedName("kPPCustomerFirstName") val kPPCustomerFirstName: String
)
