/*
 * Callback that receives a scanned barcode's text and its type.
 */
package com.evmeria.camfind.fragments;

public interface BarcodeScanResponse {
    void barcodeScanned(String barcode, String barcodeType);
}
