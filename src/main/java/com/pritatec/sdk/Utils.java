/*
 * Keeps boolean flags in the app's private SharedPreferences file, which is named after the
 * package, and finds views. It can read the root of the top window by reflection, or walk a view
 * tree depth first for views of a given class. GetViews and GetView share the walk in collect, so
 * both see views in the same order.
 */
package com.pritatec.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    public static boolean GetStorage(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    public static void SetStorage(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * The root view of the window added last, which is the top one, read from the window
     * manager's list of root views.
     */
    @SuppressWarnings("unchecked")
    public static View GetTopView() throws ReflectiveOperationException {
        // WindowManagerGlobal and its mViews list are not public API, so they are reached by
        // reflection, and any failed lookup reaches the caller as a ReflectiveOperationException.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object windowManager = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(windowManager);
        // With no window added the list is empty and get(-1) throws IndexOutOfBoundsException.
        return roots.get(roots.size() - 1);
    }

    /**
     * The root and every view below it that is of the given class, in pre-order.
     */
    public static <T extends View> List<T> GetViews(Class<T> type, View root) {
        List<T> found = new ArrayList<T>();
        collect(type, root, found);
        return found;
    }

    public static <T extends View> T GetView(Class<T> type, View root) {
        List<T> found = GetViews(type, root);
        // Null when nothing matches; otherwise the first match in pre-order, which is the root
        // itself when the root is of the type.
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends View> void collect(Class<T> type, View view, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // Children are visited in index order after their parent, so a group that matches comes
        // before anything inside it.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(type, group.getChildAt(i), found);
            }
        }
    }
}
