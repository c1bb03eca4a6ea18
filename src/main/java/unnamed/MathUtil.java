/*
 * Fast float math helpers: sine and cosine read a one-turn table built once at class load, while
 * floor, abs and sqrt round it out.
 */
package unnamed;

public class MathUtil {
    private static float[] SIN_TABLE = new float[65536];

    static {
        for (int i = 0; i < 65536; ++i) {
            SIN_TABLE[i] = (float) Math.sin((i * Math.PI * 2.0D) / 65536.0D);
        }

    }

    // 10430.378 = 65536 / (2 * PI): maps radians onto the table index
    public static final float sin(float value) {
        // Masking wraps any index into the table: -PI/2 gives -16383, which masks to 49153, about
        // three quarters round, so the result is near -1.
        return SIN_TABLE[(int) (value * 10430.378F) & 0xffff];
    }

    public static final float cos(float value) {
        // Adding 16384, a quarter turn, turns the sine lookup into cosine.
        return SIN_TABLE[(int) (value * 10430.378F + 16384.0F) & 0xffff];
    }

    public static final float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static final float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    public static int floor(float value) {
        int truncated = (int) value;
        // The cast truncates toward zero, so -1.5 gives -1, which is above the value, and the
        // result becomes -2.
        return value < truncated ? truncated - 1 : truncated;
    }

    public static int floor(double value) {
        int truncated = (int) value;
        return value < truncated ? truncated - 1 : truncated;
    }

    public static float abs(float value) {
        return value >= 0.0F ? value : -value;
    }

    // Returns the larger of the two absolute values.
    public static double absMax(double first, double second) {
        if (first < 0.0D) {
            first = -first;
        }

        if (second < 0.0D) {
            second = -second;
        }

        return first > second ? first : second;
    }
}
