/*
 * Lists three printer command set constants, ESC, TSC and CPCL, with no data attached.
 */
package com.calvevia.app.print;

public enum PrinterCommand {
    ESC, TSC, CPCL
}
