// Stand-in for JSR-184 (javax.microedition.m3g): keeps the scene graph and its maths; renders nothing.
package javax.microedition.m3g;

/**
 * A 4x4 matrix, stored row-major; vectors are columns (v' = M v). Angles are in degrees.
 */
public class Transform {
    private final float[] m = new float[16];

    /** Creates an identity matrix. */
    public Transform() {
        setIdentity();
    }

    /** Creates a copy of the given matrix. */
    public Transform(Transform other) {
        set(other);
    }

    void setIdentity() {
        for (int i = 0; i < 16; i++) {
            m[i] = (i % 5 == 0) ? 1f : 0f;
        }
    }

    /** Copies the other matrix into this one. */
    public void set(Transform other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    /** Loads 16 floats in row-major order. */
    public void set(float[] matrix) {
        System.arraycopy(matrix, 0, m, 0, 16);
    }

    /** Writes the matrix into 16 floats in row-major order. */
    public void get(float[] matrix) {
        System.arraycopy(m, 0, matrix, 0, 16);
    }

    /** this = this * other */
    public void postMultiply(Transform other) {
        mul(m, other.m);
    }

    /** this = this * R, R a rotation of angle degrees about the (normalised) axis. */
    public void postRotate(float angle, float ax, float ay, float az) {
        float len = (float) Math.sqrt(ax * ax + ay * ay + az * az);
        if (angle == 0f || len == 0f) {
            return;
        }
        float x = ax / len, y = ay / len, z = az / len;
        double rad = Math.toRadians(angle);
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad), t = 1f - c;
        mul(m, new float[] {
            t * x * x + c,     t * x * y - s * z, t * x * z + s * y, 0f,
            t * x * y + s * z, t * y * y + c,     t * y * z - s * x, 0f,
            t * x * z - s * y, t * y * z + s * x, t * z * z + c,     0f,
            0f, 0f, 0f, 1f });
    }

    /** this = this * S */
    public void postScale(float sx, float sy, float sz) {
        for (int r = 0; r < 4; r++) {
            m[r * 4] *= sx;
            m[r * 4 + 1] *= sy;
            m[r * 4 + 2] *= sz;
        }
    }

    /** this = this * T */
    void postTranslate(float tx, float ty, float tz) {
        for (int r = 0; r < 4; r++) {
            m[r * 4 + 3] += m[r * 4] * tx + m[r * 4 + 1] * ty + m[r * 4 + 2] * tz;
        }
    }

    /** Multiplies packed (x, y, z, w) tuples by this matrix, in place. */
    public void transform(float[] v) {
        for (int i = 0; i + 3 < v.length; i += 4) {
            float x = v[i], y = v[i + 1], z = v[i + 2], w = v[i + 3];
            for (int r = 0; r < 4; r++) {
                v[i + r] = m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z + m[r * 4 + 3] * w;
            }
        }
    }

    /** Inverts this matrix (Gauss-Jordan with partial pivoting). */
    void invert() {
        float[] a = new float[16];
        System.arraycopy(m, 0, a, 0, 16);
        setIdentity();
        for (int col = 0; col < 4; col++) {
            int p = col;
            for (int r = col + 1; r < 4; r++) {
                if (Math.abs(a[r * 4 + col]) > Math.abs(a[p * 4 + col])) {
                    p = r;
                }
            }
            if (a[p * 4 + col] == 0f) {
                throw new ArithmeticException("singular matrix");
            }
            swapRows(a, col, p);
            swapRows(m, col, p);
            float d = a[col * 4 + col];
            for (int c = 0; c < 4; c++) {
                a[col * 4 + c] /= d;
                m[col * 4 + c] /= d;
            }
            for (int r = 0; r < 4; r++) {
                float f = a[r * 4 + col];
                if (r != col && f != 0f) {
                    for (int c = 0; c < 4; c++) {
                        a[r * 4 + c] -= f * a[col * 4 + c];
                        m[r * 4 + c] -= f * m[col * 4 + c];
                    }
                }
            }
        }
    }

    private static void swapRows(float[] a, int r1, int r2) {
        for (int c = 0; c < 4 && r1 != r2; c++) {
            float t = a[r1 * 4 + c];
            a[r1 * 4 + c] = a[r2 * 4 + c];
            a[r2 * 4 + c] = t;
        }
    }

    /** a = a * b */
    private static void mul(float[] a, float[] b) {
        float[] row = new float[4];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                row[c] = a[r * 4] * b[c] + a[r * 4 + 1] * b[4 + c] + a[r * 4 + 2] * b[8 + c] + a[r * 4 + 3] * b[12 + c];
            }
            System.arraycopy(row, 0, a, r * 4, 4);
        }
    }
}
