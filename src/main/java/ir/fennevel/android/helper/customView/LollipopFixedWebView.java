/*
 * Creates a WebView that, on API level 22 only, is built on a context from
 * createConfigurationContext with an empty Configuration instead of the given one; other levels
 * use the given context unchanged.
 */
package ir.fennevel.android.helper.customView;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attributeSet) {
        super(wrapContext(context), attributeSet);
    }

    private static Context wrapContext(Context context) {
        return Build.VERSION.SDK_INT == 22 ? context.createConfigurationContext(new Configuration()) : context;
    }
}
