// Stand-in for Flutter's MethodCall (obfuscated as i_2): a method's name and its arguments.
package i.a.d.a;

public class i_2 {
    public final String a;
    public final Object b;

    public i_2(String method, Object arguments) {
        a = method;
        b = arguments;
    }
}
