/*
 * Turns a UsdlRecognizer barcode result into display values for a driver license. Raw text fields
 * are read once at construction, and each getter derives its value when called. Dates come from
 * the recognizer's parsed date, or else from the raw text through a chain of formats. Address
 * parts come from comma positions, and gender, eye color and height are rendered as readable text
 * through the StringFormatter.
 */
package co.taltevio.scannr.domain.model

import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannrapp.R

import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlKeys
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlRecognizer
import com.microblink.results.date.Date
import com.microblink.results.date.DateResult

import java.util.Locale
import java.util.regex.Pattern

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class DriverLicenseInfo(private val result: UsdlRecognizer.Result, private val stringManager: StringFormatter) {
    /**
     * Read once at construction; the name and the parsed dates are instead fetched from result on
     * each call.
     */
    private val sex: String = result.getField(UsdlKeys.Sex)
    private val dateOfBirth: String = result.getField(UsdlKeys.DateOfBirth)
    private val height: String = result.getField(UsdlKeys.Height)
    private val eyeColor: String = result.getField(UsdlKeys.EyeColor)
    private val fullAddress: String = result.getField(UsdlKeys.FullAddress)
    private val documentIssueDate: String = result.getField(UsdlKeys.DocumentIssueDate)
    private val documentExpiryDate: String = result.getField(UsdlKeys.DocumentExpirationDate)
    /**
     * Split always yields at least one part, so index 0 exists; parts keep any spaces beside the
     * commas.
     */
    private val addressParts = fullAddress.split(',')

    private companion object {
        // Tried in this order by parseDate; month-first comes before year-first, so text valid in
        // both is read month-first.
        private val DATE_FORMAT_MMDDYYYY = DateTimeFormat.forPattern("MMddyyyy")
        private val DATE_FORMAT_MM_DD_YYYY = DateTimeFormat.forPattern("MM-dd-yyyy")
        private val DATE_FORMAT_YYYYMMDD = DateTimeFormat.forPattern("yyyyMMdd")
        private val DATE_FORMAT_YYYY_MM_DD = DateTimeFormat.forPattern("yyyy-MM-dd")

        // Matches a bare inch count such as "70 in" or "70inches"; other units or extra text fail
        // the whole-string match.
        private val HEIGHT_PATTERN = Pattern.compile("^(\\d+)\\s*(in|inch|inches)$")
    }

    /**
     * Counts whole years from the birth date to now, so the day before a birthday still gives the
     * previous age.
     */
    private fun calculateAge(birthDate: DateTime): Int {
        val yearsBetween = Years.yearsBetween(birthDate, DateTime())
        return yearsBetween.years
    }

    // Uses the recognized date when present, otherwise tries the known text formats in turn
    private fun parseDate(dateResult: DateResult?, dateString: String?): DateTime? {
        // The recognizer's structured date wins; the raw string is parsed only when it is missing,
        // each failure is caught and logged before the next format, and null ends the chain.
        val date: Date? = dateResult?.date
        if (date == null) {
            return try {
                DATE_FORMAT_MMDDYYYY.parseDateTime(dateString)
            } catch (defaultError: Throwable) {
                try {
                    Timber.i("Failure parsing with default date format, trying alternative.")
                    DATE_FORMAT_MM_DD_YYYY.parseDateTime(dateString)
                } catch (alternativeError: Throwable) {
                    try {
                        Timber.i("Failure parsing with alternative date format, trying iso.")
                        DATE_FORMAT_YYYYMMDD.parseDateTime(dateString)
                    } catch (almostIsoError: Throwable) {
                        try {
                            Timber.i("Failure parsing with almost iso date format, trying iso.")
                            DATE_FORMAT_YYYY_MM_DD.parseDateTime(dateString)
                        } catch (isoError: Throwable) {
                            Timber.i("Failure parsing with any date format - I give up.")
                            null
                        }
                    }
                }
            }
        } else {
            return LocalDate(date.year, date.month, date.day).toDateTimeAtStartOfDay(DateTimeZone.getDefault())
        }
    }

    fun getStreet(): String = if (addressParts[0].isNotEmpty()) addressParts[0] else ""
    /**
     * An unreadable birth date yields 0 rather than null.
     */
    fun getAge(): Int = getDateOfBirth()?.let { calculateAge(it) } ?: 0
    fun getDateOfBirth(): DateTime? = parseDate(result.dateOfBirth, dateOfBirth)
    fun getCity(): String = if (addressParts.size > 1) addressParts[1] else ""
    fun getDateOfExpiry(): DateTime? = parseDate(result.dateOfExpiry, documentExpiryDate)
    fun getEyeColor(): String? = stringManager.format(EyeColor.fromCode(eyeColor))
    fun getFullName(): String {
        val firstName: String = result.getField(UsdlKeys.CustomerFirstName)
        val familyName: String = result.getField(UsdlKeys.CustomerFamilyName)
        // Each part is lowercased with the US locale, then its first letter is raised, so all-caps
        // fields print capitalized.
        return firstName.toLowerCase(Locale.US).capitalize() + " " + familyName.toLowerCase(Locale.US).capitalize()
    }

    fun getGender(): String? {
        // Codes "1" and "2" map to male and female; any other value, including empty, gives the
        // unknown label.
        return when (sex) {
            "1" -> stringManager.format(R.string.person_male)
            "2" -> stringManager.format(R.string.person_female)
            else -> stringManager.format(R.string.person_unknown_gender)
        }
    }

    fun getHeight(): String {
        val matcher = HEIGHT_PATTERN.matcher(height)
        return if (matcher.matches()) {
            // Splits inches into feet and remainder, e.g. 70 gives 70/12 = 5 and 70 % 12 = 10,
            // printed as 5'10"; unmatched text is returned unchanged.
            val totalInches = matcher.group(1).toInt()
            val feet = totalInches / 12
            val inches = totalInches % 12
            "$feet'$inches\""
        } else {
            height
        }
    }

    fun getDocumentIssueDate(): DateTime? = parseDate(result.dateOfIssue, documentIssueDate)
    fun getState(): String = if (addressParts.size > 2) addressParts[2] else ""
}
