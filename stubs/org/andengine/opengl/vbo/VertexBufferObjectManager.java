// Stand-in for the 2D engine's vertex buffer manager: where entities' vertex buffers would live; none are made here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
