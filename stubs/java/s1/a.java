// Stand-in for the Play services ApiException under its short name.
package s1;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class a extends ApiException {
    public a(Status status) { super(status); }
}
