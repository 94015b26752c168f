// AndEngine stand-in: the texture manager. It renders nothing, so it keeps nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
