// Stand-in for the 2D engine's entity interface: position, rotation, z-index, user data.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getRotation();

	void setRotation(float pRotation);

	Object getUserData();

	void setUserData(Object pUserData);
}
