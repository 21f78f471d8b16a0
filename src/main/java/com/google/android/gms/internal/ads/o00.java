/*
 * Sends an "activeView.handleUpdate" message with a fresh UUID and the stored args to the target,
 * and returns a future that has not completed yet. Before sending, it registers a p00 wrapping
 * that future under the UUID, so a reply carrying the same id can find it.
 */
package com.google.android.gms.internal.ads;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class o00 implements l12 {
    public final q00 a;
    public final Object b;

    public o00(q00 view, Object args) {
        this.a = view;
        this.b = args;
    }

    @Override
    public final g22 a(Object input) throws JSONException {
        pz target = (a00) input;
        xa0 result = new xa0();
        adutils.AdUtils utils = adservices.AdServices.INSTANCE.utils;
        String id = UUID.randomUUID().toString();
        qx registry = dx.j;
        p00 callback = new p00(result);
        // Registration happens under registry.c, the lock guarding map d, and before the message
        // goes out.
        synchronized (registry.c) {
            registry.d.put(id, callback);
        }
        JSONObject message = new JSONObject();
        message.put("id", id);
        // b must be a JSONObject. The constructor accepts any Object, and the cast fails here
        // otherwise.
        message.put("args", (JSONObject) this.b);
        target.E("google.afma.activeView.handleUpdate", message);
        return result;
    }
}
