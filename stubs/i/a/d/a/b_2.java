// Stand-in for Flutter's BinaryMessenger (obfuscated as b_2): carries method calls between Android and the Dart side.
package i.a.d.a;

public interface b_2 {
    void send(String channel, i_2 call);

    void setMethodCallHandler(String channel, j_2.c_2 handler);
}
