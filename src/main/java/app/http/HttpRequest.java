/*
 * Builds a GET URL from a base URL and a map of query parameters, sends it over HTTPS with the
 * entries of the public headers map, and reads the whole body as UTF-8 text. execute first calls
 * buildUrl to form the final URL. It then opens the connection, copies the headers, reads the
 * status code and the body, and in the finally block closes the stream and disconnects if they
 * were opened. The status and body are returned together in an HttpResponse. Headers must be added
 * before execute is called, because they are read only at that point.
 */
package app.http;

import app.ads2.MultiTypeHelper;

import text.StringDecoder;

import com.google.firebase.crashlytics.internal.network.HttpResponse;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest
{
    /**
     * Passed to buildUrl on each execute; a null map makes entrySet throw a NullPointerException.
     */
    public final HashMap params;

    public final String url;

    /**
     * Mutable and read only inside execute, so entries put here after execute has run do not
     * affect that request.
     */
    public final HashMap headers = new HashMap();

    public HttpRequest(String s, HashMap hashmap)
    {
        url = s;
        params = hashmap;
    }

    /**
     * Keys are appended as they are, while values are URL-encoded as UTF-8 and a null value
     * becomes empty. For example, {a:"x y", b:null} gives "a=x+y&b=", with the pair order set by
     * HashMap iteration.
     */
    public static String buildUrl(String s, HashMap hashmap) throws UnsupportedEncodingException
    {
        StringBuilder stringbuilder = new StringBuilder();
        Iterator iterator = hashmap.entrySet().iterator();
        Object obj;
        // The first entry is written outside the loop so that no "&" comes before it.
        if(iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            stringbuilder.append((String)entry.getKey());
            stringbuilder.append("=");
            if(entry.getValue() != null)
                obj = URLEncoder.encode((String)entry.getValue(), "UTF-8");
            else
                obj = "";
            stringbuilder.append(((String) (obj)));
        }
        while(iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            stringbuilder.append("&");
            stringbuilder.append((String)entry.getKey());
            stringbuilder.append("=");
            if(entry.getValue() != null)
                obj = URLEncoder.encode((String)entry.getValue(), "UTF-8");
            else
                obj = "";
            stringbuilder.append(((String) (obj)));
        }
        String query = stringbuilder.toString();
        // An empty map returns the base URL unchanged.
        if(query.isEmpty())
            return s;
        // If the base already has a query, "&" is used as the separator, or nothing if the base
        // already ends with "&"; otherwise "?" is used.
        if(s.contains("?"))
        {
            if(s.endsWith("&"))
                obj = query;
            else
                obj = "&".concat(query);
            return StringDecoder.joinStrings(s, ((String) (obj)));
        } else
        {
            return MultiTypeHelper.joinThree(s, "?", query);
        }
    }

    /**
     * Throws IOException on connection or read failure; the stream and connection are released
     * first.
     */
    public final HttpResponse execute() throws IOException
    {
        HttpsURLConnection httpsurlconnection1 = null;
        InputStream obj1 = null;
        Object obj = null;
        int i;
        try {
            String s = buildUrl(url, params);
            String s1 = "GET Request URL: " + s;
            // Logs only when the verbose level (2) is enabled for this tag.
            if(Log.isLoggable("FirebaseCrashlytics", 2))
                Log.v("FirebaseCrashlytics", s1, null);
            httpsurlconnection1 = (HttpsURLConnection)(new URL(s)).openConnection();
            // Both timeouts are 10 seconds, in milliseconds.
            httpsurlconnection1.setReadTimeout(10000);
            httpsurlconnection1.setConnectTimeout(10000);
            httpsurlconnection1.setRequestMethod("GET");
            for (Iterator iterator = headers.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry)iterator.next();
                httpsurlconnection1.addRequestProperty((String)entry.getKey(), (String)entry.getValue());
            }
            httpsurlconnection1.connect();
            i = httpsurlconnection1.getResponseCode();
            // For error statuses, HttpsURLConnection makes getInputStream throw. The IOException
            // then leaves execute, and no response is returned.
            obj1 = httpsurlconnection1.getInputStream();
            if(obj1 != null)
            {
                Reader reader = new BufferedReader(new InputStreamReader(obj1, "UTF-8"));
                // Reads in chunks of up to 8192 chars until read returns -1.
                char ac[] = new char[8192];
                StringBuilder stringbuilder = new StringBuilder();
                int j;
                while((j = reader.read(ac)) != -1)
                    stringbuilder.append(ac, 0, j);
                obj = stringbuilder.toString();
            }
        }
        finally {
            if(obj1 != null)
                obj1.close();
            if(httpsurlconnection1 != null)
                httpsurlconnection1.disconnect();
        }
        // obj stays null when no stream was returned, so the body may be null.
        HttpResponse response = new HttpResponse(i, (String) obj);
        return response;
    }
}
