// Stand-in for the Google sign-in account: its id token, id, email, display name, photo and
// granted scopes; it travels in a Parcel. A test or a run makes one and hands it to
// GoogleSignIn.setTestAccount; nothing else makes one.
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
    private final String idToken, id, email, displayName;
    private final Uri photoUrl;
    private final Set<Scope> grantedScopes;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl, Collection<Scope> scopes) {
        this.id = id; this.idToken = idToken; this.email = email; this.displayName = displayName; this.photoUrl = photoUrl;
        grantedScopes = scopes == null ? new HashSet<>() : new HashSet<>(scopes);
    }

    public String getId() { return id; }
    public String getIdToken() { return idToken; }
    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public Uri getPhotoUrl() { return photoUrl; }
    public Set<Scope> getGrantedScopes() { return grantedScopes; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(idToken);
        out.writeString(email);
        out.writeString(displayName);
        out.writeParcelable(photoUrl, flags);
        List<String> scopes = new ArrayList<>();
        for (Scope s : grantedScopes) scopes.add(s.getScopeUri());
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
