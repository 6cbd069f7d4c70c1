// Stand-in for RxPaparazzo 2 (not served): scales an image down so that its longer side is at most the given pixels (1024 by default).
package com.miguelbcr.ui.rx_paparazzo2.entities.size;

public class CustomMaxSize extends Size {
    private final int maxImageSize;

    public CustomMaxSize() {
        this(1024);
    }

    public CustomMaxSize(int maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public int getMaxImageSize() {
        return maxImageSize;
    }
}
