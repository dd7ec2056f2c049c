/*
 * Holds four public int arrays of fixed values for other code to read; the class has no methods
 * and does no work with them.
 */
package app.common.util;

public final class ResourceAttrs {
    public static final int[] themeAttrs = {16843088, 16843296, 2130903104, 2130903105, 2130903106, 2130903107,
            2130903380, 2130903490, 2130903491, 2130903623, 2130903792, 2130903923, 2130904001, 2130904002};
    public static final int[] tintAttrs = {2130903770};
    public static final int[] colorAttrs = {16842766, 16842964, 16843087, 2130903499};
    public static final int[] textAttrs = {16843087, 2130903622, 2130903791};
}
