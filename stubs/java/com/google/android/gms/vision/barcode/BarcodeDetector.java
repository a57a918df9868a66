// Stand-in for play-services-vision's BarcodeDetector (Mobile Vision, which needs the Play services
// app): finds the codes of the asked formats in a frame with ZXing and fills each Barcode's format,
// raw and display values, corners and typed value from ZXing's parsed result.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeDetector {

    /** ZXing's formats in the order of the library's format bits (CODE_128 = 1 ... AZTEC = 4096). */
    private static final List<BarcodeFormat> FORMATS = Arrays.asList(BarcodeFormat.CODE_128,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE,
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC);

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    private BarcodeDetector(int formats) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FORMATS.size(); i++) {
            if (formats == Barcode.ALL_FORMATS || (formats & (1 << i)) != 0) wanted.add(FORMATS.get(i));
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** ZXing is in the app itself, so nothing is left to download. */
    public boolean isOperational() {
        return true;
    }

    /** ZXing holds no native parts, so there is nothing to free. */
    public void release() {
    }

    public SparseArray<Barcode> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        SparseArray<Barcode> found = new SparseArray<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, hints);
            for (int i = 0; i < results.length; i++) found.put(i, barcode(results[i]));
        } catch (NotFoundException none) {
            // no code in the frame
        }
        return found;
    }

    private static Barcode barcode(Result result) {
        Barcode barcode = new Barcode();
        barcode.format = 1 << FORMATS.indexOf(result.getBarcodeFormat());
        barcode.rawValue = result.getText();
        ResultPoint[] points = result.getResultPoints() == null ? new ResultPoint[0] : result.getResultPoints();
        barcode.cornerPoints = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            barcode.cornerPoints[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
        }
        ParsedResult parsed = ResultParser.parseResult(result);
        barcode.displayValue = parsed.getDisplayResult();
        switch (parsed.getType()) {
            case URI:
                barcode.valueFormat = Barcode.URL;
                barcode.url = new Barcode.UrlBookmark(((URIParsedResult) parsed).getTitle(), ((URIParsedResult) parsed).getURI());
                break;
            case EMAIL_ADDRESS:
                EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
                barcode.valueFormat = Barcode.EMAIL;
                barcode.email = new Barcode.Email(0, first(email.getTos()), email.getSubject(), email.getBody());
                break;
            case TEL:
                barcode.valueFormat = Barcode.PHONE;
                barcode.phone = new Barcode.Phone(0, ((TelParsedResult) parsed).getNumber());
                break;
            case SMS:
                SMSParsedResult sms = (SMSParsedResult) parsed;
                barcode.valueFormat = Barcode.SMS;
                barcode.sms = new Barcode.Sms(sms.getBody(), first(sms.getNumbers()));
                break;
            case ADDRESSBOOK:
                barcode.valueFormat = Barcode.CONTACT_INFO;
                barcode.contactInfo = contact((AddressBookParsedResult) parsed);
                break;
            case WIFI:
                barcode.valueFormat = Barcode.WIFI;
                barcode.wifi = new Barcode.WiFi(((WifiParsedResult) parsed).getSsid(), ((WifiParsedResult) parsed).getPassword());
                break;
            // Unlike the library, which fills calendarEvent and geoPoint, this stub gives calendar
            // and geo codes only their valueFormat.
            case CALENDAR:
                barcode.valueFormat = Barcode.CALENDAR_EVENT;
                break;
            case ISBN:
                barcode.valueFormat = Barcode.ISBN;
                break;
            case PRODUCT:
                barcode.valueFormat = Barcode.PRODUCT;
                break;
            case GEO:
                barcode.valueFormat = Barcode.GEO;
                break;
            default:
                barcode.valueFormat = Barcode.TEXT;
        }
        return barcode;
    }

    private static Barcode.ContactInfo contact(AddressBookParsedResult card) {
        String[] numbers = card.getPhoneNumbers() == null ? new String[0] : card.getPhoneNumbers();
        Barcode.Phone[] phones = new Barcode.Phone[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            phones[i] = new Barcode.Phone(type(card.getPhoneTypes(), i, "WORK", "HOME", "FAX", "CELL"), numbers[i]);
        }
        String[] addresses = card.getEmails() == null ? new String[0] : card.getEmails();
        Barcode.Email[] emails = new Barcode.Email[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            emails[i] = new Barcode.Email(type(card.getEmailTypes(), i, "WORK", "HOME"), addresses[i], null, null);
        }
        return new Barcode.ContactInfo(new Barcode.PersonName(first(card.getNames())), card.getOrg(), card.getTitle(), phones, emails);
    }

    /** The library's type of entry i (0 unknown, then 1, 2... in the order of names) from the card's label. */
    private static int type(String[] types, int i, String... names) {
        String label = types == null || i >= types.length || types[i] == null ? "" : types[i].toUpperCase();
        for (int n = 0; n < names.length; n++) if (label.contains(names[n])) return n + 1;
        return 0;
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        /**
         * The context is ignored here, while the library builds its detector through it.
         */
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
