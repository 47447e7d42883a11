/*
 * Sends a form-encoded POST with HttpURLConnection and returns the response body decoded as UTF-8.
 * Any failure, from encoding through reading, is turned into an AppException.
 */
package com.norlevik.net;

import com.norlevik.kindness.AppException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class ApiClient {

    /**
     * 以表单方式POST参数，返回响应内容
     */
    public static String http_post(String url, Map<String, Object> params) throws AppException {
        StringBuilder body = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            // Each key and value is URL-encoded as UTF-8, and the pairs are joined with &. For
            // example, {a=1, b="x y"} gives a=1&b=x+y in the map's iteration order. A null value
            // becomes the text null, and a null map fails here and surfaces as an AppException.
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // Needed before getOutputStream, or the connection cannot send a request body.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // getInputStream throws for 4xx and 5xx statuses, so those end as an AppException and
            // the error body is never read.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies the body in 1 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                result.write(buffer, 0, n);
            }
            in.close();
            return result.toString("UTF-8");
        } catch (Exception e) {
            throw new AppException(e);
        } finally {
            // Runs on both success and failure, so the connection is released either way.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
