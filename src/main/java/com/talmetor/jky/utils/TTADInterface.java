/*
 * Declares an empty public class with no fields or methods.
 */
package com.talmetor.jky.utils;

public class TTADInterface {
}
