// Stand-in for Volley's RequestQueue (com.android.volley): sends each added request over HTTP with
// HttpURLConnection on a small pool of background threads, then delivers the parsed reply or the
// error on the main thread through a Handler on the main Looper (under Robolectric the main looper
// is paused: a test idles it to receive the reply).
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "volley-network");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unlike Volley, no cache is looked up or filled: each added request goes straight to a
     * network thread.
     */
    public <T> Request<T> add(Request<T> request) {
        executor.execute(() -> perform(request));
        return request;
    }

    private <T> void perform(Request<T> request) {
        Response<T> response;
        try {
            NetworkResponse reply = send(request);
            // Every non-2xx status, like every I/O failure, becomes a plain VolleyError here,
            // where Volley gives subclasses such as ServerError, AuthFailureError or TimeoutError.
            response = reply.statusCode >= 200 && reply.statusCode < 300
                    ? request.parseNetworkResponse(reply)
                    : Response.error(new VolleyError(reply));
        } catch (VolleyError error) {
            response = Response.error(error);
        }
        Response<T> result = response;
        mainHandler.post(() -> {
            // Cancellation is checked only at delivery, so a request canceled before it is sent
            // still goes over the network; Volley drops such a request first.
            if (request.isCanceled()) {
                return;
            }
            if (result.isSuccess()) {
                request.deliverResponse(result.result);
            } else {
                request.deliverError(result.error);
            }
        });
    }

    /** One attempt per timeout the retry policy allows; other I/O failures end at once. */
    private static NetworkResponse send(Request<?> request) throws VolleyError {
        RetryPolicy policy = request.getRetryPolicy();
        while (true) {
            try {
                return open(request, policy.getCurrentTimeout());
            } catch (SocketTimeoutException e) {
                policy.retry(new VolleyError(e));
            } catch (IOException e) {
                throw new VolleyError(e);
            }
        }
    }

    private static NetworkResponse open(Request<?> request, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            // Only method codes 0 to 3 map to a verb here, while Volley also defines -1 and 4 to
            // 7.
            connection.setRequestMethod(METHODS[request.getMethod()]);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = new byte[0];
            if (in != null) {
                try (InputStream stream = in) {
                    data = stream.readAllBytes();
                }
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null) {
                    headers.put(field.getKey(), String.join(",", field.getValue()));
                }
            }
            return new NetworkResponse(status, data, headers);
        } finally {
            connection.disconnect();
        }
    }
}
