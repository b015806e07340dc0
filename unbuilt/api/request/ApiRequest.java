/*
 * Base for typed API requests that carry optional upload content and annotated query fields. Every
 * parameter setter, including the inherited c hook, ends in addParam, which forwards to the
 * superclass i method. h turns a response into an exception whose message gets error details read
 * from a JSON error member or from the raw body text.
 */
package api.request;

import B0.n_2;

import B4.r_2;

import B5.e_2;
import B5.l_2;
import B5.m_2;
import B5.v_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Objects;

import w5.j_2;
import w5.k_2;

import x3.h_2;

import z5.g_2;

public abstract class ApiRequest<T> extends u5.b_2<Object> {
    /**
     * Query fields marked with m_2; only oauthToken gives an explicit name.
     */
    @m_2
    private String key;

    @m_2("oauth_token")
    private String oauthToken;

    @m_2
    private Boolean prettyPrint;

    @m_2
    private String quotaUser;

    @m_2
    private String userIp;

    @m_2
    private String alt;

    @m_2
    private String fields;

    public ApiRequest(v5.a_2 provider, String str, String str2, E5.a_2 data, Class cls) {
        super(provider, str, str2, createUploadRequest(provider, data), cls);
    }

    /**
     * Returns null for null data. Otherwise wraps data with provider.e.a and sets the content's e
     * to "data" only when provider.e.b is non-empty, so an empty set leaves e null.
     */
    private static y5.a_2 createUploadRequest(v5.a_2 provider, E5.a_2 data) {
        String str = null;
        if (data == null) {
            return null;
        }
        y5.a_2 content = new y5.a_2(provider.e.a, data);
        if (!Collections.unmodifiableSet(provider.e.b).isEmpty()) {
            str = "data";
        }
        content.e = str;
        return content;
    }

    /**
     * Routes the inherited hook through setParam so every parameter takes the addParam path.
     */
    @Override
    public void c(Object obj, String str) {
        setParam(obj, str);
    }

    /**
     * A stored c of another type fails with ClassCastException here and in h.
     */
    @Override
    public final u5.a_2 g() {
        return (D5.a_2) c;
    }

    /**
     * Builds the exception for a response, appending the error details read from its body when there are any.
     */
    @Override
    public final IOException h(w5.m_2 response) {
        A5.a_2 jsonFactory = ((D5.a_2) c).e.a;
        int ignored = s5.b_2.a;
        j_2 headers = response.h.c;
        r_2.n(response.f >= 0);
        Objects.requireNonNull(headers);
        Objects.requireNonNull(jsonFactory);
        String details = null;
        try {
            String contentType = response.c;
            boolean jsonError = false;
            // The JSON path needs all of these: a false response.d(), a content type whose first
            // two parsed fields match the JSON type's ignoring case, and a non-null body.
            if (!response.d() && contentType != null) {
                k_2 jsonType = new k_2("application/json; charset=UTF-8");
                k_2 responseType = new k_2(contentType);
                jsonError = jsonType.a.equalsIgnoreCase(responseType.a)
                        && jsonType.b.equalsIgnoreCase(responseType.b)
                        && response.b() != null;
            }
            if (jsonError) {
                A5.c_2 parser = null;
                s5.a_2 error = null;
                try {
                    InputStream content = response.b();
                    Objects.requireNonNull(content);
                    h_2 tokens = jsonFactory.b.b(content);
                    parser = new A5.c_2(jsonFactory, tokens);
                    // A body with no tokens leaves details null.
                    g_2 token = parser.c();
                    if (token == null) {
                        token = parser.d();
                    }
                    if (token != null) {
                        // move to the "error" member of the body
                        parser.i(Collections.singleton("error"));
                        // A string member becomes the details directly, an object is parsed into
                        // s5.a_2 for its f() text, and any other token leaves details null.
                        if (parser.c() == g_2.VALUE_STRING) {
                            details = tokens.k();
                        } else if (parser.c() == g_2.START_OBJECT) {
                            Object parsed;
                            try {
                                parsed = parser.e(s5.a_2.class, false);
                            } finally {
                                parser.a();
                            }
                            error = (s5.a_2) parsed;
                            details = error.f();
                        }
                    }
                } catch (IOException e) {
                    // Read failures are printed and swallowed, so the exception is still built
                    // with whatever details were set.
                    e.printStackTrace();
                } finally {
                    // When the object parse succeeded, a() has already run in the inner finally,
                    // so it is skipped here.
                    if (parser == null) {
                        response.c();
                    } else if (error == null) {
                        parser.a();
                    }
                }
            } else {
                InputStream content = response.b();
                if (content == null) {
                    details = "";
                } else {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Decodes with the charset from response.d when present, else e_2.b. An
                    // unknown charset name throws an IOException that the outer handler catches.
                    l_2.n(content, out, true);
                    k_2 mediaType = response.d;
                    details = out.toString((mediaType != null && mediaType.b() != null ? mediaType.b() : e_2.b).name());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder builder = n_2.a(response);
        // Empty or null details return the builder text alone, with no separator.
        if (details != null && !details.isEmpty()) {
            builder.append(v_2.a);
            builder.append(details);
        }
        return new s5.b_2(builder.toString());
    }

    public ApiRequest setParam(Object obj, String str) {
        addParam(obj, str);
        return this;
    }

    public ApiRequest setOptionalParam(Object obj, String str) {
        addParam(obj, str);
        return this;
    }

    public final ApiRequest addParam(Object value, String name) {
        super.i(value, name);
        return this;
    }

    /**
     * Stores fields directly rather than through addParam.
     */
    public final void setFields(String str) {
        this.fields = str;
    }
}
