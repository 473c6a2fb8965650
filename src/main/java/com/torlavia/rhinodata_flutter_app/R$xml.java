/*
 * Holds the integer resource IDs of four XML resources, one constant each; the private constructor
 * keeps the class from being instantiated.
 */
package com.torlavia.rhinodata_flutter_app;

public final class R$xml {
    public static final int fluwx_file_provider_paths = 2131755008;
    public static final int network_security_config = 2131755009;
    public static final int provider_install_paths = 2131755010;
    public static final int util_code_provider_paths = 2131755011;

    private R$xml() {
    }
}
