// Stand-in for Flutter's BinaryMessenger: carries method calls between Android and the Dart side.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Flutter's BinaryMessenger sends a ByteBuffer, with an optional reply; this stub sends a
     * MethodCall with none.
     */
    void send(String channel, MethodCall call);

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
