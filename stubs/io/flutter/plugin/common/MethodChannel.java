// Stand-in for Flutter's MethodChannel: a named channel of method calls over a messenger.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Invokes a method on the Dart side. */
    public void invokeMethod(String method, Object arguments) {
        // Flutter encodes the call to bytes with a codec before sending; this stub sends the
        // MethodCall as it is.
        messenger.send(name, new MethodCall(method, arguments));
    }

    /** Sets the handler of the Dart side's calls. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * Flutter's Result also has error and notImplemented; this stub has only success.
     */
    public interface Result {
        /** The success reply. */
        void success(Object result);
    }
}
