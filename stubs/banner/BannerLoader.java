// Stand-in for the myTarget ads SDK's internals, which can't be had here.
package banner;

import adparse.BannerParseResult;
import adparse.ParserErrorCode;
import com.my.target.K_2;

/** Loads a banner (shrunk SDK class); no banner is loaded here. */
public class BannerLoader {
    public void handleResult(BannerParseResult result, ParserErrorCode error, K_2.a_2 listener) {
    }
}
