// Stand-in for Flutter's MethodChannel (obfuscated as j_2): a named channel of method calls over a messenger.
package i.a.d.a;

public class j_2 {
    private final b_2 messenger;
    private final String name;

    public j_2(b_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Invokes a method on the Dart side. */
    public void c(String method, Object arguments) {
        messenger.send(name, new i_2(method, arguments));
    }

    /** Sets the handler of the Dart side's calls. */
    public void e(c_2 handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public interface c_2 {
        void onMethodCall(i_2 call, d_2 result);
    }

    public interface d_2 {
        /** The success reply. */
        void b(Object result);
    }
}
