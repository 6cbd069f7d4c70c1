// Stand-in for RxPaparazzo 2 (not served): the file a picker or the camera handed back, copied under the app's folders.
package com.miguelbcr.ui.rx_paparazzo2.entities;

import java.io.File;

public class FileData {
    private final File file;

    public FileData(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
