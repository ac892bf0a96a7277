// Stand-in for constraint-layout 2.0's linear curve fit (android.support alpha, not served).
package unnamed;

/**
 * Straight lines between the points (time[i], values[i][j]).
 */
public class LinearCurve extends SplineCurve {

    public LinearCurve(double[] time, double[][] values) {
        super(time, values, true);
    }
}
