package support;

/** The int step of a data class's hashCode. */
public final class IntHelpers {
    private IntHelpers() {
    }

    public static int addInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }
}
