/*
 * Tests axis-aligned boxes against six planes, each stored as four floats a, b, c, d. Callers must
 * fill planes before calling isBoxInFrustum; the three 16-float matrices are only allocated here.
 * A static flag shared by every instance switches the test to a single-plane check.
 */
package net;

public class Frustum {
	public float[][] planes;
	public float[] viewMatrix;
	public float[] projectionMatrix;
	public float[] combinedMatrix;

	private static final String tag;
	static {
		String data = "";
		char[] chars = data.toCharArray();
		int[] key = {103, 59, 83, 35, 56, 125, 87};
		for (int i = 0, length = chars.length; i < length; i++)
			chars[i] ^= 119 ^ key[i % 7];
		tag = new String(chars).intern();
		// At this point cullingDisabled still has its default of false, so this call changes
		// nothing at class load.
		if (isCullingDisabled()) setCullingDisabled(true);
	}

	private static boolean cullingDisabled;

	public Frustum() {
		this.planes = new float[6][4];
		this.viewMatrix = new float[16];
		this.projectionMatrix = new float[16];
		this.combinedMatrix = new float[16];
	}

	/**
	 * Evaluates a*x+b*y+c*z+d; for plane {0, 1, 0, -2} and y = 5 it returns 3, which is positive,
	 * so the point is in front.
	 */
	private float dotPlane(float[] std, float x, float y, float z) {
		return std[0] * x + std[1] * y + std[2] * z + std[3];
	}

	/**
	 * The point x, y, z is the minimum corner and x1, y1, z1 the maximum; both are narrowed to
	 * float before testing.
	 */
	public boolean isBoxInFrustum(double x, double y, double z, double x1, double y1, double z1) {
		float minX = (float) x;
		boolean disabled = isCullingDisabled();
		float minY = (float) y;
		float minZ = (float) z;
		float maxX = (float) x1;
		float maxY = (float) y1;
		float maxZ = (float) z1;
		if (disabled) {
			Guard.check(new String[3]);
			// only the first plane is tested at the minimum corner
			return dotPlane(this.planes[0], minX, minY, minZ) != 0.0F;
		}
		for (int i = 0; i < 6; i++) {
			float[] std = this.planes[i];
			// the box is outside when all eight corners lie behind one plane
			if (dotPlane(std, minX, minY, minZ) <= 0.0F
					&& dotPlane(std, maxX, minY, minZ) <= 0.0F
					&& dotPlane(std, minX, maxY, minZ) <= 0.0F
					&& dotPlane(std, maxX, maxY, minZ) <= 0.0F
					&& dotPlane(std, minX, minY, maxZ) <= 0.0F
					&& dotPlane(std, maxX, minY, maxZ) <= 0.0F
					&& dotPlane(std, minX, maxY, maxZ) <= 0.0F
					&& dotPlane(std, maxX, maxY, maxZ) <= 0.0F) {
				return false;
			}
		}
		// The test is conservative: a box that straddles several planes can be kept even when it
		// lies wholly outside.
		return true;
	}

	private static WrappedReportException rethrow(WrappedReportException exc) {
		return exc;
	}

	public static void setCullingDisabled(boolean setDisabled) {
		cullingDisabled = setDisabled;
	}

	public static boolean isCullingDisabled() {
		return cullingDisabled;
	}

	/**
	 * Always the inverse of isCullingDisabled.
	 */
	public static boolean isCullingEnabled() {
		try {
			return !cullingDisabled;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}
}
