/*
 * Reads a shape file from the assets with an XML pull parser and builds one Box2D body for a
 * sprite. A body tag creates the body, each fixture tag sets the density, elasticity and friction
 * for the polygons and circles that follow it, and each shape becomes a fixture on the latest
 * body. Pixel points are shifted by half the sprite's size and divided by the pixel-to-metre
 * ratio, so they become metres about a body origin at the sprite's centre. Only after the whole
 * file parses is the body connected to the sprite, stored as its user data and kept in BogarBody.
 */
package com.zenviRen.free;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.content.Context;
import android.util.Xml;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.xmlpull.v1.XmlPullParser;

/**
 * Gives a sprite the body of its shape file (xml/<image name>.xml under the assets), in pixels from
 * the sprite's top-left:
 * <body type="dynamic|static"><fixture density="1" elasticity="0.3" friction="0.5">
 * <polygon points="0,0 20,0 20,15"/> <circle x="10" y="7" r="7"/></fixture>...</body>
 * Each polygon (3 to 8 points, convex) or circle becomes a fixture with its fixture's values.
 */
public class PhysicsEditorLoader {
	/** The body of the last load. */
	public Body BogarBody;

	/**
	 * Makes the body where the sprite stands (its origin at the sprite's centre), connects it to the
	 * sprite so that the sprite follows it, and sets the sprite's user data to it. A missing or
	 * broken file throws IOException.
	 */
	public void load(Context context, PhysicsWorld physicsWorld, String assetPath, IAreaShape shape,
			boolean updatePosition, boolean updateRotation) throws IOException {
		// Half sizes turn points measured from the sprite's top-left into offsets from its centre:
		// for a 20x15 sprite the point (0, 0) becomes (-10, -7.5) px, then (-0.3125, -0.234) m at
		// 32 px per metre.
		final float halfW = shape.getWidth() / 2, halfH = shape.getHeight() / 2;
		// Both stay null until their tags are read, so a polygon or circle that comes before a
		// body and a fixture reaches addFixture with null, and the catch below turns that into an
		// IOException.
		Body body = null;
		FixtureDef fixtureDef = null;
		// Opening sits outside the try, so a missing asset throws the AssetManager's own
		// IOException before anything is parsed or registered.
		final InputStream in = context.getAssets().open(assetPath);
		try {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			// Only start tags are handled; text, end tags and other events are skipped until
			// END_DOCUMENT.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				final String tag = parser.getName();
				if (tag.equals("body")) {
					final BodyDef bodyDef = new BodyDef();
					// Any type other than exactly "dynamic", including a missing attribute, gives
					// a static body.
					bodyDef.type = "dynamic".equals(parser.getAttributeValue(null, "type"))
							? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody;
					bodyDef.position.set((shape.getX() + halfW) / PIXEL_TO_METER_RATIO_DEFAULT,
							(shape.getY() + halfH) / PIXEL_TO_METER_RATIO_DEFAULT);
					// A second body tag creates another body, and later shapes go onto it; only
					// the last body is connected and stored.
					body = physicsWorld.createBody(bodyDef);
				} else if (tag.equals("fixture")) {
					// One FixtureDef is reused by every shape until the next fixture tag replaces
					// it.
					fixtureDef = PhysicsFactory.createFixtureDef(number(parser, "density"),
							number(parser, "elasticity"), number(parser, "friction"));
				} else if (tag.equals("polygon")) {
					// Splitting on runs of spaces and commas reads "0,0 20,0 20,15" as six
					// numbers, giving three vertices; an odd trailing number is dropped by the
					// integer division below.
					final String[] xy = parser.getAttributeValue(null, "points").trim().split("[\\s,]+");
					final Vector2[] vertices = new Vector2[xy.length / 2];
					for (int i = 0; i < vertices.length; i++) {
						vertices[i] = new Vector2((Float.parseFloat(xy[2 * i]) - halfW) / PIXEL_TO_METER_RATIO_DEFAULT,
								(Float.parseFloat(xy[2 * i + 1]) - halfH) / PIXEL_TO_METER_RATIO_DEFAULT);
					}
					final PolygonShape polygon = new PolygonShape();
					polygon.set(vertices);
					addFixture(body, fixtureDef, polygon);
				} else if (tag.equals("circle")) {
					final CircleShape circle = new CircleShape();
					circle.setRadius(number(parser, "r") / PIXEL_TO_METER_RATIO_DEFAULT);
					circle.setPosition(new Vector2((number(parser, "x") - halfW) / PIXEL_TO_METER_RATIO_DEFAULT,
							(number(parser, "y") - halfH) / PIXEL_TO_METER_RATIO_DEFAULT));
					addFixture(body, fixtureDef, circle);
				}
			}
		} catch (Exception e) {
			// Parse, number-format and Box2D failures are all wrapped with the asset path, so
			// callers only ever handle IOException.
			throw new IOException(assetPath + ": " + e, e);
		} finally {
			// Closing in finally releases the stream whether the parse succeeds or fails.
			in.close();
		}
		// A file with no body tag parses without error but leaves nothing to connect, so it is
		// reported here.
		if (body == null) {
			throw new IOException(assetPath + ": no body");
		}
		// Connector and user data are set only after parsing succeeds, so a bad file leaves the
		// sprite unchanged; PhysicsTest checks this for a missing file.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape, body, updatePosition, updateRotation));
		shape.setUserData(body);
		BogarBody = body;
	}

	private static float number(XmlPullParser parser, String name) {
		return Float.parseFloat(parser.getAttributeValue(null, name));
	}

	/**
	 * Box2D's createFixture copies the shape into the fixture, so the shape can be disposed
	 * straight after; the def's shape field is cleared because the same FixtureDef goes on to the
	 * next shape.
	 */
	private static void addFixture(Body body, FixtureDef fixtureDef, Shape shape) {
		fixtureDef.shape = shape;
		body.createFixture(fixtureDef);
		fixtureDef.shape = null;
		shape.dispose();
	}
}
