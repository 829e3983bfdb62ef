package my.game.sntat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.provider.Settings;

import backend.BackEnd;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: the back-end stand-in is shared by the tests and the app, and the
 * app's Utils.baseURL* fields point at it before MyApplication is created (MyApplication fills them
 * only while null). The project keeps some of its own classes in the package kotlin.jvm.internal,
 * which Robolectric leaves out of its sandbox by default; here kotlin.* is loaded in the sandbox too.
 * As on a phone, the installed package carries a signing certificate, the device has an id and the
 * clock is set automatically; Retrofit answers on the main thread, as it does on Android; and a bound
 * service hands its own binder to the screen that binds it.
 */
public class SntatTestRunner extends RobolectricTestRunner {
    public SntatTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        builder.packagesToNotAcquire.remove("kotlin.");
        return builder.doNotAcquirePackage("backend.").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        BackEnd.shared().reset();
        BackEnd.shared().pointAppAt(sandbox.bootstrappedClass(Utils.class));
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return HostLifecycle.class;
    }

    public static class HostLifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo("my.game.sntat").signatures =
                    new Signature[] {new Signature("my.game.sntat".getBytes())};
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a71d2e84b60");
            Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
            Application app = RuntimeEnvironment.getApplication();
            for (Class<? extends Service> type : java.util.List.of(AcceuilService.class, AcceuilChatRoomService.class, RoomChattingService.class)) {
                Intent intent = new Intent(app, type);
                Service service = Robolectric.buildService(type, intent).create().get();
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
            }
        }
    }
}
