// Stand-in for the 2D engine's sound: a short effect's volume; playing it outputs no audio.
package org.andengine.audio.sound;

public class Sound {
	private float mVolume = 1;

	public void play() {
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}
}
