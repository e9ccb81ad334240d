/*
 * Describes a product installation as text fields: product name and version, licensee, license
 * key, user, scan count, package, device and a refresh flag. The nested Builder collects
 * caller-supplied values. Its build() copies them into a fresh instance and adds the OS version
 * and device text read from Android's Build constants. toString renders every field as labelled
 * lines.
 */
package com.microblink.secured;

import android.annotation.SuppressLint;
import android.os.Build;

public class ProductInfo {

    /**
     * These initial values remain only where nothing overwrites them. build() replaces the package
     * name, license key, licensee, user id, OS version, device and refresh flag every time, even
     * with null.
     */
    private String productName = "product";
    private String productVersion = "productVersion";
    private String licensee = "licensee";
    /**
     * Platform has no setter, so it always reports this value.
     */
    private String platform = "ANDROID";
    private String osVersion = "osVersion";
    private String device = "device";
    private String licenseKey = "licenseKey";
    private String userId = "userId";
    private long scanCount = 0;
    private boolean refreshKey = false;
    private String packageName = "packageName";


    public long getScanCount() {
        return scanCount;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isRefreshKey() {
        return refreshKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setRefreshKey(boolean refreshKey) {
        this.refreshKey = refreshKey;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getProductName() {
        return productName;
    }

    public String getDevice() {
        return device;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUserId() {
        return userId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setScanCount(long scanCount) {
        this.scanCount = scanCount;
    }

    public String getPlatform() {
        return platform;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLicensee(String licensee) {
        this.licensee = licensee;
    }

    public String getLicensee() {
        return licensee;
    }

    /**
     * Each field ends with a newline, the last one included, and null strings print as "null".
     */
    @Override
    public String toString() {
        return "Product: " + productName + "\n" +
                "Version: " + productVersion + "\n" +
                "Licensee: " + getLicensee() + "\n" +
                "Platform: " + getPlatform() + "\n" +
                "OS version: " + osVersion + "\n" +
                "Device: " + device + "\n" +
                "License key: " + licenseKey + "\n" +
                "UserId: " + getUserId() + "\n" +
                "Scans: " + getScanCount() + "\n" +
                "PackageName: " + getPackageName() + "\n" +
                "Refresh key: " + refreshKey + "\n";
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }


    /**
     * Fields start as null or false. build() treats a null source or scan count as keeping
     * ProductInfo's own default, but passes the other null strings straight through.
     */
    public static class Builder {

        private ProductDescriptor source = null;
        private String licensee = null;
        private String licenseKey = null;
        private String userId = null;
        private Long scanCount = null;
        private boolean refreshKey = false;
        private String packageName = null;

        public Builder setScanCount(long scanCount) {
            this.scanCount = scanCount;
            return this;
        }
        /**
         * The lint suppression covers toUpperCase() called without an explicit locale, which
         * converts the manufacturer and model text using the device's default locale.
         */
        @SuppressLint("DefaultLocale")
        public ProductInfo build() {

            ProductInfo productInfo = new ProductInfo();
            productInfo.setPackageName(packageName);
            productInfo.setLicenseKey(licenseKey);
            productInfo.setLicensee(licensee);
            productInfo.setUserId(userId);
            // A boxed Long lets an unset count be told apart from zero, so a builder without a
            // count leaves the instance at 0.
            if (scanCount != null) {
                productInfo.setScanCount(scanCount);
            }
            // Without a source, the product name and version keep their initial values.
            if (source != null) {
                productInfo.setProductVersion(source.getVersion());
                productInfo.setProductName(source.getProduct().name());
            }
            productInfo.setOsVersion(Build.VERSION.RELEASE);

            String manufacturer = Build.MANUFACTURER;
            if (manufacturer != null) {
                manufacturer = manufacturer.toUpperCase();
            }
            String model = Build.MODEL;
            if (model != null) {
                model = model.toUpperCase();
            }
            // Example: manufacturer "abc" and model "z9" give "ABC - Z9", while a null
            // manufacturer gives " - Z9" and keeps the separator.
            productInfo.setDevice((manufacturer == null ? "" : manufacturer) + " - " + (model == null ? "" : model));
            productInfo.setRefreshKey(refreshKey);
            return productInfo;


        }

        public Builder setRefreshKey(boolean refreshKey) {
            this.refreshKey = refreshKey;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }


        public Builder setLicenseKey(String licenseKey) {
            this.licenseKey = licenseKey;
            return this;
        }


        public Builder setLicensee(String licensee) {
            this.licensee = licensee;
            return this;
        }


        /**
         * Only the source's version and its product's name() are read, and only when build() runs.
         */
        public Builder setSource(ProductDescriptor source) {
            this.source = source;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }
    }


}
