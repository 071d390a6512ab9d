package app.location.tracking;

import B.y1_2;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One Function1 class serves three lambda bodies, and value is the long that each body captured.
 */
public final class TrackingLambda extends Lambda implements Function1 {
    // Selects which of the lambda bodies below runs.
    public final int kind;
    public final long value;

    public TrackingLambda(int kind, long value) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    // Stale when not seen for more than 8 minutes.
                    StayCandidate candidate = (StayCandidate) o;
                    Intrinsics.checkNotNullParameter(candidate, "it");
                    long lastSeen = candidate.lastSeenTime;
                    // The test is strictly greater. With lastSeen at 1,000,000, a value of
                    // 1,480,000 is not stale, while 1,480,001 is.
                    return value - lastSeen > 480000L;
                }
            case 1:
                {
                    S.c_2 scope = (S.c_2) o;
                    float radius = U.f_2.d(scope.k.g()) / 2.0F;
                    V.e_2 shape = n3.l_2.m(scope, radius);
                    int sdk = Build.VERSION.SDK_INT;
                    long color = value;
                    ColorFilter filter;
                    // API 29 and above take the first path, and older releases build a
                    // PorterDuffColorFilter directly. Both use the same color and mode argument 5.
                    if (sdk >= 29) {
                        filter = V.k_2.a.a(color, 5);
                    } else {
                        int argb = V.A_2.w(color);
                        PorterDuff.Mode mode = V.A_2.y(5);
                        filter = new PorterDuffColorFilter(argb, mode);
                    }
                    V.j_2 tint = new V.j_2(color, 5, filter);
                    return scope.a(new y1_2(radius, shape, tint));
                }
            // Any kind other than 0 or 1 runs this body.
            default:
                {
                    q0.i_2 receiver = (q0.i_2) o;
                    q0.r_2 key = x.v_2.c;
                    v.G_2 handle = v.G_2.Cursor;
                    long position = value;
                    receiver.b(key, new x.u_2(handle, position, 2, true));
                    return Unit.INSTANCE;
                }
        }
    }
}
