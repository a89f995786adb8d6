// Stand-in for the 2D engine's move modifier: moves an entity from (fromX, fromY) to (toX, toY); arguments are duration, fromX, toX, fromY, toY, ease.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends PathModifier {
	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		super(pDuration, new Path(2).to(pFromX, pFromY).to(pToX, pToY), null, null, pEaseFunction);
	}
}
