// Stand-in for the Google sign-in account: fields e (id token), f (id), g (email), h (display name),
// i (photo), m (granted scopes), with their getters; it travels in a Parcel. A test or a run makes
// one and hands it to GoogleSignIn.setTestAccount; nothing else makes one.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoogleSignInAccount implements Parcelable {
    public final String e, f, g, h;
    public final Uri i;
    public final Set<Scope> m;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl, Collection<Scope> scopes) {
        f = id; e = idToken; g = email; h = displayName; i = photoUrl;
        m = scopes == null ? new HashSet<>() : new HashSet<>(scopes);
    }

    public String getId() { return f; }
    public String getIdToken() { return e; }
    public String getEmail() { return g; }
    public String getDisplayName() { return h; }
    public Uri getPhotoUrl() { return i; }
    public Set<Scope> getGrantedScopes() { return m; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(f);
        out.writeString(e);
        out.writeString(g);
        out.writeString(h);
        out.writeParcelable(i, flags);
        List<String> scopes = new ArrayList<>();
        for (Scope s : m) scopes.add(s.getScopeUri());
        out.writeStringList(scopes);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String id = in.readString(), token = in.readString(), email = in.readString(), name = in.readString();
            Uri photo = in.readParcelable(Uri.class.getClassLoader(), Uri.class);
            List<Scope> scopes = new ArrayList<>();
            for (String s : in.createStringArrayList()) scopes.add(new Scope(s));
            return new GoogleSignInAccount(id, token, email, name, photo, scopes);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) { return new GoogleSignInAccount[size]; }
    };
}
