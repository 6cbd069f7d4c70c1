/*
 * Wraps strings and numbers in OkHttp RequestBody parts; the numeric helpers turn values into text
 * and reuse the string path.
 */
package com.solviria.eventsthatflow.data.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiUtils {
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody createPartFromString(final String descriptionString) {
        // Every text part is tagged multipart/form-data, not text/plain.
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }

    public static RequestBody createPartFromNumber(final long number) {
        return createPartFromString(String.valueOf(number));
    }

    public static RequestBody createPartFromDecimal(final float value) {
        // Text comes from String.valueOf, e.g. 2.5f becomes "2.5" and 1e-5f becomes "1.0E-5".
        return createPartFromString(String.valueOf(value));
    }

    public static RequestBody createPartFromDecimal(final double value) {
        return createPartFromString(String.valueOf(value));
    }

    public static RequestBody createPartFromJson(final String json) {
        // Only this helper uses the JSON media type, which carries an explicit utf-8 charset.
        return RequestBody.create(JSON, json);
    }
}
