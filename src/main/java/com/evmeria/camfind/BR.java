/*
 * Integer ids for data binding variables, from 0 for _all through 6 for viewModel, matched in
 * setVariable.
 */
package com.evmeria.camfind;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int item = 2;

  public static final int reminder = 3;

  public static final int selectedArray = 4;

  public static final int selectionMode = 5;

  public static final int viewModel = 6;
}
