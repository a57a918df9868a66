/*
 * Declares an empty public class with no fields or methods.
 */
package com.evmeria.camfind;

public class DataBindingTriggerClass {}
