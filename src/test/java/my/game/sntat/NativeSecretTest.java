/*
 * Checks that every class that loads CSecretManager can be built and that its two native methods
 * give answers that depend on their input. Activities are only constructed, without running their
 * lifecycle, and the methods are called by reflection on each class. extractRealSecretFromSecret
 * must return lowercase hex that stays the same for the same input, changes with the input and is
 * the same in every owner. rehjfuiYTGHBNoin must report both the app's own package and one
 * installed during the test.
 */
package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The classes that load CSecretManager load, and its two native methods answer from their input. */
@RunWith(SntatTestRunner.class)
public class NativeSecretTest {
    @SuppressWarnings("unchecked")
    static Activity screen(String name) throws Exception {
        // buildActivity(...).get() only constructs the activity and does not call onCreate, so the
        // methods below run on a screen whose lifecycle has not started.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName("my.game.sntat." + name)).get();
    }

    @Test
    public void everyLoaderLoadsAndBothMethodsAnswerFromTheirInput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> secretOwners = new ArrayList<>();
        for (String name : List.of("Splachscreen", "ChoixLoginActivity", "ListMarchandActivity", "ListDelegateActivity",
                "PublicationDetailsActivity", "acticitefriendslist", "LoginActivity", "ContactAdminActivity")) {
            secretOwners.add(screen(name));
        }
        secretOwners.add(new RecyclePubAccAdapter(screen("ListActualityActivity"), app, new ArrayList<>(), new ArrayList<>(), "actuality"));
        secretOwners.add(new VideoAdapter(app, new ArrayList<>(), (VideoActivity) screen("VideoActivity")));
        String first = null;
        for (Object owner : secretOwners) {
            // getMethod finds only public methods, so each owner class must declare
            // extractRealSecretFromSecret as public with exactly these parameter types.
            Method secret = owner.getClass().getMethod("extractRealSecretFromSecret", String.class, Context.class);
            String a = (String) secret.invoke(owner, "secret-a", app);
            String b = (String) secret.invoke(owner, "secret-b", app);
            // The result must be at least 16 lowercase hex characters; the owner's class goes into
            // the failure message so a failing loader can be named.
            assertTrue(owner.getClass() + " " + a, a.matches("[0-9a-f]{16,}"));
            assertEquals(a, secret.invoke(owner, "secret-a", app));
            assertNotEquals(a, b);
            if (first == null) first = a;
            // The first owner's answer for "secret-a" is the reference that every later owner must
            // match.
            assertEquals(first, a);
        }

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.cloner";
        // Installs an extra package through the shadow package manager so that it appears among
        // the packages the app sees.
        shadowOf(app.getPackageManager()).installPackage(installed);
        for (String name : List.of("ChoixChatGame", "AcceuilActivity", "AccueilCompteurActivity", "acticitefriendslist")) {
            Activity owner = screen(name);
            String[] packages = (String[]) owner.getClass().getMethod("rehjfuiYTGHBNoin", Context.class).invoke(owner, app);
            // The result only has to contain both packages; other installed packages may also be
            // listed.
            assertTrue(name + " " + Arrays.toString(packages), Arrays.asList(packages).containsAll(List.of("my.game.sntat", "com.example.cloner")));
        }
    }
}
