/*
 * Holds the text fields shown for one scan result, all as editable strings.
 */
package co.taltevio.scannr.domain.model

data class Results(
  var fullName: String,
  var genderAndAge: String,
  var dateOfBirth: String,
  var height: String,
  var eyeColor: String,
  var address: String,
  var city: String,
  var state: String,
  var dateOfIssue: String,
  var expireDate: String
)
