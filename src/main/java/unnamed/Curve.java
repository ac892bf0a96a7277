package unnamed;

import android.support.constraint.motion.utils.LinearCurveFit;
import android.support.constraint.motion.utils.MonotonicCurveFit;

public abstract class Curve {
  public static Curve create(int curveType, double[] asd, double[][] device) {
    if (asd.length == 1) {
      curveType = 2;
    }
    switch (curveType) {
      case 0: return new MonotonicCurveFit(asd, device);
      case 2: return new ConstantCurve(asd[0], device[0]);
      default: return new LinearCurveFit(asd, device);
    }
  }
  public abstract double evaluate(double array1, int array2);

  public abstract void copyValues(double device, double[] evaluate);

  public abstract void copyFloatValues(double device, float[] evaluate);

  public abstract double[] getBaseValues();

  public abstract double derivative(double device, int evaluate);

  public abstract void fillDerivatives(double device, double[] evaluate);

  static class ConstantCurve extends Curve {

    public double value;

    public double[] values;

    public ConstantCurve(double value, double[] values) {
      this.value = value;
      this.values = values;
    }

    public void copyValues(double device, double[] evaluate) {
      System.arraycopy(values, 0, evaluate, 0, values.length);
    }

    public void fillDerivatives(double device, double[] evaluate) {
      for (int asd = 0; asd < values.length; asd++) {
        evaluate[asd] = 0.0;
      }
    }

    public void copyFloatValues(double device, float[] evaluate) {
      for (int asd = 0; asd < values.length; asd++) {
        evaluate[asd] = (float) values[asd];
      }
    }

    public double evaluate(double array1, int array3) {
      return values[array3];
    }

    public double[] getBaseValues() {
      return new double[] {
        value
      };
    }

    public double derivative(double device, int evaluate) {
      return 0.0;
    }

  }
}
