// Stand-in for Flutter's DartExecutor: plays the Dart side of the app's method channels.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import i.a.d.a.b_2;
import i.a.d.a.i_2;
import i.a.d.a.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements b_2 {
    /** Each method call that Android sent to the Dart side, in order. */
    public final List<i_2> received = new ArrayList<>();
    private final Map<String, j_2.c_2> handlers = new HashMap<>();

    public b_2 getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, i_2 call) {
        Log.i("DartExecutor", channel + " received " + call.a + " " + call.b);
        received.add(call);
    }

    @Override
    public void setMethodCallHandler(String channel, j_2.c_2 handler) {
        handlers.put(channel, handler);
    }

    /** The Dart side calls a method on a channel and gets the Android handler's reply. */
    public Object invokeMethod(String channel, String method, Object arguments) {
        Object[] reply = new Object[1];
        handlers.get(channel).onMethodCall(new i_2(method, arguments), result -> reply[0] = result);
        return reply[0];
    }
}
