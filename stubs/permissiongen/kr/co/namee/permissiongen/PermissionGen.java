// Stand-in for PermissionGen (not served): only the members this app calls.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Asks Android for permissions; when all are held already the activity's @PermissionSuccess method for the
 * request code runs at once, else onRequestPermissionsResult later runs its success or fail method.
 */
public class PermissionGen {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private PermissionGen(Activity activity) {
        this.activity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            call(activity, PermissionSuccess.class, requestCode);
        } else {
            // Every listed permission is requested here, including ones already held;
            // PermissionGen itself requests only the permissions that are still denied.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
            int[] grantResults) {
        dispatch(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
            int[] grantResults) {
        dispatch(fragment, requestCode, grantResults);
    }

    private static void dispatch(Object object, int requestCode, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        call(object, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    /** Calls the object's method (private ones too) annotated with type for requestCode, if it has one. */
    private static void call(Object object, Class<? extends Annotation> type, int requestCode) {
        for (Method method : object.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(type);
            int code = annotation instanceof PermissionSuccess ? ((PermissionSuccess) annotation).requestCode()
                    : annotation instanceof PermissionFail ? ((PermissionFail) annotation).requestCode() : -1;
            if (annotation != null && code == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(object);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }
}
