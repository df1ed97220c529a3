// Stand-in for DSBridge-Android 3.x (not served): only the members this app calls. No page runs
// under Robolectric, so handler calls from Java are recorded and the JS objects kept by namespace.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {

    /** Objects a page's script can call, by namespace ("" stands for null). */
    public final Map<String, Object> javascriptObjects = new HashMap<>();
    /** Handlers called from Java, oldest first, with their arguments at the same index. */
    public final List<String> calledHandlers = new ArrayList<>();
    public final List<Object[]> calledHandlerArgs = new ArrayList<>();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javascriptObjects.remove(namespace == null ? "" : namespace);
    }

    public void callHandler(String method, Object[] args) {
        calledHandlers.add(method);
        calledHandlerArgs.add(args);
    }
}
