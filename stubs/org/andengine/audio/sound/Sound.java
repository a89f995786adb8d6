// Stand-in for the 2D engine's sound: a short effect's volume and play count; playing it outputs no audio.
package org.andengine.audio.sound;

public class Sound {
	private float mVolume = 1;
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}
}
