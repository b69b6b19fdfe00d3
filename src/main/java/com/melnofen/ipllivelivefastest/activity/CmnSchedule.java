/*
 * Holds the currently chosen match in static fields that one screen fills and later screens read,
 * and sends form POSTs to the servers. post builds its body with getPostDataString, writes it all,
 * then reads the status and at most one line of the answer. Any screen that reads the fields must
 * start after they are set.
 */
package com.melnofen.ipllivelivefastest.activity;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

// The match that the live line and score card screens show, and the form body of every call to the servers
public class CmnSchedule {
    /**
     * Shared process-wide, so a value stays until something overwrites it; ids are kept as strings
     * such as "3".
     */
    public static String match, team1, team2, team1id, team2id, batsmanteamid, bowlerteamid, schedule_header;

    /**
     * Each key and value is URL-encoded as UTF-8 and joined as key=value pairs in the JSONObject's
     * key order. Values go through toString, so {"a":"x y","b":2} gives "a=x+y&b=2", and an empty
     * object gives "".
     */
    public static String getPostDataString(JSONObject params) throws Exception {
        StringBuilder result = new StringBuilder();
        Iterator<String> itr = params.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            // The ampersand goes only between pairs, never before the first.
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(params.get(key).toString(), "UTF-8"));
        }
        return result.toString();
    }

    // POSTs the form and returns the first line of the answer, or "" when it has none
    public static String post(String address, JSONObject postdata) throws Exception {
        // HttpURLConnection honours the http.proxyHost and http.proxyPort system properties, which
        // is how the tests route these calls.
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setReadTimeout(15000);
        conn.setConnectTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoInput(true);
        conn.setDoOutput(true);
        OutputStream os = conn.getOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
        writer.write(getPostDataString(postdata));
        // Closing flushes the whole body before getResponseCode sends the request and reads the
        // status.
        writer.close();
        int responseCode = conn.getResponseCode();
        // A non-200 answer comes back as a string such as "false : 404", not as an exception.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return "false : " + responseCode;
        }
        // No charset is given, so the platform default decodes the answer.
        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String line = in.readLine();
        in.close();
        return line == null ? "" : line;
    }
}
