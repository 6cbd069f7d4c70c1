/*
 * Gson model with an icon path, a header, a subheader and a path to a letter PDF.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class WelcomeLetterApi {
    @SerializedName("IconPath")
    public String iconPath;
    @SerializedName("Header")
    public String header;
    @SerializedName("SubHeader")
    public String subHeader;
    @SerializedName("LetterPdfPath")
    public String letterPdfPath;
}
