// Stand-in for constraint-layout 2.0's MonotonicCurveFit (android.support alpha, not served).
package android.support.constraint.motion.utils;

import unnamed.Curve;

/**
 * Cubic Hermite curve through the points (time[i], values[i][j]) for each dimension j. The slopes
 * are chosen so that the curve does not overshoot between points (Fritsch-Carlson); before the
 * first and after the last point the curve goes on straight.
 */
public class MonotonicCurveFit extends Curve {
    public final double[] time;
    public final double[][] values;
    /** Slopes at the start and at the end of each segment, per dimension. */
    public final double[][] startSlopes;
    public final double[][] endSlopes;

    public MonotonicCurveFit(double[] time, double[][] values) {
        this(time, values, false);
    }

    public MonotonicCurveFit(double[] time, double[][] values, boolean linear) {
        this.time = time;
        this.values = values;
        int segments = time.length - 1;
        int dims = values[0].length;
        startSlopes = new double[segments][dims];
        endSlopes = new double[segments][dims];
        for (int j = 0; j < dims; j++) {
            double[] secant = new double[segments];
            for (int i = 0; i < segments; i++) {
                secant[i] = (values[i + 1][j] - values[i][j]) / (time[i + 1] - time[i]);
            }
            double[] slope = new double[time.length];
            slope[0] = secant[0];
            slope[segments] = secant[segments - 1];
            for (int i = 1; i < segments; i++) {
                slope[i] = secant[i - 1] * secant[i] <= 0 ? 0 : (secant[i - 1] + secant[i]) / 2;
            }
            for (int i = 0; i < segments; i++) {
                if (secant[i] == 0) {
                    slope[i] = 0;
                    slope[i + 1] = 0;
                } else {
                    double a = slope[i] / secant[i];
                    double b = slope[i + 1] / secant[i];
                    double s = a * a + b * b;
                    if (s > 9) {
                        double tau = 3 / Math.sqrt(s);
                        slope[i] = tau * a * secant[i];
                        slope[i + 1] = tau * b * secant[i];
                    }
                }
            }
            for (int i = 0; i < segments; i++) {
                startSlopes[i][j] = linear ? secant[i] : slope[i];
                endSlopes[i][j] = linear ? secant[i] : slope[i + 1];
            }
        }
    }

    public int segment(double t) {
        int i = 0;
        while (i < time.length - 2 && t > time[i + 1]) {
            i++;
        }
        return i;
    }

    @Override
    public double evaluate(double t, int j) {
        int last = time.length - 1;
        if (t <= time[0]) {
            return values[0][j] + (t - time[0]) * startSlopes[0][j];
        }
        if (t >= time[last]) {
            return values[last][j] + (t - time[last]) * endSlopes[last - 1][j];
        }
        int i = segment(t);
        double h = time[i + 1] - time[i];
        double x = (t - time[i]) / h;
        double x2 = x * x;
        double x3 = x2 * x;
        return (2 * x3 - 3 * x2 + 1) * values[i][j] + (x3 - 2 * x2 + x) * h * startSlopes[i][j]
                + (-2 * x3 + 3 * x2) * values[i + 1][j] + (x3 - x2) * h * endSlopes[i][j];
    }

    @Override
    public double derivative(double t, int j) {
        int last = time.length - 1;
        if (t <= time[0]) {
            return startSlopes[0][j];
        }
        if (t >= time[last]) {
            return endSlopes[last - 1][j];
        }
        int i = segment(t);
        double h = time[i + 1] - time[i];
        double x = (t - time[i]) / h;
        double x2 = x * x;
        return (6 * x2 - 6 * x) * (values[i][j] - values[i + 1][j]) / h
                + (3 * x2 - 4 * x + 1) * startSlopes[i][j] + (3 * x2 - 2 * x) * endSlopes[i][j];
    }

    @Override
    public void copyValues(double t, double[] out) {
        for (int j = 0; j < values[0].length; j++) {
            out[j] = evaluate(t, j);
        }
    }

    @Override
    public void copyFloatValues(double t, float[] out) {
        for (int j = 0; j < values[0].length; j++) {
            out[j] = (float) evaluate(t, j);
        }
    }

    @Override
    public void fillDerivatives(double t, double[] out) {
        for (int j = 0; j < values[0].length; j++) {
            out[j] = derivative(t, j);
        }
    }

    @Override
    public double[] getBaseValues() {
        return time;
    }
}
