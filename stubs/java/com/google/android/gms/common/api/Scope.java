// Stand-in for the Play services OAuth Scope: its text is the scope's address.
package com.google.android.gms.common.api;

public final class Scope {
    private final String uri;

    public Scope(String uri) { this.uri = uri; }

    public String getScopeUri() { return uri; }

    @Override
    public boolean equals(Object o) { return o instanceof Scope && ((Scope) o).uri.equals(uri); }

    @Override
    public int hashCode() { return uri.hashCode(); }

    @Override
    public String toString() { return uri; }
}
