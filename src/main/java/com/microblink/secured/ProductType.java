/*
 * Enumerates four named products and an InvalidProduct constant.
 */
package com.microblink.secured;

public enum ProductType {
	Pdf417Mobi,
	PhotoPay,
	BlinkID,
	BlinkInput,
	InvalidProduct
}
