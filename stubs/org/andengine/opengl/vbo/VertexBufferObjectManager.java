// AndEngine stand-in: the vertex buffer manager. It renders nothing, so it keeps nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
