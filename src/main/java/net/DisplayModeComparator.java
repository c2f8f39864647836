/*
 * Orders LWJGL display modes in ascending order by width, then height, then bits per pixel, then
 * refresh frequency, and returns the difference of the first pair that differs. When
 * IntSwitch.get() returns zero, width alone decides.
 */
package net;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparator
  implements Comparator
{
	@Override
	public int compare(Object o1, Object o2)
	{
		int key = IntSwitch.get();
		DisplayMode dm1 = (DisplayMode)o1;
		DisplayMode dm2 = (DisplayMode)o2;
		int w1;
		int w2;
			w1 = dm1.getWidth();
			w2 = dm2.getWidth();
			// A zero switch value compares by width alone
			if ((key == 0) || (w1 != w2)) {
				return dm1.getWidth() - dm2.getWidth();
			}
		int h1;
		int h2;
			h1 = dm1.getHeight();
			h2 = dm2.getHeight();
			// With a nonzero switch, 1024x768 against 1024x600 ties on width and returns 768 - 600
			// = 168, so the taller mode sorts later.
			if (h1 != h2) {
				return dm1.getHeight() - dm2.getHeight();
			}
		int b1;
		int b2;
			b1 = dm1.getBitsPerPixel();
			b2 = dm2.getBitsPerPixel();
			if (b1 != b2) {
				return dm1.getBitsPerPixel() - dm2.getBitsPerPixel();
			}
		int f1;
		int f2;
			f1 = dm1.getFrequency();
			f2 = dm2.getFrequency();
			if (f1 == f2) {
				return 0;
			}
			f1 = dm1.getFrequency();
			f2 = dm2.getFrequency();
			return f1 - f2;
	}
}
