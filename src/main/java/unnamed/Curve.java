/*
 * Curve interpolates vectors of values over time, and create chooses the implementation from a
 * type code. ConstantCurve returns the same values for every t, with zero derivatives. Callers
 * pass output arrays at least as long as the value vector.
 */
package unnamed;

import android.support.constraint.motion.utils.LinearCurveFit;
import android.support.constraint.motion.utils.MonotonicCurveFit;

public abstract class Curve {
  public static Curve create(int curveType, double[] time, double[][] values) {
    // A single sample cannot be interpolated, so it always becomes a constant curve, whatever type
    // was asked for.
    if (time.length == 1) {
      curveType = 2;
    }
    switch (curveType) {
      case 0: return new MonotonicCurveFit(time, values);
      case 2: return new ConstantCurve(time[0], values[0]);
      // Any code other than 0 or 2 falls through to linear fitting.
      default: return new LinearCurveFit(time, values);
    }
  }
  public abstract double evaluate(double t, int j);

  public abstract void copyValues(double t, double[] out);

  public abstract void copyFloatValues(double t, float[] out);

  public abstract double[] getBaseValues();

  public abstract double derivative(double t, int j);

  public abstract void fillDerivatives(double t, double[] out);

  static class ConstantCurve extends Curve {

    public double value;

    public double[] values;

    public ConstantCurve(double value, double[] values) {
      this.value = value;
      this.values = values;
    }

    public void copyValues(double t, double[] out) {
      System.arraycopy(values, 0, out, 0, values.length);
    }

    public void fillDerivatives(double t, double[] out) {
      for (int j = 0; j < values.length; j++) {
        out[j] = 0.0;
      }
    }

    public void copyFloatValues(double t, float[] out) {
      for (int j = 0; j < values.length; j++) {
        out[j] = (float) values[j];
      }
    }

    public double evaluate(double t, int j) {
      return values[j];
    }

    public double[] getBaseValues() {
      // Holds only the one sample time, not the values.
      return new double[] {
        value
      };
    }

    public double derivative(double t, int j) {
      return 0.0;
    }

  }
}
