/*
 * Checks the Box2D side of a throw against worked physics: the launch impulse, the fall under
 * gravity, the pulls from touches, the mouse joint that holds the bug and a missing shape file.
 * launch throws level 1's bug from (76, 290) without advancing time, so each test starts from the
 * release velocity and steps the world with Player.run. Expected speeds divide impulses by MASS,
 * taken from the shape file's box, and positions convert between pixels and metres at 32 px per
 * metre.
 */
package com.zenviRen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import java.io.IOException;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A launched bug's flight in Box2D: the swipe's impulse, gravity, touches that pull it, the mouse joint; shape files. */
@RunWith(RobolectricTestRunner.class)
public class PhysicsTest {
	// bogar.xml: one 20x15 px box of density 6, in metres of 32 px
	private static final float MASS = 6 * 20 * 15 / 32f / 32f;

	@Test
	public void swipeLaunchesTheBugThatFliesUnderGravityWithItsSprite() {
		Player player = launch();
		Body body = player.app.ActiveBody;
		// the swipe from the launch point (120, 210) to the release gives an impulse of (44, -80) / 4.5
		Vector2 speed = new Vector2(44, -80).scl(1 / 4.5f / MASS);
		// Velocity is impulse over mass: (44, -80) / 4.5 / 3.52 gives about (2.78, -5.05) m/s.
		assertVector(speed, body.getLinearVelocity());
		player.run(1);
		Sprite bug = player.app.Active;
		// Sprite corner = body centre in px minus half the 20x15 box, (10, 7.5).
		assertEquals(body.getPosition().x * 32 - 10, bug.getX(), 0.01f);
		assertEquals(body.getPosition().y * 32 - 7.5f, bug.getY(), 0.01f);
		// x0 + vx t, y0 + vy t + g t^2 / 2 at t = 1 s, within a physics step of 1/30 s
		assertEquals(76 + 32 * speed.x, bug.getX(), 6);
		// 6 px of tolerance covers the stepped integration.
		assertEquals(290 + 32 * (speed.y + 9.80665f / 2), bug.getY(), 6);
	}

	@Test
	public void touchesOnTheScenePullTheFlyingBugFifteenTimes() {
		Player player = launch();
		Vector2 speed = player.app.ActiveBody.getLinearVelocity().cpy();
		// (touch - bug's corner) / 18
		Vector2 pull = new Vector2(400 - 76, 400 - 290).scl(1 / 18f / MASS);
		// The pull is added to the current velocity right after the press, before any time passes.
		press(player, 400, 400);
		assertVector(speed.cpy().add(pull), player.app.ActiveBody.getLinearVelocity());
		// a throw takes 15 pulls: the 16th press does nothing
		for (int i = 0; i < 15; i++) {
			press(player, 400, 400);
		}
		assertVector(speed.mulAdd(pull, 15), player.app.ActiveBody.getLinearVelocity());
	}

	@Test
	public void areaTouchHoldsTheBugWithOneMouseJointAtTheTouchedPoint() {
		Player player = launch();
		Body body = player.app.ActiveBody;
		// Local point (5, 3) on the bug whose corner is at (76, 290) gives the scene point (81,
		// 293).
		TouchEvent down = new TouchEvent(TouchEvent.ACTION_DOWN, 81, 293, 0, null);
		assertTrue(player.app.onAreaTouched(down, player.app.Active, 5, 3));
		MouseJoint joint = player.field("mMouseJointActive");
		// A second touch keeps the existing joint instead of adding one.
		assertTrue(player.app.onAreaTouched(down, player.app.Active, 5, 3));
		assertSame(joint, player.field("mMouseJointActive"));
		assertEquals(1, body.getJointList().size);
		assertSame(player.field("mGroundBody"), joint.getBodyA());
		assertSame(body, joint.getBodyB());
		// The target is the touch in metres: (81, 293) / 32 = (2.53, 9.16).
		assertVector(new Vector2(81, 293).scl(1 / 32f), joint.getTarget());
		player.run(1);
		// the bug turns about the held point, 6.7 px from its centre, instead of flying on
		assertEquals(81, player.app.Active.getX() + 10, 8);
		// The bug's centre starts at (86, 297.5), (5, 4.5) from the held point, about 6.7 px,
		// hence the 8 px tolerance.
		assertEquals(293, player.app.Active.getY() + 7.5f, 8);
		// lifting the finger frees the bug, and the next touch holds it again
		player.touch(MotionEvent.ACTION_UP, 400, 100);
		// Lifting a finger anywhere destroys the joint.
		assertNull(player.field("mMouseJointActive"));
		assertEquals(0, body.getJointList().size);
		assertTrue(player.app.onAreaTouched(down, player.app.Active, 5, 3));
		assertNotSame(joint, player.field("mMouseJointActive"));
		assertEquals(1, body.getJointList().size);
	}

	@Test
	public void missingShapeFileThrowsIOException() {
		// An empty world with no gravity, whose connector manager must stay empty after the failed
		// load.
		PhysicsWorld world = new PhysicsWorld(new Vector2(), false, 1, 1);
		Rectangle shape = new Rectangle(0, 0, 20, 15, null);
		assertThrows(IOException.class, () -> new PhysicsEditorLoader().load(RuntimeEnvironment.getApplication(),
				world, "xml/none.xml", shape, true, true));
		// The failure leaves no connector and no user data.
		assertTrue(world.getPhysicsConnectorManager().isEmpty());
		assertNull(shape.getUserData());
	}

	/** Throws the bug of level 1 from (76, 290) and lets no time pass. */
	private static Player launch() {
		// Level 1, finger down at (100, 250), dragged to (76, 290) and released there.
		Player player = new Player().toLevel(1);
		player.touch(MotionEvent.ACTION_DOWN, 100, 250);
		player.touch(MotionEvent.ACTION_MOVE, 76, 290);
		player.touch(MotionEvent.ACTION_UP, 76, 290);
		return player;
	}

	/**
	 * Down and up at one point with no time between them: one pull on the flying bug.
	 */
	private static void press(Player player, float x, float y) {
		player.touch(MotionEvent.ACTION_DOWN, x, y);
		player.touch(MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Compares both components to within 0.001.
	 */
	private static void assertVector(Vector2 expected, Vector2 actual) {
		assertEquals(expected.x, actual.x, 0.001f);
		assertEquals(expected.y, actual.y, 0.001f);
	}
}
