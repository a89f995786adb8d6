// Stand-in for the 2D engine's sound manager: the engine's sound playback, which outputs nothing here.
package org.andengine.audio.sound;

public class SoundManager {
}
