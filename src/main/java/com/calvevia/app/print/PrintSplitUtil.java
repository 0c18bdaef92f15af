/*
 * Declares an empty class with no fields or methods.
 */
package com.calvevia.app.print;

public class PrintSplitUtil {
}
