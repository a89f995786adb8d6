// Stand-in for the 2D engine's music manager: the engine's music playback, which outputs nothing here.
package org.andengine.audio.music;

public class MusicManager {
}
