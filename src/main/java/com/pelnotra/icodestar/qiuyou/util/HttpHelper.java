/*
 * Checks connectivity and sends HTTP POST requests with Apache HttpClient: URL-encoded form posts
 * and a multipart image upload. doPost registers each request in a tag-keyed map before executing
 * it, so another caller can abort it through cancelRequest. doPost's finally block removes that
 * entry whether the request succeeds or fails. On mobile networks doPost routes through the system
 * default proxy, found by isMobileNetwork and getProxyHost. Both senders return the body only for
 * status 200 and an empty string for other statuses.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.pelnotra.icodestar.qiuyou.view.HttpResponseReader;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpHelper {

    /**
     * Maps each tag to its in-flight HttpPost. It is created lazily on the first addRequest and
     * shared by all callers of the singleton.
     */
    private HashMap requestMap;
    private static HttpHelper instance;

    /**
     * Uses double-checked creation, so only the first call constructs the shared instance.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A repeated tag replaces the earlier request, and the earlier one can then no longer be
     * aborted by tag.
     */
    private void addRequest(String tag, HttpPost request) {
        if (requestMap == null) {
            requestMap = new HashMap();
        }

        requestMap.put(tag, request);
    }

    /**
     * Any exception, a missing ConnectivityManager or no active network all yield false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService("connectivity");

            if (conn != null) {
                NetworkInfo info = conn.getActiveNetworkInfo();

                if (info != null) {
                    // Both the connected flag and the CONNECTED state must hold.
                    return (info.isConnected()) && (info.getState() == NetworkInfo.State.CONNECTED);
                }
            }
        }
        catch (Exception e) {
        }

        return false;
    }

    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService("connectivity");

        NetworkInfo info = conn.getActiveNetworkInfo();
        if (info != null) {
            return info.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        else {
            return false;
        }
    }

    /**
     * Returns a proxy only for an available mobile connection whose system default proxy host is
     * set. Otherwise it returns null, and doPost then connects directly.
     */
    public static HttpHost getProxyHost(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService("connectivity");

        HttpHost proxyHost = null;

        NetworkInfo info = conn.getActiveNetworkInfo();
        if ((info != null) && (info.isAvailable()) && (info.getType() == ConnectivityManager.TYPE_MOBILE)) {

            String proxy = Proxy.getDefaultHost();
            int port = Proxy.getDefaultPort();
            if (proxy != null) {
                proxyHost = new HttpHost(proxy, port);
            }
        }
        return proxyHost;
    }

    /**
     * Posts a "userid" text part in UTF-8 and an "image" file part built from headImgPath, with a
     * 60-second socket timeout. It returns "" on any exception or a non-200 status.
     */
    public String uploadImage(Context context, String userId, String headImgPath, String url, String responseCharSet) {
        String response = "";
        try {
            HttpPost httpRequest = new HttpPost(url);
            MultipartEntity multipartEntity = new MultipartEntity();
            multipartEntity.addPart("userid", new StringBody(userId, Charset.forName("UTF-8")));
            multipartEntity.addPart("image", new FileBody(new File(headImgPath)));
            HttpClient httpClient = new DefaultHttpClient();
            httpRequest.setEntity(multipartEntity);
            httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
            HttpResponse httpResponse = httpClient.execute(httpRequest);

            if (httpResponse.getStatusLine().getStatusCode() == 200)
                response = HttpResponseReader.readResponseBody(httpResponse);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Each element of param must be a NameValuePair, because the logging loop and the form entity
     * cast to it.
     */
    public String doPost(Context context, List param, String url, boolean isImage, String tag) {
        HttpPost httpRequest = null;
        httpRequest = new HttpPost(url);
        addRequest(tag, httpRequest);

        // A null list becomes an empty form body instead of failing.
        if (param == null)
            param = new ArrayList();

        for (int i = 0; i < param.size(); i++) {
            Logger.logInfo("dopost param.get(i) = " + ((NameValuePair) param.get(i)).getName() + "&values.get(i) = " + ((NameValuePair) param.get(i)).getValue());
        }
        Logger.log("dopost url: " + url);
        String result = "";
        try {
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 60000);
            HttpConnectionParams.setSoTimeout(httpParameters, 60000);

            // Both the connect and read timeouts are 60 seconds.
            if (isMobileNetwork(context)) {
                HttpHost proxy = getProxyHost(context);
                if (proxy != null) {
                    httpParameters.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }
            }

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            httpRequest.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));

            HttpResponse httpResponse = httpClient.execute(httpRequest);

            int statusCode = httpResponse.getStatusLine().getStatusCode();
            Logger.logWarnWithContext(context, statusCode + "");
            if (statusCode == 200) {
                String responseContent = EntityUtils.toString(httpResponse.getEntity());
                result = responseContent;
            }
        }
        catch (Exception e) {
            // Failures are returned as text beginning with "request_error", not thrown. The
            // finally block still runs, but the result log below is skipped.
            return "request_error Fail to establish http connection!" + e.getMessage();
        }
        finally {
            // After a normal completion this only clears the map entry. A request that is still
            // running is aborted.
            cancelRequest(tag);
        }

        Logger.logInfoWithContext(context, "post result: " + result);
        return result;
    }

    /**
     * Aborts the tagged request if it is still live, then forgets the tag. It does nothing if no
     * request was ever registered.
     */
    public void cancelRequest(String tag) {
        if (requestMap != null) {
            HttpPost request = (HttpPost) requestMap.get(tag);
            if ((request != null) && (!request.isAborted())) {
                request.abort();
            }
            requestMap.remove(tag);
        }
    }
}
