/*
 * parse reads the recognizer result handed to the constructor and builds a new ScanningResult on
 * each call, mapping 29 UsdlKeys one to one. Values are copied as the recognizer's text with no
 * conversion or checks, so dates keep the barcode's format and the three height forms (Height,
 * HeightCm, HeightIn) are not reconciled.
 */
package co.taltevio.scannr.domain.model

import co.taltevio.scannr.license.api.ScanningResult
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlKeys
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlRecognizer

/**
 * Copies each field of a scanned licence into the matching kPP field of a ScanningResult; a field
 * the barcode lacks is "".
 */
class UsdlResultParser(private val result: UsdlRecognizer.Result) {

    /**
     * Arguments are named, so their order here need not match ScanningResult's parameters;
     * exposing another barcode field means adding a UsdlKeys line here and a matching property
     * there. Sex, OrganDonor and NonResident stay as the raw text, not booleans or enums. Calling
     * parse twice on the same parser gives two separate objects with the same values.
     */
    fun parse(): ScanningResult = ScanningResult(
        kPPDateOfBirth = result.getField(UsdlKeys.DateOfBirth),
        kPPHeightCm = result.getField(UsdlKeys.HeightCm),
        kPPWeightKilograms = result.getField(UsdlKeys.WeightKilograms),
        kPPCustomerMiddleName = result.getField(UsdlKeys.CustomerMiddleName),
        kPPCustomerIdNumber = result.getField(UsdlKeys.CustomerIdNumber),
        kPPOrganDonor = result.getField(UsdlKeys.OrganDonor),
        kPPWeightPounds = result.getField(UsdlKeys.WeightPounds),
        kPPAamvaVersionNumber = result.getField(UsdlKeys.AamvaVersionNumber),
        kPPHeight = result.getField(UsdlKeys.Height),
        kPPIssuerIdentificationNumber = result.getField(UsdlKeys.IssuerIdentificationNumber),
        kPPDocumentIssueDate = result.getField(UsdlKeys.DocumentIssueDate),
        kPPCustomerFamilyName = result.getField(UsdlKeys.CustomerFamilyName),
        kPPAddressJurisdictionCode = result.getField(UsdlKeys.AddressJurisdictionCode),
        kPPAddressStreet = result.getField(UsdlKeys.AddressStreet),
        kPPNonResident = result.getField(UsdlKeys.NonResident),
        kPPJurisdictionVehicleClass = result.getField(UsdlKeys.JurisdictionVehicleClass),
        kPPIssuingJurisdiction = result.getField(UsdlKeys.IssuingJurisdiction),
        kPPDocumentExpirationDate = result.getField(UsdlKeys.DocumentExpirationDate),
        kPPIssueTimestamp = result.getField(UsdlKeys.IssueTimestamp),
        kPPAddressCity = result.getField(UsdlKeys.AddressCity),
        kPPHairColor = result.getField(UsdlKeys.HairColor),
        kPPHeightIn = result.getField(UsdlKeys.HeightIn),
        kPPSex = result.getField(UsdlKeys.Sex),
        kPPJurisdictionRestrictionCodes = result.getField(UsdlKeys.JurisdictionRestrictionCodes),
        kPPEyeColor = result.getField(UsdlKeys.EyeColor),
        kPPJurisdictionVersionNumber = result.getField(UsdlKeys.JurisdictionVersionNumber),
        kPPCustomerFullName = result.getField(UsdlKeys.CustomerFullName),
        kPPAddressPostalCode = result.getField(UsdlKeys.AddressPostalCode),
        kPPCustomerFirstName = result.getField(UsdlKeys.CustomerFirstName),
    )
}
