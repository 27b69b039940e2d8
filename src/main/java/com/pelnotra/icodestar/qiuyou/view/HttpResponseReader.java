package com.pelnotra.icodestar.qiuyou.view;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Reads the body of an HTTP answer as text.
 */
public class HttpResponseReader {

    public static String readResponseBody(HttpResponse response) throws IOException {
        return EntityUtils.toString(response.getEntity(), "UTF-8");
    }
}
