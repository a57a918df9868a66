/*
 * Subclasses the AndroidX FileProvider without changes, giving it a class name of its own.
 */
package com.evmeria.camfind.provider.files;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
