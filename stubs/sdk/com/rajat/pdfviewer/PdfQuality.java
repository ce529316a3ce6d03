// Stand-in for the rajat pdf viewer's PdfQuality: pixels per PDF point of a rendered page.
package com.rajat.pdfviewer;

public enum PdfQuality {
    NORMAL(2);

    public final int ratio;

    PdfQuality(int ratio) {
        this.ratio = ratio;
    }
}
