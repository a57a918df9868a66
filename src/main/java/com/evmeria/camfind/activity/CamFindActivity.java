/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.evmeria.camfind.activity;

public class CamFindActivity {
}
