// Stand-in for RxPaparazzo 2 (not served): the size an image is brought to.
package com.miguelbcr.ui.rx_paparazzo2.entities.size;

public abstract class Size {
}
