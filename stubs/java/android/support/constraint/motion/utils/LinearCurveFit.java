// Stand-in for constraint-layout 2.0's LinearCurveFit (android.support alpha, not served).
package android.support.constraint.motion.utils;

/**
 * Straight lines between the points (time[i], values[i][j]).
 */
public class LinearCurveFit extends MonotonicCurveFit {

    public LinearCurveFit(double[] time, double[][] values) {
        super(time, values, true);
    }
}
