/*
 * Static state shared by all callers: every method adds one to points, and enter or markValue also
 * overwrite the stored block or value.
 */
package unnamed;

/** Counts the trace points passed; keeps the block entered and the value marked. */
public final class Tracer {
    public static int block, value, points;

    public static void enter(int block) {
        Tracer.block = block;
        points++;
    }

    public static void step() {
        points++;
    }

    public static void mark() {
        points++;
    }

    public static void markValue(int value) {
        Tracer.value = value;
        points++;
    }
}
