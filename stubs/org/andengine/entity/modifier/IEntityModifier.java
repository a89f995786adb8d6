// Stand-in for the 2D engine's entity modifier: changes an entity over the ticks of its scene until it is finished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/**
	 * Returns nothing in this stub. AndEngine's modifier onUpdate returns the seconds it used.
	 */
	void onUpdate(float pSecondsElapsed, IEntity pEntity);

	boolean isFinished();

	void reset();

	interface IEntityModifierListener {
		void onModifierStarted(IEntityModifier pModifier, IEntity pEntity);

		void onModifierFinished(IEntityModifier pModifier, IEntity pEntity);
	}
}
