/*
 * Each fold adds the field's hash to the running result and then multiplies the sum by factor;
 * appendLast closes a built string.
 */
package helpers;

/** Steps of a data class's hashCode and toString, each folding one field. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /**
     * E.g. value 1.0, result 0, factor 31 gives 1072693248 * 31, which wraps around as an int.
     */
    public static int addDouble(double value, int result, int factor) {
        return (result + Double.hashCode(value)) * factor;
    }

    public static int addLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int addBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    public static String appendLast(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
