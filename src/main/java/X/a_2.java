package X;

import org.cocos2dx.javascript.R;

/**
 * The app's view ids, as aapt generates them into R.
 */
public final class a_2 {
    /**
     * BrowserTest clicks the view with this id to close the native browser dialog.
     */
    public static final int a = R.id.a;
    public static final int b = R.id.b;
}
