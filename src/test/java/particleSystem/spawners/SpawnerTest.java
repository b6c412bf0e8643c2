/*
 * Robolectric tests of the particle spawners built by BaseSpawner.parse from JSON. Every test
 * shares one ParticleSystem with two small bitmaps, a fixed velocity, a size of 3 to 4 and a
 * parallax offset of 0.25, and reads the particles the spawners add to its list. The helpers build
 * a spawner with a particleLife of 1 to 2. They can fire one burst with update(0), list rounded
 * positions, or step a spawner through frames of 0.2 seconds and count its particles.
 */
package particleSystem.spawners;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import particleSystem.layers.ParticleSystem;
import particleSystem.utils.InitialValues;
import particleSystem.utils.Particle;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the spawners need no App
public class SpawnerTest {
	/**
	 * These are the type names parse accepts, in the same order as the classes checked in the
	 * parse test.
	 */
	static final String[] TYPES = {"Circle", "Rectangle", "Point", "Line", "Grid"};
	/**
	 * One set of keys serves every shape. The circle's points lie 20 from (30,40), the rectangle
	 * spans x 10 to 110 and y 20 to 70, the line runs from (0,0) to (10,20), and the point is
	 * (10,20).
	 */
	static final String AREA = "position:{x:10,y:20},size:{x:100,y:50},radius:40,position1:{x:0,y:0},position2:{x:10,y:20},xSteps:3,ySteps:2";
	List<Bitmap> images = Arrays.asList(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
	ParticleSystem sys;

	@Before
	public void setUp() throws Exception {
		// Each particle must take these values: a velocity of (1,-2) and a size between 3 and 4.
		sys = new ParticleSystem(images, InitialValues.parse(new JSONObject("{velocity:{x:1,y:-2},size:{min:3,max:4}}")));
		// Each particle must take 0.25 as both its xParallaxOffset and its depth.
		sys.XparalaxOffset = 0.25f;
		sys.wallpaper = true;
	}

	BaseSpawner parse(String type, String keys) throws Exception {
		// org.json's lenient parser accepts the unquoted keys and the single quotes.
		return BaseSpawner.parse(new JSONObject("{type:'" + type + "',particleLife:{min:1,max:2}," + keys + "}"), sys);
	}

	List<Particle> burst(String type, int n, String keys) throws Exception {
		sys.particles.clear();
		// A maxParticles of 50 keeps that cap out of the way, so a single update(0) adds exactly n
		// particles.
		parse(type, "maxParticles:50,maxParticleSpawnAtOnce:" + n + "," + keys).update(0);
		assertEquals(n, sys.particles.size());
		return sys.particles;
	}

	static String xy(List<Particle> ps) {
		StringBuilder b = new StringBuilder();
		// Positions are rounded to whole numbers so they can be compared as text.
		for (Particle p : ps) b.append(Math.round(p.position.x)).append(',').append(Math.round(p.position.y)).append(' ');
		return b.toString().trim();
	}

	int frames(BaseSpawner s, int n) {
		// Each frame advances the spawner by 0.2 s, so n frames cover 0.2n s.
		for (int i = 0; i < n; i++) s.update(0.2f);
		return sys.particles.size();
	}

	@Test
	public void parseGivesTheNamedSpawnerWithTheJsonValues() throws Exception {
		Class<?>[] classes = {CircleSpawner.class, RectSpawner.class, PointSpawner.class, LineSpawner.class, GridSpawner.class};
		for (int i = 0; i < TYPES.length; i++) {
			BaseSpawner s = parse(TYPES[i], AREA + ",maxParticles:7,maxParticleSpawnAtOnce:3,DelayBetweenSpawns:0.5,DelayBetweenShots:2");
			assertEquals(classes[i], s.getClass());
			assertEquals(7, s.maxParticles);
			assertEquals(3, s.maxParticleSpawnAtOnce);
			assertEquals(1f, s.particleLife.min, 0);
			assertEquals(2f, s.particleLife.max, 0);
			assertEquals(0.5f, s.DelayBetweenSpawns, 0);
			assertEquals(2f, s.DelayBetweenShots, 0);
			// Without DelayBetweenShots the value defaults to 0.
			assertEquals(0f, parse(TYPES[i], AREA).DelayBetweenShots, 0);
		}
		// An unknown type gives null instead of a spawner.
		assertNull(parse("Star", AREA));
	}

	@Test
	public void updateBurstsAfterTheDelayAndPausesAfterMaxParticlesUnderTheSystemsCap() throws Exception {
		for (String type : TYPES) {
			sys.particles.clear();
			// With a DelayBetweenSpawns of 0.5, nothing spawns in the first two 0.2 s frames, and
			// the third frame (0.6 s) adds two. A maxParticles of 3 lets the next spawn add only
			// one, and that spawn starts the 0.9 s DelayBetweenShots pause.
			BaseSpawner s = parse(type, AREA + ",maxParticles:3,maxParticleSpawnAtOnce:2,DelayBetweenSpawns:0.5,DelayBetweenShots:0.9");
			assertEquals(type, 0, frames(s, 2));
			assertEquals(type, 2, frames(s, 1));
			assertEquals(type, 3, frames(s, 3)); // the third spawn starts the pause
			sys.particles.clear();
			// After the list is cleared, four frames of the pause add nothing, and the cycle of
			// two then one repeats.
			assertEquals(type, 0, frames(s, 4));
			assertEquals(type, 2, frames(s, 1));
			assertEquals(type, 3, frames(s, 3));
			assertEquals(type, 3, frames(s, 5)); // pause over, but the system is full
			sys.particles.remove(0);
			// Once one particle is removed, spawning fills the list back to 3 within three frames.
			assertEquals(type, 3, frames(s, 3));
		}
	}

	@Test
	public void eachSpawnerPlacesItsParticlesInItsShape() throws Exception {
		// Circle particles lie on the outline, exactly 20 from (30,40), and with fill:true they
		// fall anywhere inside it.
		for (Particle p : burst("Circle", 20, AREA)) assertEquals(20, Math.hypot(p.position.x - 30, p.position.y - 40), 1e-3);
		for (Particle p : burst("Circle", 20, AREA + ",fill:true")) assertTrue(Math.hypot(p.position.x - 30, p.position.y - 40) <= 20.001);
		for (Particle p : burst("Rectangle", 20, AREA)) {
			assertTrue(p.position.x >= 10 && p.position.x <= 110);
			assertTrue(p.position.y >= 20 && p.position.y <= 70);
		}
		// A point spawner places every particle at its position.
		assertEquals("10,20 10,20", xy(burst("Point", 2, AREA)));
		for (Particle p : burst("Line", 20, AREA)) {
			// Line particles satisfy y = 2x with x from 0 to 10, which is the segment from (0,0)
			// to (10,20).
			assertEquals(2 * p.position.x, p.position.y, 1e-3);
			assertTrue(p.position.x >= 0 && p.position.x <= 10);
		}
		String grid = "position:{x:0,y:0},size:{x:100,y:50},xSteps:3,ySteps:2,order:";
		// The 3 by 2 grid over 100 by 50 has columns at 0, 50 and 100 and rows at 0 and 50. Order
		// x fills a row first, order y fills a column first, and reverse starts from the far
		// corner. The seventh particle wraps back to the first point.
		assertEquals("0,0 50,0 100,0 0,50 50,50 100,50 0,0", xy(burst("Grid", 7, grid + "'x'")));
		assertEquals("0,0 0,50 50,0 50,50 100,0 100,50 0,0", xy(burst("Grid", 7, grid + "'y'")));
		assertEquals("100,50 50,50 0,50 100,0 50,0 0,0 100,50", xy(burst("Grid", 7, grid + "'x',reverse:true")));
		// Random order still places particles only on grid points.
		for (Particle p : burst("Grid", 20, grid + "'random'")) {
			assertTrue(Arrays.asList(0f, 50f, 100f).contains(p.position.x));
			assertTrue(Arrays.asList(0f, 50f).contains(p.position.y));
		}
	}

	@Test
	public void dragSpawnsAtTheTouchPointUnderTheSameTiming() throws Exception {
		for (String type : TYPES) {
			sys.particles.clear();
			BaseSpawner s = parse(type, AREA + ",maxParticles:3,maxParticleSpawnAtOnce:2,DelayBetweenSpawns:0.5");
			// Drag follows the same 0.5 s delay as update: two drags of 0.2 s add nothing, and the
			// third adds two particles at the touch point (7,8).
			s.drag(7, 8, 0.2f);
			s.drag(7, 8, 0.2f);
			assertEquals(type, 0, sys.particles.size());
			s.drag(7, 8, 0.2f);
			assertEquals(type, "7,8 7,8", xy(sys.particles));
			// Duplicating a particle brings the list to 3, so further drags add no particles.
			sys.particles.add(sys.particles.get(0)); // the system is full
			for (int i = 0; i < 3; i++) s.drag(7, 8, 0.2f);
			assertEquals(type, 3, sys.particles.size());
		}
	}

	@Test
	public void eachParticleTakesTheSystemsTextureInitialValuesLifeAndParallax() throws Exception {
		for (String type : TYPES) {
			for (Particle p : burst(type, 3, AREA)) {
				assertTrue(type, images.contains(p.texture));
				assertEquals(1f, p.velocity.x, 0);
				assertEquals(-2f, p.velocity.y, 0);
				assertTrue(p.size >= 3 && p.size <= 4);
				assertTrue(p.life >= 1 && p.life <= 2);
				assertTrue(p.wallpaper);
				assertEquals(0.25f, p.xParallaxOffset, 0);
				assertEquals(0.25f, p.depth, 0);
			}
		}
	}

	@Test
	public void aFailingSpawnInRectSpawnerIsSkippedAndTheBurstGoesOn() throws Exception {
		// Only the first getRandomImg call throws. A burst of up to 3 capped by a maxParticles of
		// 2 still ends with 2 particles.
		final int[] calls = {0};
		// The system is replaced but keeps the initial values from setUp, and parse reads the new
		// sys field.
		sys = new ParticleSystem(images, sys.initialValues) {
			@Override
			public Bitmap getRandomImg() {
				if (calls[0]++ == 0) throw new IllegalStateException("no image");
				return super.getRandomImg();
			}
		};
		String keys = AREA + ",maxParticles:2,maxParticleSpawnAtOnce:3";
		parse("Rectangle", keys).update(0);
		assertEquals(2, sys.particles.size()); // the failed one does not count toward maxParticles
		sys.particles.clear();
		calls[0] = 0;
		// A drag skips the failed spawn in the same way and places both particles at (7,8).
		parse("Rectangle", keys).drag(7, 8, 0);
		assertEquals("7,8 7,8", xy(sys.particles));
	}
}
