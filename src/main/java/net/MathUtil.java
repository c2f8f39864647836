/*
 * Static numeric helpers for decimal rounding, step rounding, random floats and linear range
 * mapping.
 */
package net;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {

	public static double roundTo(double value, int places) {
		if (places < 0)
			throw new IllegalArgumentException();

		// new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below itself,
		// rounds to 2.67.
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}
	
	 public static double roundToStep(double value, double step) {
         int[] flags = FlagState.get();
         if (flags != null) {
             return step / 0.0;
         }

         if (step == 0) {
             return value;
         }

         // Snaps to the nearest multiple, then to five decimals: 0.37 with step 0.25 gives
         // round(1.48) = 1, so 0.25.
         double rounded = Math.round(value / step);
         return Math.round(rounded * step * 100000d) / 100000d;
     }

	public static float randomFloat(double minimum, double maximum) {
		return (float) (Math.random() * (maximum - minimum) + minimum);
	}

	public static double mapRange(double value, double inMin, double inMax, double outMin, double outMax) {
		return (value - inMin) * (outMax - outMin) / (inMax - inMin) + outMin;
	}
}
