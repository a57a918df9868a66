// Stand-in for Fotoapparat's selector functions (the camera library is not served here): each one
// picks a value among those the camera reports as supported, or null when none fits.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

private fun <T> single(preference: T): Iterable<T>.() -> T? = { find { it == preference } }

/** The first non-null pick of the given selectors, in order of preference. */
fun <Input, Output> firstAvailable(vararg functions: Input.() -> Output?): Input.() -> Output? = {
    functions.asSequence().mapNotNull { it(this) }.firstOrNull()
}

fun back(): Iterable<LensPosition>.() -> LensPosition? = single(LensPosition.Back)

fun front(): Iterable<LensPosition>.() -> LensPosition? = single(LensPosition.Front)

fun off(): Iterable<Flash>.() -> Flash? = single(Flash.Off)

fun on(): Iterable<Flash>.() -> Flash? = single(Flash.On)

fun autoFlash(): Iterable<Flash>.() -> Flash? = single(Flash.Auto)

fun torch(): Iterable<Flash>.() -> Flash? = single(Flash.Torch)

fun autoFocus(): Iterable<FocusMode>.() -> FocusMode? = single(FocusMode.Auto)

fun continuousFocusPicture(): Iterable<FocusMode>.() -> FocusMode? = single(FocusMode.ContinuousFocusPicture)

fun fixed(): Iterable<FocusMode>.() -> FocusMode? = single(FocusMode.Fixed)

fun highestResolution(): Iterable<Resolution>.() -> Resolution? = { maxByOrNull { it.area } }

fun highestFps(): Iterable<FpsRange>.() -> FpsRange? = { maxOrNull() }

fun manualJpegQuality(quality: Int): IntRange.() -> Int? = { quality.takeIf { it in this } }
