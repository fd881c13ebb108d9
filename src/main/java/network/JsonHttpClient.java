/*
 * Sends a form request and returns the answer as text. The fields are URL-encoded into one
 * name=value body joined by &, and the body is written with the given method. The reply is read
 * line by line, with each line ending in '\n'. Any network or HTTP failure comes out as
 * IOException.
 */
package network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sends form fields to a URL and returns the answer's body.
 */
public class JsonHttpClient {

    public String makeHttpRequest(String url, String method, List<NameValuePair> params) throws IOException {
        StringBuilder body = new StringBuilder();
        // Example: pairs (a, "1 2") and (b, "x&y") give a=1+2&b=x%26y.
        for (NameValuePair pair : params) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Needed before getOutputStream; the body is always written, even when it is empty.
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();

        StringBuilder response = new StringBuilder();
        // HttpURLConnection throws IOException from getInputStream for error statuses, so error
        // bodies are never returned.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            // readLine strips \r\n or \n, so every line, the last one too, ends with a single \n.
            response.append(line).append('\n');
        }
        reader.close();
        connection.disconnect();
        return response.toString();
    }
}
