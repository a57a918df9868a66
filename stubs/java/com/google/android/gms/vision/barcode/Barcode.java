// Stand-in for play-services-vision's Barcode (Mobile Vision, which needs the Play services app): a
// found code's format, raw and display values, corners, and the typed value that BarcodeDetector
// fills from ZXing's parsed result (URL, email, phone, SMS, contact, Wi-Fi); the library's constants.
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

public class Barcode {

    public static final int ALL_FORMATS = 0;
    public static final int UPC_A = 512;
    public static final int UPC_E = 1024;

    public static final int CONTACT_INFO = 1;
    public static final int EMAIL = 2;
    public static final int ISBN = 3;
    public static final int PHONE = 4;
    public static final int PRODUCT = 5;
    public static final int SMS = 6;
    public static final int TEXT = 7;
    public static final int URL = 8;
    public static final int WIFI = 9;
    public static final int GEO = 10;
    public static final int CALENDAR_EVENT = 11;

    public int format;
    public String rawValue;
    public String displayValue;
    public int valueFormat;
    public Point[] cornerPoints = new Point[0];
    /**
     * Unlike the library's Barcode, which also has geoPoint, calendarEvent and driverLicense
     * fields, this stub has none of them, so a GEO or CALENDAR_EVENT code carries only its format,
     * value format and values.
     */
    public Email email;
    public Phone phone;
    public Sms sms;
    public WiFi wifi;
    public UrlBookmark url;
    public ContactInfo contactInfo;

    /** The smallest rectangle holding the corners. */
    public Rect getBoundingBox() {
        Rect box = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (Point p : cornerPoints) box.union(p.x, p.y);
        return cornerPoints.length == 0 ? new Rect() : box;
    }

    public static class Email {
        public static final int WORK = 1;
        public static final int HOME = 2;

        public int type;
        public String address;
        public String subject;
        public String body;

        public Email(int type, String address, String subject, String body) {
            this.type = type;
            this.address = address;
            this.subject = subject;
            this.body = body;
        }
    }

    public static class Phone {
        public static final int WORK = 1;
        public static final int HOME = 2;
        public static final int FAX = 3;
        public static final int MOBILE = 4;

        public int type;
        public String number;

        public Phone(int type, String number) {
            this.type = type;
            this.number = number;
        }
    }

    public static class Sms {
        public String message;
        public String phoneNumber;

        public Sms(String message, String phoneNumber) {
            this.message = message;
            this.phoneNumber = phoneNumber;
        }
    }

    public static class WiFi {
        public String ssid;
        public String password;

        public WiFi(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }
    }

    public static class UrlBookmark {
        public String title;
        public String url;

        public UrlBookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    public static class PersonName {
        public String formattedName;

        public PersonName(String formattedName) {
            this.formattedName = formattedName;
        }
    }

    /**
     * The library's ContactInfo also holds addresses and urls, and its PersonName holds first and
     * last names; this stub keeps only what BarcodeDetector fills.
     */
    public static class ContactInfo {
        public PersonName name;
        public String organization;
        public String title;
        public Phone[] phones;
        public Email[] emails;

        public ContactInfo(PersonName name, String organization, String title, Phone[] phones, Email[] emails) {
            this.name = name;
            this.organization = organization;
            this.title = title;
            this.phones = phones;
            this.emails = emails;
        }
    }
}
