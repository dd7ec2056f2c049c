package app.signature.presenter;

/**
 * A styled-attributes lookup with this array returns that single attribute at index 0.
 */
public final class SignatureStyleables {
    // attribute resource ids
    public static final int[] attrs = {2130903085};
}
