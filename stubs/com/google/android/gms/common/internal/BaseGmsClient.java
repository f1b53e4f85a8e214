// Stand-in for Play services' base client: h(accessor, scopes) starts its connection again; p holds the failure listener.
package com.google.android.gms.common.internal;

import java.util.Set;

import unnamed.Holder;

public class BaseGmsClient {
    public Holder p;
    public Set<?> y;
    public int connects;
    public Set<?> requested;

    public void h(Object accessor, Set<?> scopes) {
        requested = scopes;
        connects++;
    }
}
