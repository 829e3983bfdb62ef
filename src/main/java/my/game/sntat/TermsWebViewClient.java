package my.game.sntat;

import android.webkit.WebViewClient;

/** Client of the terms-of-use WebView: links open inside the WebView rather than in a browser. */
public class TermsWebViewClient extends WebViewClient {
}
