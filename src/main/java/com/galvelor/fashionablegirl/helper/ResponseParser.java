/*
 * Declares a public class that has no fields or methods.
 */
package com.galvelor.fashionablegirl.helper;

public class ResponseParser {
}
