// Stand-in for the host game engine's shader program (not rebuilt here).
package net;

public class ShaderProgram {
    private Object programId;
    private Object fragmentShader;
    private Object vertexShader;

    public Object getVertexShader() {
        return this.vertexShader;
    }

    public Object getFragmentShader() {
        return this.fragmentShader;
    }

    public Object getProgramId() {
        return this.programId;
    }
}
