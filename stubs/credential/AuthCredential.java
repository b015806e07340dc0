// Stand-in for the Google account OAuth2 credential of the Drive client, which can't be had here:
// it keeps the scope and the chosen account name; no token is ever fetched.
package credential;

import android.content.Context;

public class AuthCredential {
    public final Context context;
    public final String scope;
    public String accountName;

    public AuthCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }
}
