// Stand-in for the 2D engine's base entity: position, rotation, alpha, colour, z-index, user data, children, update handlers and modifiers.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mRotation;
	private float mAlpha = 1;
	private int mZIndex;
	private Object mUserData;
	private final List<Entity> mChildren = new ArrayList<>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPosition(IEntity pOtherEntity) {
		setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	@Override
	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	// The colour only matters when drawing, which this stand-in does not do.
	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	@Override
	public Object getUserData() {
		return mUserData;
	}

	@Override
	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}

	// Nothing to free: no vertex buffers stand behind an entity here.
	public void dispose() {
	}

	/**
	 * This stub lets a child be attached twice or to two parents. AndEngine throws
	 * IllegalStateException when the entity already has a parent.
	 */
	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		return mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	// Draw order: by z-index, keeping the attach order among equal z-indices.
	public void sortChildren() {
		mChildren.sort(Comparator.comparingInt(Entity::getZIndex));
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	// One tick: the update handlers, then the modifiers (finished ones are dropped), then the children.
	public void onUpdate(float pSecondsElapsed) {
		// In this stub the handlers run first, so a handler sees positions from before this tick's
		// modifiers. AndEngine runs the entity modifiers before the update handlers.
		for (IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (IEntityModifier entityModifier : new ArrayList<>(mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (Entity child : new ArrayList<>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
