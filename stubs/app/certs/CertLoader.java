// Stand-in for the myTarget ads SDK, which can't be had here.
package app.certs;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;

/** Reads the SDK's bundled PEM certificates from raw resources (shrunk myTarget internal). */
public class CertLoader {
    public final Context context;
    public final CertificateFactory factory;

    public CertLoader(Context context, CertificateFactory factory) {
        this.context = context;
        this.factory = factory;
    }

    /** The text of the raw resource, "" when it cannot be read. */
    public String readCertificate(int resId) {
        StringBuilder sb = new StringBuilder();
        try (InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(resId), StandardCharsets.UTF_8)) {
            char[] buffer = new char[1024];
            int len;
            while ((len = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, len);
            }
        } catch (Exception e) {
            return "";
        }
        return sb.toString().trim();
    }

    public static InputStream toStream(String pem) {
        return new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8));
    }
}
