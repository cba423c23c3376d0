// Replacement for the Fast Android Networking library's request (not served here): a form-encoded
// POST on a background thread, its answer parsed as a JSON object, the listener called on the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public final class ANRequest {
    private final String url;
    private final String body;

    private ANRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // The stub starts a fresh thread for each call, whereas the library runs requests on its
        // own executor pool.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
                try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
                    JSONObject response = new JSONObject(in.useDelimiter("\\A").next());
                    main.post(() -> listener.onResponse(response));
                }
            } catch (Exception e) {
                main.post(() -> listener.onError(new ANError(e)));
            }
        }).start();
    }

    public static final class PostRequestBuilder {
        private final String url;
        private final StringBuilder body = new StringBuilder();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            try {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                        .append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        /**
         * The stub ignores the priority, whereas the library uses it to order queued requests.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, body.toString());
        }
    }
}
