package X;

import org.cocos2dx.javascript.R;

/**
 * The app's layout ids, as aapt generates them into R.
 */
public final class b_2 {
    /**
     * This is a layout id, not a view id, so it is for inflating a layout, not for findViewById.
     */
    public static final int a = R.layout.a;
}
