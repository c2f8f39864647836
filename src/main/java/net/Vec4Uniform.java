/*
 * Shader uniform holding four floats, uploaded through the ARB shader-object calls. The last
 * values set are cached so that repeated identical calls skip the GL upload.
 */
package net;

import org.lwjgl.opengl.ARBShaderObjects;

public class Vec4Uniform extends ShaderUniform {
    private float[] values = new float[4];

    public Vec4Uniform(String name) {
        super(name);
    }

    @Override
    protected void onLink() {
        // Clearing the cache after a link means any later non-zero value is sent again to the
        // newly linked program.
        this.values[0] = this.values[2] = this.values[1] = this.values[3] = 0.0F;
    }

    public void setUniform(float x, float y, float z, float w) {
        int guardValue = TreeNode.guardValue();
        int location = this.getLocation();
        if (guardValue == 0) {
            // A negative location means the uniform was not found, so there is nothing to upload
            // to.
            if (location < 0) {
                return;
            }

            // skip the upload when the cached values are unchanged
            if (this.values[0] == x && this.values[1] == y && this.values[2] == z && this.values[3] == w) {
                return;
            }

            ARBShaderObjects.glUniform4fARB(this.getLocation(), x, y, z, w);
            ConfigFlags.checkGlError(this.getName());
        }

        // The cache is updated only after a successful upload path, so the next identical call is
        // skipped.
        this.values[0] = x;
        this.values[1] = y;
        this.values[2] = z;
        this.values[3] = w;
    }

    /**
     * Returns the live cache array itself, so a caller's writes change what the skip check
     * compares against.
     */
    public float[] getValues() {
        return this.values;
    }
}
